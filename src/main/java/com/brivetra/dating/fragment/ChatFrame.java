/*
 * Shows the chat list. Conversations with users from the pinned list given by setChatList appear
 * as header rows built from that list, and all other conversations fill the adapter below them.
 * addList is the one rebuild path, run on init, resume, pull-to-refresh, refreshFragments and an
 * EventBus event with code 0. It sorts the IM conversations newest first, splits them into toplist
 * and conlist, refreshes each header and hands conlist to the adapter. setChatList has to be
 * called before init, because headers are created once from the list present then.
 */
package com.brivetra.dating.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetra.dating.R;
import com.brivetra.dating.adapter.ChatAdapter;
import com.brivetra.dating.bean.EventDto;
import com.brivetra.dating.chatframe.activity.ChatTextActivity;
import com.brivetra.dating.dialog.SelectDialog;
import com.brivetra.dating.utils.ChatUtils;
import com.brivetra.module_utils.abstracts.OnMultiClickListener;
import com.brivetra.module_utils.base.BaseFragment;
import com.brivetra.module_utils.bean.MainBean;
import com.brivetra.module_utils.imge.GlideUtils;
import com.brivetra.module_utils.mvp.IPresenter;
import com.brivetra.module_utils.utils.TimeUtils;
import com.brivetra.module_utils.utils.Utils;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatFrame extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.chat_rv)
    RecyclerView chatRv;
    @BindView(R.id.chat_srf)
    SwipeRefreshLayout chatSrf;
    private ChatAdapter chatAdapter;
    /**
     * Conversations whose peer matches a pinned user's id; read by setViewref to fill that user's
     * header.
     */
    private List<TIMConversation> toplist = new ArrayList<>();
    /**
     * Every other conversation, in newest-first order; this is what the adapter shows.
     */
    private List<TIMConversation> conlist = new ArrayList<>();
    private List<MainBean.TopUserListBean> chatlist = new ArrayList<>();
    /**
     * Header views in the same order as chatlist, so index i of both belongs to the same user.
     */
    private List<View> viewList = new ArrayList<>();

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    /**
     * Only stores the list; headers are built from whatever list is stored when init runs, while
     * addList reads the current one for matching.
     */
    public void setChatList(List<MainBean.TopUserListBean> topUserList) {
        chatlist = topUserList;
    }

    public void refreshFragments() {
        addList();
    }

    @Override
    protected void init() {
        // Pairs with the unregister in onDestroy; onMessageEvent is delivered only while
        // registered.
        EventBus.getDefault().register(this);
        // Headers are set up before addList fills toplist, so on first init they show only the
        // pinned users' own data until addList updates them.
        setChatRv();
        chatSrf.setColorSchemeColors(Color.rgb(47, 223, 189));
        chatSrf.setOnRefreshListener(this);
        addList();
    }

    private void addList() {
        toplist.clear();
        conlist.clear();
        // A conversation matching a pinned id moves from conlist to toplist; a pinned id listed
        // twice adds the same conversation to toplist twice.
        for (TIMConversation conversation : getTimTime(TIMManager.getInstance().getConversationList())) {
            conlist.add(conversation);
            for (MainBean.TopUserListBean topUserListBean : chatlist) {
                if (String.valueOf(topUserListBean.getUser_id()).equals(conversation.getPeer())) {
                    toplist.add(conversation);
                    conlist.remove(conversation);
                }
            }
        }
        // Headers are refreshed after toplist is complete, so each can find its conversation.
        for (int i = 0; i < viewList.size(); i++) {
            View view = viewList.get(i);
            MainBean.TopUserListBean topUserListBean = chatlist.get(i);
            setViewref(view, topUserListBean);
        }
        if (chatAdapter != null) {
            chatAdapter.setNewData(conlist);
        }
    }

    /**
     * Sorts the given list in place, newest last message first, and returns the same list. A
     * conversation without a last message counts as time 0 and sinks to the end. For timestamps 5,
     * none, 9: i=0 swaps with the 9 to give 9, none, 5, then i=1 swaps to give 9, 5, none.
     */
    private List<TIMConversation> getTimTime(List<TIMConversation> conversationList) {
        long timMessage1Long = 0;
        long timMessage2Long = 0;
        for (int i = 0; i < conversationList.size() - 1; i++) {
            for (int j = i + 1; j < conversationList.size(); j++) {
                timMessage1Long = 0;
                timMessage2Long = 0;
                if(conversationList.get(i).getLastMsg() != null){
                    timMessage1Long = conversationList.get(i).getLastMsg().timestamp();
                }
                if(conversationList.get(j).getLastMsg() != null){
                    timMessage2Long = conversationList.get(j).getLastMsg().timestamp();
                }
                if (timMessage1Long < timMessage2Long) {
                    //时间排序 大的在前
                    TIMConversation memberExitEntity = conversationList.get(i);
                    conversationList.set(i, conversationList.get(j));
                    conversationList.set(j, memberExitEntity);
                }
            }
        }
        return conversationList;
    }

    @Override
    protected int setLayout() {
        return R.layout.frame_chat;
    }

    @Override
    public void onResume() {
        super.onResume();
        addList();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventDto eventDto) {
        // Other event codes are ignored.
        if (eventDto.getCode() == 0) {
            addList();
        }
    }

    private void setChatRv() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        chatRv.setNestedScrollingEnabled(false);
        chatRv.setFocusableInTouchMode(false);
        chatRv.setLayoutManager(manager);
        if (chatAdapter == null) {
            chatAdapter = new ChatAdapter(R.layout.adapter_chat);
            chatRv.setAdapter(chatAdapter);
        }
        // One header per pinned user, inflated without a parent and added in list order; each is
        // kept in viewList for later refreshes.
        for (int i = 0; i < chatlist.size(); i++) {
            View view = getLayoutInflater().inflate
                    (R.layout.adapter_chat_top, null, false);
            setViewref(view, chatlist.get(i));
            viewList.add(view);
            chatAdapter.addHeaderView(view);
        }

        chatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the chat with the row's peer id only when Utils.isFastClick() returns
                // true.
                if (Utils.isFastClick()) {
                    showStart(ChatTextActivity.class, chatAdapter.getData().get(position).getPeer());
                }
            }
        });

        chatAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
                List<String> list = new ArrayList<>();
                list.add(mActivity.getString(R.string.chat_delete_txt));
                list.add(mActivity.getString(R.string.chat_delete_txt1));
                list.add(mActivity.getString(R.string.chat_delete_txt2));
                SelectDialog selectDialog = new SelectDialog(mActivity, R.color.color_1772FF, list);
                selectDialog.setOnClickItem(new SelectDialog.setOnClickItem() {
                    @Override
                    public void Item(int item) {
                        // Item 0 deletes only the pressed conversation with its local messages,
                        // item 1 deletes every listed conversation, and item 2 deletes every
                        // listed conversation with its local messages.
                        switch (item) {
                            case 0:
                                // Before deleting, an unread last message is passed to
                                // ChatUtils.ReadMessage; the row leaves the adapter only if the IM
                                // SDK reports that the deletion succeeded.
                                TIMMessage message = chatAdapter.getData().get(position).getLastMsg();
                                if (message != null && (!message.isRead() || !message.isPeerReaded())) {
                                    ChatUtils.ReadMessage(chatAdapter.getData().get(position), message);
                                }
                                if (TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.C2C, chatAdapter.getData().get(position).getPeer())) {
                                    adapter.remove(position);
                                }
                                break;
                            case 1:
                                NotificationManager manager = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
                                // Cancels the notification with id 1 before clearing the list.
                                manager.cancel(1);
                                // Always works on index 0 and removes it only after a successful
                                // delete; header rows are outside the adapter data and stay.
                                while (chatAdapter.getData().size() > 0) {
                                    TIMConversation conversation = chatAdapter.getData().get(0);
                                    TIMMessage tidMessage = conversation.getLastMsg();
                                    if (tidMessage != null && (!tidMessage.isRead() || !tidMessage.isPeerReaded())) {
                                        ChatUtils.ReadMessage(conversation, tidMessage);
                                    }
                                    if (TIMManager.getInstance().deleteConversation(TIMConversationType.C2C, conversation.getPeer())) {
                                        chatAdapter.remove(0);
                                    }
                                }
                                break;
                            case 2:
                                NotificationManager manager1 = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
                                manager1.cancel(1);
                                while (chatAdapter.getData().size() > 0) {
                                    TIMConversation con = chatAdapter.getData().get(0);
                                    TIMMessage tid = con.getLastMsg();
                                    if (tid != null && (!tid.isRead() || !tid.isPeerReaded())) {
                                        ChatUtils.ReadMessage(con, tid);
                                    }
                                    if (TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.C2C, con.getPeer())) {
                                        chatAdapter.remove(0);
                                    }
                                }
                                break;
                        }
                    }
                });
                selectDialog.show();
                // Returning true consumes the long press so no click follows it.
                return true;
            }
        });
    }

    /**
     * Fills a header from the pinned user: avatar, nickname and signature text first. Then, if
     * toplist holds that user's conversation, it sets the unread badge (hidden at 0), the last
     * message time, and the last message text in place of the signature.
     */
    private void setViewref(View view, MainBean.TopUserListBean topUserListBean) {
        ImageView chat_head = view.findViewById(R.id.chat_head);
        GlideUtils.into(mActivity, topUserListBean.getAvatar(), chat_head, 88);
        TextView chat_name = view.findViewById(R.id.chat_name);
        chat_name.setText(topUserListBean.getNickname());
        final TextView chat_unread = view.findViewById(R.id.chat_unread);
        final TextView chat_time = view.findViewById(R.id.chat_time);
        final TextView chat_contxt = view.findViewById(R.id.chat_contxt);
        chat_contxt.setText(topUserListBean.getSign_text());
        final String uerid = String.valueOf(topUserListBean.getUser_id());
        for (TIMConversation conversation : toplist) {
            if (conversation.getPeer().equals(uerid)) {
                chat_unread.setVisibility(conversation.getUnreadMessageNum() == 0 ? View.GONE : View.VISIBLE);
                chat_unread.setText(conversation.getUnreadMessageNum() + "");
                // Set only when a last message exists; its timestamp is multiplied by 1000 before
                // formatting, e.g. 90 becomes 90000.
                if (conversation.getLastMsg() != null)
                    chat_time.setText(TimeUtils.getTimelong(mActivity, conversation.getLastMsg().timestamp() * 1000));
                chat_contxt.setText(Html.fromHtml(ChatUtils.getText(conversation)));
            }
        }

        view.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Headers open the chat through the showStart overload with an extra 1, unlike
                // adapter rows.
                showStart(ChatTextActivity.class, 1, uerid);
            }
        });
    }

    @Override
    public void onRefresh() {
        addList();
        // The spinner is stopped at once, since addList does all its work before returning.
        chatSrf.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
