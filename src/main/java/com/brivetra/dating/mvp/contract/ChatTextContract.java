/*
 * ChatTextPresenter loads chat entries from a TIMConversation, runs call checks, setBlack,
 * setAction, emoji loading and user lookup. ChatTextView gets each result through its own
 * callback: ChatListSuccess or ChatError, CallSuccess or CallError, BlackSuccess, ActionSuccess,
 * EmoJilist and UserSuccess. The list and call paths are the only ones with an error callback,
 * each giving an int code and a message.
 */
package com.brivetra.dating.mvp.contract;

import android.content.Context;

import com.brivetra.dating.bean.ChatBean;
import com.brivetra.dating.bean.ChatSysBean;
import com.brivetra.dating.bean.UserBean;
import com.brivetra.module_utils.bean.EmoJiBean;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;
import com.tencent.imsdk.TIMConversation;

import java.util.List;

public class ChatTextContract {
    public interface ChatTextView extends BaseView{
        void ChatListSuccess(List<ChatBean> data);
        void ChatError(int code, String error);
        void CallSuccess(ChatSysBean chatSysBean, String call_type);
        void CallError(int code, String error);
        void BlackSuccess(List<NullBean> data);
        void ActionSuccess(List<NullBean> data);
        void EmoJilist(List<EmoJiBean> data);
        void UserSuccess(UserBean userBean);
    }
    public interface ChatTextPresenter extends IPresenter<ChatTextView>{
        /**
         * Takes the caller's own ChatBean list along with the conversation; ChatListSuccess
         * delivers a list of the same type.
         */
        void setChatList(TIMConversation conversation, List<ChatBean> chatBeans);
        void setCallCheck(String phone, String code);
        void setBlack(int userid, String action);
        /**
         * user_id is a boxed Integer here while setBlack takes an int, so a null id compiles only
         * for setAction.
         */
        void setAction(Integer user_id, String action);

        /**
         * Needs a Context, the only presenter call here that does.
         */
        void setEmoJi(Context activity, List<EmoJiBean> emoJiBeans);
        void setUser(String name);
    }
}
