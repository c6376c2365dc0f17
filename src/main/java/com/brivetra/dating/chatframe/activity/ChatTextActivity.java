/*
 * Runs a one-to-one chat screen over an instant messaging conversation with the user whose id
 * arrives as the "value" extra. init opens the conversation, restores any draft, builds a reversed
 * RecyclerView whose index 0 is the newest message, and asks the presenter for the peer's profile,
 * the emoji list and history pages, which come back through UserSuccess, EmoJilist and
 * ChatListSuccess. Outgoing text, voice, image, video and gift messages are sent through ChatUtils
 * with this activity as callback, so onSender, onSuccess and onError add and refresh their rows.
 * Incoming messages, read receipts and revocations arrive as EventBus events in onMessageEvent.
 * Finished voice recordings and compressed videos are posted to a main-thread Handler, and the
 * bottom panels are switched by setFrame.
 */
package com.brivetra.dating.chatframe.activity;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.ReportActivity;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.ChatBean;
import com.brivetra.dating.bean.ChatSysBean;
import com.brivetra.dating.bean.EventDto;
import com.brivetra.dating.bean.UserBean;
import com.brivetra.dating.chatframe.adapter.ChatTxtAdapter;
import com.brivetra.dating.chatframe.fragment.EmoJiFrame;
import com.brivetra.dating.chatframe.fragment.GiftFrame;
import com.brivetra.dating.chatframe.fragment.MoneyFrame;
import com.brivetra.dating.chatframe.fragment.OtherFrame;
import com.brivetra.dating.dialog.MoneyDialog;
import com.brivetra.dating.dialog.NewGuideDialog;
import com.brivetra.dating.dialog.SelectDialog;
import com.brivetra.dating.dialog.SoundsDialog;
import com.brivetra.dating.minframe.activity.MinDetailsActivity;
import com.brivetra.dating.mvp.contract.ChatTextContract;
import com.brivetra.dating.mvp.impl.ChatTextPresenterImpl;
import com.brivetra.dating.utils.AnimationUtils;
import com.brivetra.dating.utils.ChatUtils;
import com.brivetra.module_utils.audioutils.AudioPlayer;
import com.brivetra.module_utils.audioutils.VideoPressUtils;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.bean.EmoJiBean;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.emoji.EmoJiUtils;
import com.brivetra.module_utils.gson.GsonUtil;
import com.brivetra.module_utils.imge.GlideUtils;
import com.brivetra.module_utils.input.InputManagerHelper;
import com.brivetra.module_utils.input.KeyboardListenLayout;
import com.brivetra.module_utils.permission.PermissionPresenter;
import com.brivetra.module_utils.permission.PermissionView;
import com.brivetra.module_utils.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天
 * 291 停止录音
 * 292 发送语音
 * 801 视频压缩
 */
public class ChatTextActivity extends BaseActivity<ChatTextPresenterImpl> implements ChatTextContract.ChatTextView, View.OnTouchListener, TextWatcher, AudioPlayer.AudioRecordCallback, PermissionView, ChatUtils.OnImMsgClick, SelectDialog.setOnClickItem {
    /**
     * Scrolling gift bubble text, made visible only when the profile returns a non-empty
     * gift_bubble.
     */
    @BindView(R.id.chat_txt_barrage)
    TextView chatTxtBarrage;
    @BindView(R.id.chat_txt_head1)
    ImageView chatTxtHead1;
    @BindView(R.id.chat_txt_unread1)
    TextView chatTxtUnread1;
    @BindView(R.id.chat_txt_head2)
    ImageView chatTxtHead2;
    @BindView(R.id.chat_txt_unread2)
    TextView chatTxtUnread2;
    @BindView(R.id.chat_txt_head3)
    ImageView chatTxtHead3;
    @BindView(R.id.chat_txt_unread3)
    TextView chatTxtUnread3;
    @BindView(R.id.chat_txt_back)
    ImageView chatTxtBack;
    @BindView(R.id.chat_txt_name)
    TextView chatTxtName;
    /**
     * Intimacy line filled in by UserSuccess; hidden when type is 1.
     */
    @BindView(R.id.chat_txt_degree)
    TextView chatTxtDegree;
    @BindView(R.id.chat_txt_brg)
    ImageView chatTxtBrg;
    /**
     * Visible only while is_followed is 0 and type is not 1; tapping it asks the presenter to
     * follow or unfollow.
     */
    @BindView(R.id.chat_txt_follow)
    ImageView chatTxtFollow;
    @BindView(R.id.chat_txt_more)
    ImageView chatTxtMore;
    @BindView(R.id.chat_txt_rv)
    RecyclerView chatTxtRv;
    @BindView(R.id.chat_txt_sound)
    ImageView chatTxtSound;
    @BindView(R.id.chat_txt_edit)
    EditText chatTxtEdit;
    /**
     * Hold-to-talk button that replaces chatTxtEdit in voice mode; its touches go to onTouch.
     */
    @BindView(R.id.chat_txt_edit_btn)
    Button chatTxtEditBtn;
    @BindView(R.id.chat_txt_bao)
    ImageView chatTxtBao;
    @BindView(R.id.chat_txt_add)
    ImageView chatTxtAdd;
    /**
     * Swaps visibility with chatTxtAdd: send is shown only while the input holds text.
     */
    @BindView(R.id.chat_txt_send)
    TextView chatTxtSend;
    @BindView(R.id.chat_txt_editlay)
    LinearLayout chatTxtEditlay;
    @BindView(R.id.chat_txt_gift)
    ImageView chatTxtGift;
    @BindView(R.id.chat_txt_phone)
    ImageView chatTxtPhone;
    @BindView(R.id.chat_txt_video)
    ImageView chatTxtVideo;
    @BindView(R.id.chat_txt_giftlay)
    ConstraintLayout chatTxtGiftlay;
    /**
     * Container holding whichever bottom panel setFrame shows.
     */
    @BindView(R.id.chat_txt_frame)
    FrameLayout chatTxtFrame;
    /**
     * Root layout given to InputManagerHelper; tapping it closes the bottom panels through
     * setFrame(4).
     */
    @BindView(R.id.chat_txt_lay)
    KeyboardListenLayout chatTxtLay;

    /**
     * Created once in setRv; its data list is ordered newest first, so index 0 is the bottom row
     * of the reversed layout.
     */
    private ChatTxtAdapter chatTxtAdapter;
    /*表情*/
    private List<EmoJiBean> emoJiList = new ArrayList<>();
    /*长按音频*/
    private boolean Sound = false;
    /*会话*/
    private TIMConversation conversation;
    /*点击更多*/
    private OtherFrame otherFrame;
    /*弹窗*/
    private SoundsDialog soundsDialog;
    /*是否正在录音*/
    private boolean isSound;
    /*录音初始高度*/
    private float mStartRecordY;
    /*是否已滑动*/
    private boolean isSrf = false;
    /*是否关注*/
    private int is_followed;
    /**
     * Output path of the last compressed video from message 801, kept so onDestroy can delete that
     * file.
     */
    private String outVideoPath;
    /**
     * Bottom panels are created lazily in setFrame on first use and afterwards only hidden or
     * shown.
     */
    private MoneyFrame moneyFrame;
    private GiftFrame giftFrame;
    private EmoJiFrame emoJiFrame;
    /**
     * Watches the soft keyboard; when it appears it calls setFrame(4) so no bottom panel stays
     * open under it.
     */
    private InputManagerHelper inputManagerHelper;
    /*权限判断*/
    private boolean iswrite=false;
    /**
     * Set true in onAuthFailure when camera permission is denied; together with iswrite it blocks
     * the more panel.
     */
    private boolean iscamera=false;
    /**
     * Set true when audio recording permission is denied; together with iswrite it blocks
     * hold-to-talk in onTouch.
     */
    private boolean isaudio=false;
    private boolean isphone = false;
    /*是否拉黑*/
    private int is_blacklist;
    /**
     * Read from the "number" extra, default 0; when it is 1 the follow, more, gift and intimacy
     * views stay hidden and the guide dialog is skipped.
     */
    private int type;
    /**
     * Peer user id from the "value" extra; it names the C2C conversation, keys the cached name and
     * avatar, and is parsed with Integer.valueOf for follow, block, profile and report, so it must
     * be a decimal integer string there.
     */
    private String peer;


    @Override
    protected int setLayout() {
        return R.layout.activity_chat_text;
    }

    @Override
    protected ChatTextPresenterImpl createPresenter() {
        return new ChatTextPresenterImpl();
    }

    @Override
    protected void init() {
        // Cancels the status-bar notification with id 1 when the chat opens.
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(1);
        type=getIntent().getIntExtra("number",0);
        peer=getIntent().getStringExtra("value");
        // The guide dialog shows only when the Guide_Chat flag is unset, type is not 1 and the
        // stored Sex value is 1.
        if(!SpUtils.getBoolean(this, Constant.Guide_Chat)&&type!=1&&SpUtils.getInt(this,Constant.Sex)==1){
            new NewGuideDialog(this,4).show();
        }

        inputManagerHelper=new InputManagerHelper(this, new InputManagerHelper.ShowKeyboard() {
            @Override
            public void Keyboard() {
                setFrame(4);
            }
        });
        inputManagerHelper.bind(chatTxtLay,chatTxtGiftlay).offset(0);

        // Shows the nickname cached by an earlier UserSuccess at once, before this visit's profile
        // request returns.
        chatTxtName.setText(SpUtils.getStr(this,peer+Constant.Name));
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer);
        // The draft is restored before the TextWatcher is attached, so onTextChanged does not run
        // for it; the lines below repeat its work by saving the draft and swapping the add button
        // for send.
        if (conversation.hasDraft()) {
            TIMMessageDraft draft = conversation.getDraft();
            if (!draft.getElems().isEmpty()) {
                // Only the first draft element is read, and it is cast to a text element before
                // its text goes through EmoJiUtils.
                TIMTextElem elem = (TIMTextElem) draft.getElems().get(0);
                EmoJiUtils.handlerEmojiText(this, chatTxtEdit, elem.getText() + "");
                // Places the cursor after the restored text.
                chatTxtEdit.setSelection(chatTxtEdit.getText().toString().length());
                ChatUtils.setDrafts(conversation, chatTxtEdit.getText().toString());
                chatTxtSend.setVisibility(View.VISIBLE);
                chatTxtAdd.setVisibility(View.GONE);
            }
        } else {
            chatTxtEdit.setText("");
        }
        chatTxtEdit.addTextChangedListener(this);
        chatTxtEditBtn.setOnTouchListener(this);

        // setRv has to run before setChatList, which is handed the adapter's own data list.
        setRv();

        mPresenter.setUser(peer);
        mPresenter.setEmoJi(this, emoJiList);
        // Requests the first history page; the presenter replies through ChatListSuccess.
        mPresenter.setChatList(conversation, chatTxtAdapter.getData());
        // Registration needed for onMessageEvent to receive events; it is undone in onDestroy.
        EventBus.getDefault().register(this);

        chatTxtRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The check runs only once scrolling has stopped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int itemCount = layoutManager.getItemCount();
                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    // With the reversed layout the last position is the oldest message, drawn at
                    // the top; seeing it fully means the user reached the top, so isSrf turns true
                    // and an older page is requested. Example: 20 rows loaded and row 19 fully
                    // visible triggers the load.
                    if (lastVisibleItem == (itemCount - 1)) {
                        isSrf = true;
                        mPresenter.setChatList(conversation, chatTxtAdapter.getData());
                    }
                    // Position 0 is the newest message at the bottom; once it is fully visible
                    // again isSrf clears and new rows resume scrolling into view.
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0)
                        isSrf = false;
                }
            }
        });

        chatTxtFollow.setVisibility(type==1? View.GONE: View.VISIBLE);
        chatTxtMore.setVisibility(type==1? View.GONE: View.VISIBLE);
        chatTxtGiftlay.setVisibility(type==1? View.GONE: View.VISIBLE);
        chatTxtDegree.setVisibility(type==1? View.GONE: View.VISIBLE);

        // Requests four permissions at start; denials come back in onAuthFailure, which sets the
        // flags other handlers check.
        PermissionPresenter.getInstance().init(this)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.CAMERA)
                .addPermission(Manifest.permission.RECORD_AUDIO)
                .addPermission(Manifest.permission.READ_PHONE_STATE)
                .requestPermissions(this);
    }


    /**************
     * 更新用户信息
     ****************/
    @Override
    public void UserSuccess(UserBean userBean) {
        // Runs on each profile reply, both at start and after every voice, video or gift row added
        // in romeMsg, so intimacy text and block state are refreshed after those events.
        is_blacklist = userBean.getIs_blacklist();
        // Caches nickname and avatar under user id plus key suffix; init reads the name entry for
        // the title on a later visit.
        SpUtils.put(this,userBean.getUser_id()+Constant.Name,userBean.getNickname());
        SpUtils.put(this,userBean.getUser_id()+Constant.Avatar,userBean.getAvatar());
        GlideUtils.into(this, userBean.getAvatar(),chatTxtBrg);
        chatTxtName.setText(userBean.getNickname());
        // Text is the intimacy label, the value, a degree mark and the title in parentheses, for
        // example label followed by "12 ° (title)".
        chatTxtDegree.setText(getString(R.string.chat_txt_intimacy)+userBean.getIntimacy()+" ° ("+userBean.getIntimacy_title()+")");
        // When type is 1 the follow button stays hidden and is_followed keeps its default 0.
        if(type!=1){
            is_followed = userBean.getIs_followed();
            chatTxtFollow.setVisibility(is_followed==0? View.VISIBLE: View.GONE);
        }



        // The barrage animation starts only for a non-empty gift_bubble; otherwise the view keeps
        // its layout visibility.
        if(!userBean.getGift_bubble().isEmpty()){
            chatTxtBarrage.setVisibility(View.VISIBLE);
            AnimationUtils.setBarrage(chatTxtBarrage,userBean.getGift_bubble(),0);
        }

    }

    /**********
     * 权限
     *************/
    @Override
    public void onAuthFailure(String[] strings) {
        // Each denied permission sets its own flag; the toast sits inside the loop, so it shows
        // once per denied entry.
        for(String s:strings){
            if(s.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                iswrite=true;
            else if(s.equals(Manifest.permission.CAMERA))
                iscamera=true;
            else if(s.equals(Manifest.permission.RECORD_AUDIO))
                isaudio=true;
            else if(s.equals(Manifest.permission.READ_PHONE_STATE))
                isphone=true;
            showToast(getString(R.string.toast_permission));
        }
    }

    /**
     * On full grant nothing changes and all permission flags stay false.
     */
    @Override
    public void onAuthSuccess() { }



    /*******************
     * RecyclerView
     ******************/
    private void setRv() {
        List<ChatBean> beans = new ArrayList<>();
        ChatTxtAdapter txtAdapter;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // stackFromEnd with reverseLayout draws position 0 at the bottom, so inserting at index 0
        // adds a newest row and appending adds older rows at the top.
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setReverseLayout(true);
        chatTxtRv.setLayoutManager(linearLayoutManager);

        // The adapter is built only when none exists; a repeat call reuses it and only resets the
        // layout manager and click listener.
        if (chatTxtAdapter == null) {
            txtAdapter = new ChatTxtAdapter(beans);
            chatTxtRv.setAdapter(txtAdapter);
            chatTxtAdapter = txtAdapter;
        }
        // Tapping any message closes the bottom panels.
        chatTxtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setFrame(4);
            }
        });
    }


    /***********
     * Fragment集合
     * 礼物
     * 金币
     * 表情
     * 更多 图片、视频
     ***********/
    public void setFrame(int number) {
        // Each call first hides every created panel and leaves voice mode, then shows the chosen
        // one; any number outside 0 to 3, such as the 4 used by the keyboard, list tap and root
        // tap, just closes them all.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        /*隐藏*/
        if (giftFrame != null) beginTransaction.hide(giftFrame);
        if(moneyFrame!=null)beginTransaction.hide(moneyFrame);
        if(emoJiFrame!=null)beginTransaction.hide(emoJiFrame);
        if (otherFrame != null) beginTransaction.hide(otherFrame);
        // Puts the input row into the state the sound button shows when Sound is false: voice
        // icon, text input visible, hold button hidden.
        Sound = false;
        chatTxtSound.setImageResource(R.mipmap.chat_voice);
        chatTxtEdit.setVisibility(View.VISIBLE);
        chatTxtEditBtn.setVisibility(View.GONE);

        switch (number) {
            case 0:/*礼物*/
                // Each panel is added to chat_txt_frame once and reused; later calls only show it.
                if (giftFrame == null) {
                    giftFrame = new GiftFrame("chat",peer);
                    beginTransaction.add(R.id.chat_txt_frame, giftFrame);
                }
                // The listener is set on every open; a chosen gift is sent as a custom message
                // whose ext and type are both ChatUtils.GIFT, with the gift bean as JSON, and this
                // activity receives the send callbacks.
                giftFrame.setsetGift();
                giftFrame.setOnClickGift(new GiftFrame.OnClickGift() {
                    @Override
                    public void onGlift(ChatSysBean chatSysBean) {
                        ChatUtils.setMsgCustom(conversation,ChatTextActivity.this,ChatUtils.GIFT, GsonUtil.GsonString(chatSysBean),ChatUtils.GIFT,ChatTextActivity.this);
                    }
                });
                beginTransaction.show(giftFrame);
                break;

            case 1:/*金币*/
                if(moneyFrame==null){
                    moneyFrame = new MoneyFrame();
                    beginTransaction.add(R.id.chat_txt_frame, moneyFrame);
                }
                beginTransaction.show(moneyFrame);
                break;

            case 2:/*表情*/
                if(emoJiFrame==null){
                    // The frame keeps the list this field held when it was first built; a later
                    // EmoJilist call replaces the field but not the frame's reference.
                    emoJiFrame = new EmoJiFrame(emoJiList);
                    beginTransaction.add(R.id.chat_txt_frame, emoJiFrame);
                }
                emoJiFrame.setEmojiClick(new EmoJiFrame.OnEmojiClick() {
                    @Override
                    public void setEmoji(Bitmap bitmap, String name) {
                        // Picking an emoji also leaves voice mode so the text input is visible.
                        Sound = false;
                        chatTxtSound.setImageResource(R.mipmap.chat_voice);
                        chatTxtEdit.setVisibility(View.VISIBLE);
                        chatTxtEditBtn.setVisibility(View.GONE);
                        /*点击表情*/
                        int index = chatTxtEdit.getSelectionStart();//获取光标所在位置
                        Editable edit = chatTxtEdit.getText();//获取EditText的文字
                        edit.insert(index, name);//光标所在位置插入文字
                        // After the raw emoji name is inserted at the cursor, the whole text is
                        // passed back through EmoJiUtils.handlerEmojiText with the input view.
                        EmoJiUtils.handlerEmojiText(ChatTextActivity.this, chatTxtEdit, edit.toString());
                    }

                    @Override
                    public void setCancel() {
                        // The panel's delete key removes content from the input through
                        // EmoJiUtils.
                        EmoJiUtils.deleteEdit(chatTxtEdit);
                    }
                });
                beginTransaction.show(emoJiFrame);
                break;

            case 3:/*更多*/
                if (otherFrame == null) {
                    otherFrame = new OtherFrame();
                    beginTransaction.add(R.id.chat_txt_frame, otherFrame);
                }
                otherFrame.setOtherClick(new OtherFrame.OnOtherClick() {
                    @Override
                    public void setOther() {
                    }
                });
                beginTransaction.show(otherFrame);
                break;

            default:break;
        }
        // All hides and the show are committed together in one transaction.
        beginTransaction.commit();
    }

    /****************
     * 判断后续操作
     * 会话更新      0
     * 新消息        2
     * 已读回执      3
     * 撤回          6
     ***************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventDto eventDto) {
        // Code 0, conversation update: the last message of each updated conversation with this
        // peer is collected.
        if (eventDto.getCode() == 0) {
            List<TIMMessage> lastMsgList = new ArrayList<>();
            List<TIMConversation> ListConversations = eventDto.getConversations();
            for (TIMConversation conversation : ListConversations) {
                if (conversation.getPeer().equals(peer)) {
                    lastMsgList.add(conversation.getLastMsg());
                }
            }
            // Nothing to do when no updated conversation belongs to this peer.
            if(lastMsgList.size()==0)return;
            /*去掉已显示的消息*/
            Iterator<TIMMessage> iterator = lastMsgList.iterator();
            // Drops any message whose id is already in the adapter, so a row already added through
            // onSender or code 2 is not added twice.
            while (iterator.hasNext()) {
                TIMMessage message = iterator.next();
                for (int j=0;j<chatTxtAdapter.getData().size();j++){
                    ChatBean bean= chatTxtAdapter.getData().get(j);
                    if(message!=null&&message.getMsgId().equals(bean.getTimMessage().getMsgId())) {
                        iterator.remove();
                        break;
                    }
                }
            }
            if(lastMsgList.size()>0){
                for(TIMMessage message:lastMsgList){
                    // Of the rest, only non-null messages whose sender is non-empty and differs
                    // from peer are inserted.
                    if(message!=null&&!Utils.isEmpty(message.getSender())&&!message.getSender().equals(peer))
                        romeMsg(message);
                }
            }

        } else if (eventDto.getCode() == 2) {
            // Code 2, new messages: each message of this conversation goes straight to romeMsg
            // with no duplicate check.
            List<TIMMessage> lastMsgList = eventDto.getMsgs();
            for (TIMMessage message : lastMsgList) {
                if (message.getConversation().getPeer().equals(peer)) {
                    romeMsg(message);
                }
            }
        } else if (eventDto.getCode() == 3) {
            // Code 3, read receipts: a receipt for this peer marks every row not yet read as read
            // and redraws it with the bean as payload.
            List<TIMMessageReceipt> receiptList = eventDto.getReceiptList();
            for (TIMMessageReceipt timMessageReceipt : receiptList) {
                if (timMessageReceipt.getConversation().getPeer().equals(peer)) {
                    for (int j=0;j<chatTxtAdapter.getData().size();j++){
                        ChatBean bean= chatTxtAdapter.getData().get(j);
                        if(!bean.isIsread()){
                            bean.setIsread(true);
                            chatTxtAdapter.notifyItemChanged(j,bean);
                        }
                    }
                }
            }
        } else if (eventDto.getCode() == 6) {
            // Code 6, revocation: rows whose message matches the revoked locator get HasRevoked
            // status and are redrawn.
            for (int i = 0; i < chatTxtAdapter.getData().size(); i++) {
                if (chatTxtAdapter.getData().get(i).getTimMessage().checkEquals(eventDto.getMsglocator())) {
                    chatTxtAdapter.getData().get(i).setStatus(TIMMessageStatus.HasRevoked);
                    chatTxtAdapter.notifyItemChanged(i, chatTxtAdapter.getData().get(i));
                }
            }
        }

    }

    /**************
     * 发送消息回调
     **************/
    @Override
    public void onSender(TIMMessage message) {
        // Adds the outgoing message at the bottom through romeMsg and empties the input when its
        // first element is text.
        romeMsg(message);
        if (message.getElement(0).getType() == TIMElemType.Text) chatTxtEdit.setText("");
    }

    @Override
    public void onSuccess(TIMMessage message) {
        // Finds the row by message id and redraws it with the bean ChatUtils.UpdateMsg returns as
        // payload; text sends clear the input again.
        for (int j=0;j<chatTxtAdapter.getData().size();j++){
            ChatBean bean= chatTxtAdapter.getData().get(j);
            if(message.getMsgId().equals(bean.getTimMessage().getMsgId())){
                chatTxtAdapter.notifyItemChanged(j,ChatUtils.UpdateMsg(conversation,chatTxtAdapter.getData().get(j),message));
                if (!isSrf) chatTxtRv.scrollToPosition(0);
                if (message.getElement(0).getType() == TIMElemType.Text) chatTxtEdit.setText("");
            }
        }
        // Re-enables send, which the send click disabled, so repeated taps wait for a result.
        chatTxtSend.setEnabled(true);
    }

    @Override
    public void onError(TIMMessage message, int i, String s) {
        // Failure mirrors onSuccess: the row is redrawn with its updated state and send is enabled
        // again.
        for (int j=0;j<chatTxtAdapter.getData().size();j++){
            ChatBean bean= chatTxtAdapter.getData().get(j);
            if(message.getMsgId().equals(bean.getTimMessage().getMsgId())){
                chatTxtAdapter.notifyItemChanged(j,ChatUtils.UpdateMsg(conversation,chatTxtAdapter.getData().get(j),message));
                if (!isSrf) chatTxtRv.scrollToPosition(0);
                if (message.getElement(0).getType() == TIMElemType.Text) chatTxtEdit.setText("");
            }
        }
        chatTxtSend.setEnabled(true);
    }

    /******************
     * 自定义消息
     ******************/
    public void romeMsg(TIMMessage message) {
        // Every inserted row goes to index 0, the bottom; the list scrolls to it unless isSrf says
        // the user is reading older messages. A null message adds nothing.
        if (message != null) {
            if (message.getElement(0).getType() == TIMElemType.Custom) {
                TIMCustomElem customElem = (TIMCustomElem) message.getElement(0);
                // The custom element's ext bytes, read as a string, choose how the message is
                // handled.
                String ext = new String(customElem.getExt());
                if (ChatUtils.CALL.equals(ext)) {//呼叫中
                    return;
                } else if (ChatUtils.VOICE.equals(ext)) {//语音通话
                    ChatSysBean bean = GsonUtil.GsonToBean(new String(customElem.getData()), ChatSysBean.class);
                    // Voice-call records with status "1", "2" or "7" add no row; others are
                    // inserted and the profile is reloaded so UserSuccess refreshes intimacy.
                    if(bean.getStatus().equals("1")||bean.getStatus().equals("2")||bean.getStatus().equals("7"))return;
                    chatTxtAdapter.addData(0, ChatUtils.setMsg(this, conversation, message));
                    if (!isSrf) chatTxtRv.scrollToPosition(0);
                    mPresenter.setUser(peer);
                } else if(ChatUtils.VIDEO.equals(ext)){//视频通话
                    ChatSysBean bean = GsonUtil.GsonToBean(new String(customElem.getData()), ChatSysBean.class);
                    // Video-call records use the same status filter and reload.
                    if(bean.getStatus().equals("1")||bean.getStatus().equals("2")||bean.getStatus().equals("7"))return;
                    chatTxtAdapter.addData(0, ChatUtils.setMsg(this, conversation, message));
                    if (!isSrf) chatTxtRv.scrollToPosition(0);
                    mPresenter.setUser(peer);
                }else if(ChatUtils.GIFT.equals(ext)){
                    // Gift messages always add a row and also reload the profile.
                    chatTxtAdapter.addData(0, ChatUtils.setMsg(this, conversation, message));
                    if (!isSrf) chatTxtRv.scrollToPosition(0);
                    mPresenter.setUser(peer);
                } else {
                    // Any other custom ext adds a row without a reload.
                    chatTxtAdapter.addData(0, ChatUtils.setMsg(this, conversation, message));
                    if (!isSrf) chatTxtRv.scrollToPosition(0);
                }
            } else {
                // Messages whose first element is not custom are added as they are.
                chatTxtAdapter.addData(0, ChatUtils.setMsg(this, conversation, message));
                if (!isSrf) chatTxtRv.scrollToPosition(0);
            }
        }
    }

    /*********
     * 表情列表
     **********/
    @Override
    public void EmoJilist(List<EmoJiBean> emoJiList) {
        // Replaces the field only; an emoji panel built earlier keeps its own reference.
        this.emoJiList = emoJiList;
    }

    @Override
    public void ChatListSuccess(List<ChatBean> data) {/*拉取历史消息*/
        // History pages are appended at the end of the list, which in the reversed layout puts
        // them above the rows already shown.
        chatTxtAdapter.addData(data);
        // Scrolls only while isSrf is false, so the first page lands on the newest message and
        // pages loaded at the top do not jump back down.
        if (!isSrf) chatTxtRv.scrollToPosition(0);
    }


    /*********
     * 拨打电话 初始化消息
     ************/
    @Override
    public void CallSuccess(final ChatSysBean bean, final String call_type) {
        // The call record is marked status "1", its sender is the stored Uid and its meet id the
        // peer; when call_type is VOICE or VIDEO, romeMsg skips status "1" records, so this record
        // never adds a row there.
        bean.setStatus("1");
        bean.setSends_id(SpUtils.getInt(this, Constant.Uid) + "");
        bean.setMeet_id(peer);
        // A separate callback is used, so this record does not go through the activity's onSender,
        // onSuccess or onError.
        ChatUtils.setMsgCustom(conversation, this, call_type,GsonUtil.GsonString(bean), call_type, new ChatUtils.OnImMsgClick() {
            @Override
            public void onSuccess(TIMMessage message) {
                // Once the record is sent the voice or video call screen opens with the bean as
                // JSON; the call buttons are re-enabled on both success and error.
                if (call_type.equals(ChatUtils.VOICE)) {
                    showStart(VoiceActivity.class, 0, GsonUtil.GsonString(bean));
                }else {
                    showStart(VideoActivity.class, 0, GsonUtil.GsonString(bean));
                }
                ChatUtils.romeMsg(message);
                chatTxtPhone.setEnabled(true);
                chatTxtVideo.setEnabled(true);
            }

            @Override
            public void onError(TIMMessage message, int i, String s) {
                chatTxtPhone.setEnabled(true);
                chatTxtVideo.setEnabled(true);
            }
            @Override
            public void onSender(TIMMessage message) {

            }
        });
    }

    @Override
    public void CallError(int code, String error) {
        if (code == 3) {//余额不足
            new MoneyDialog(this, error).show();
        } else {
            showToasts(error);
        }
        // Buttons disabled by the call click are re-enabled on a failed check too.
        chatTxtPhone.setEnabled(true);
        chatTxtVideo.setEnabled(true);
    }

    @Override
    public void ChatError(int code, String error) {
    }

    /*******************
     * 添加，取消关注
     ****************/
    @Override
    public void ActionSuccess(List<NullBean> nullBeans) {
        // Flips the follow flag after the server accepts; this matches the add or cancel that
        // onViewClicked chose from the old value.
        is_followed=is_followed==0?1:0;
        chatTxtFollow.setVisibility(is_followed==0?View.VISIBLE:View.GONE);
    }

    /*********
     * 拉黑
     ***********/
    @Override
    public void BlackSuccess(List<NullBean> nullBeans) {
        // Toggles the block flag the same way; the more dialog reads it for its third entry and
        // Item(2) for add or cancel.
        if (is_blacklist == 0) {
            is_blacklist = 1;
            showToast(getString(R.string.toast_add_black));
        } else {
            is_blacklist = 0;
            showToast(getString(R.string.cancel_black_success));
        }
    }

    /***********
     * 点击
     ************/
    @OnClick({R.id.chat_txt_back,R.id.chat_txt_bao, R.id.chat_txt_phone, R.id.chat_txt_send, R.id.chat_txt_video, R.id.chat_txt_more, R.id.chat_txt_gift, R.id.chat_txt_follow, R.id.chat_txt_add, R.id.chat_txt_lay,R.id.chat_txt_sound, R.id.chat_txt_head1, R.id.chat_txt_head2, R.id.chat_txt_head3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chat_txt_back:
                finish();
                break;
            case R.id.chat_txt_bao:/*表情*/
                hideKeyboard(chatTxtBao);
                setFrame(2);
                break;
            case R.id.chat_txt_send:
                // Empty input only shows a toast; otherwise send stays disabled until onSuccess or
                // onError.
                if (Utils.isEmpty(chatTxtEdit.getText().toString())) {
                    showToasts(getString(R.string.toast_chat_txt));
                    return;
                }
                chatTxtSend.setEnabled(false);
                ChatUtils.setMsgTxt(conversation, this, chatTxtEdit.getText().toString(),this);
                break;

            case R.id.chat_txt_sound:
                // The ternaries read Sound before it flips: from false, the keyboard icon and hold
                // button appear, the input hides and the soft keyboard is closed; from true the
                // reverse.
                chatTxtSound.setImageResource(Sound?R.mipmap.chat_voice:R.mipmap.chat_keyboard);
                chatTxtEdit.setVisibility(Sound?View.VISIBLE:View.GONE);
                chatTxtEditBtn.setVisibility(Sound?View.GONE:View.VISIBLE);
                Sound=!Sound;
                if(Sound)hideKeyboard(chatTxtSound);
                break;

            case R.id.chat_txt_follow:/*关注*/
                // Sends "add" when is_followed is 0, otherwise "cancel"; ActionSuccess then flips
                // the flag.
                mPresenter.setAction(Integer.valueOf(peer), is_followed==0?"add":"cancel");
                break;

            case R.id.chat_txt_add: /*更多*/
                // The media panel is refused when storage or camera permission was denied.
                if(iswrite||iscamera){
                    showToast(getString(R.string.toast_permission));
                    return;
                }
                hideKeyboard(chatTxtAdd);
                setFrame(3);
                break;

            case R.id.chat_txt_more:/*更多选项*/
                // Entry order must match the indices handled in Item: profile, clear history,
                // block or unblock, report.
                List<String> list=new ArrayList<>();
                list.add(getString(R.string.chat_more_txt1));
                list.add(getString(R.string.chat_more_txt2));
                list.add(getString(is_blacklist==0?R.string.chat_more_txt3:R.string.cancel_black_list));
                list.add(getString(R.string.chat_more_txt4));
                SelectDialog dialog=new SelectDialog(this,R.color.color_1772FF,list);
                dialog.setOnClickItem(this);
                dialog.show();
                break;

            case R.id.chat_txt_gift:/*礼物*/
                setFrame(0);
                hideKeyboard(chatTxtGift);
                break;

            // Both call buttons stay disabled until the call record's send result or CallError
            // re-enables them.
            case R.id.chat_txt_phone:/*语音通话*/
                chatTxtPhone.setEnabled(false);
                chatTxtVideo.setEnabled(false);
                mPresenter.setCallCheck(peer, ChatUtils.VOICE);
                break;
            case R.id.chat_txt_video:/*视频通话*/
                chatTxtPhone.setEnabled(false);
                chatTxtVideo.setEnabled(false);
                mPresenter.setCallCheck(peer, ChatUtils.VIDEO);
                break;

            case R.id.chat_txt_lay: /*关闭底部弹窗*/
                setFrame(4);
                break;
            default:break;
        }
    }

    /****************
     * 选择 1.查看对方主页   2.清空聊天记录 3.拉黑 4.举报
     ************/
    @Override
    public void Item(int number) {
        switch (number){
            case 0:
                // Opens the peer's profile; Integer.valueOf throws NumberFormatException if peer
                // is not numeric.
                showStart(MinDetailsActivity.class,Integer.valueOf(peer).intValue());
                break;

            case 1:
                // Deletes this conversation's local messages; the list is emptied only in the
                // success callback.
                conversation.deleteLocalMessage(new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        showToast(getString(R.string.chat_clean_error));
                    }

                    @Override
                    public void onSuccess() {
                        List<ChatBean> beans = new ArrayList<>();
                        chatTxtAdapter.setNewData(beans);
                    }
                });

                break;

            case 2:
                // "add" when not blocked, otherwise "cancel"; BlackSuccess flips is_blacklist.
                mPresenter.setBlack(Integer.valueOf(peer),is_blacklist==0?"add":"cancel");
                break;

            case 3:
                showStart(ReportActivity.class,Integer.valueOf(peer).intValue());
                break;
            default:break;
        }
    }

    /***********
     * 长安语音
     ***********/
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Hold-to-talk is refused when storage or audio recording permission was denied.
        if(iswrite||isaudio){
            showToast(getString(R.string.toast_permission));
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new dialog is made only when no recording is live; isSound marks a recording
                // in progress and not cancelled.
                if (!isSound) {
                    soundsDialog = new SoundsDialog(this);
                    soundsDialog.show();
                }
                isSound = true;
                // The press height is kept to measure upward slides.
                mStartRecordY = event.getY();
                chatTxtEditBtn.setText(getString(R.string.chat_text_end));
                // The result comes back later through recordComplete, the callback passed here.
                AudioPlayer.getInstance().startRecord(this);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger more than 100 px above the press point cancels: pressed at y 500 and
                // moved to 380 gives -120, so isSound turns false and the dialog shows its cancel
                // state; sliding back below the line resumes.
                if (event.getY() - mStartRecordY < -100) {
                    if (soundsDialog != null) {
                        isSound = false;
                        soundsDialog.setCancel();
                    }
                }/*取消*/
                else if (!isSound) {
                    isSound = true;
                    soundsDialog.setSounds();
                }/*开始*/
                chatTxtEditBtn.setText(getString(R.string.chat_text_end));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel stops recording; recordComplete decides whether anything is
                // sent.
                chatTxtEditBtn.setText(getString(R.string.chat_text_play));
                AudioPlayer.getInstance().stopRecord();
                break;
        }
        // Always returns false, so the button's own touch handling still runs.
        return false;
    }


    /**
     * Built on the activity's main thread, so recordComplete and the video compressor post here
     * and the dialog and send work run on that thread.
     */
    Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case 291:
                    // Closes the recording dialog if one exists.
                    if(soundsDialog!=null){
                        soundsDialog.setCancel();
                        soundsDialog.dismiss();
                    }
                    break;

                case 292:
                    // Sends the file at AudioPlayer's record path with the duration carried from
                    // recordComplete.
                    long time=msg.getData().getLong("duration");
                    ChatUtils.setMsgSounds(conversation,ChatTextActivity.this, AudioPlayer.getInstance().getRecordAudioPath(),time,ChatTextActivity.this);
                    break;

                case 801:
                    Bundle data = msg.getData();
                    String videoPath=data.getString("video");
                    outVideoPath=data.getString("outVideoPath");
                    // Duration and thumbnail come from the original video; the thumbnail is saved
                    // and the compressed file is sent only if it is non-empty.
                    long length= ChatUtils.getVideoDuration(videoPath);
                    Bitmap videoThumb = ChatUtils.getVideoThumb(ChatTextActivity.this, videoPath);
                    String img = ChatUtils.saveBitmap(videoThumb);
                    if(new File(outVideoPath).length()>0){
                        ChatUtils.setMsgVideo(conversation,ChatTextActivity.this, length,videoThumb.getWidth(),videoThumb.getHeight() ,img,outVideoPath,ChatTextActivity.this);
                    }
                    break;

            }

            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    @Override
    public void recordComplete(long time) {
        // isSound is still true only when the user released without sliding into cancel; either
        // way message 291 closes the dialog.
        if (isSound) {
            isSound=false;
            handler.sendEmptyMessage(291);
            // A take shorter than 1200 is dropped with a toast; for example 900 is refused, while
            // 1500 becomes a 292 message carrying the duration.
            if(time<1200) showToasts(getString(R.string.toast_chat_time));
            else {
                Message message=new Message();
                Bundle bundle=new Bundle();
                bundle.putLong("duration",time);
                message.setData(bundle);
                message.what=292;
                handler.sendMessage(message);
            }
        } else {
            handler.sendEmptyMessage(291);
        }
    }

    /*************
     * 输入框是否发送可点击
     **************/
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change saves the text as the conversation draft; an empty input clears the draft
        // with null and swaps send back to the add button.
        if (s.length() > 0) {
            ChatUtils.setDrafts(conversation, chatTxtEdit.getText().toString());
            chatTxtSend.setVisibility(View.VISIBLE);
            chatTxtAdd.setVisibility(View.GONE);
        } else {
            ChatUtils.setDrafts(conversation, null);
            chatTxtSend.setVisibility(View.GONE);
            chatTxtAdd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    @Override
    public void afterTextChanged(Editable s) { }

    /******************
     * 图片和视频回调
     ***************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 820 and 821 are image picks, 822 and 823 video picks; other request codes are
            // ignored.
            case 820:/*图片*/
                setFlies(data,0);
                break;
            case 821:/*图片*/
                setFlies(data,0);
                break;
            case 822:/*视频*/
                setFlies(data,1);
                break;
            case 823:/*视频*/
                setFlies(data,1);
                break;
            default:
                break;
        }
    }

    /*0 图片  1 视频*/
    private void setFlies(Intent data,int number){
        List<LocalMedia> selectedImgs=PictureSelector.obtainMultipleResult(data);
        // Only the first selected item is used; a null or empty result does nothing.
        if (selectedImgs != null && selectedImgs.size()>0) {
            if(number==0){
                // Images are sent from their compressed path.
                File imgFile=new File(selectedImgs.get(0).getCompressPath());
                ChatUtils.setMsgImg(conversation,this,imgFile.getPath(),this);
            }else {
                String video= selectedImgs.get(0).getPath();
                showLoading();
                // Video is scaled first behind a loading view; on success the original and output
                // paths go to the handler as message 801, on error only the loading view hides.
                VideoPressUtils.ScaleVideo(this, video, new VideoPressUtils.OnVideoProcessor() {
                    @Override
                    public void Success(String path) {
                        hideLoading();
                        Bundle bundle=new Bundle();
                        bundle.putString("video",video);
                        bundle.putString("outVideoPath",path);
                        Message message=new Message();
                        message.what=801;
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }

                    @Override
                    public void Error(Exception e) {
                        hideLoading();
                    }
                });
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so PermissionPresenter can report to onAuthFailure or onAuthSuccess.
        PermissionPresenter.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the compressed video file if one exists, then releases permission handling, the
        // EventBus registration from init and audio playback.
        if(Utils.isFile(outVideoPath)) new File(outVideoPath).delete();
        PermissionPresenter.getInstance().destroy();
        EventBus.getDefault().unregister(this);
        AudioPlayer.getInstance().stopPlayRecord();
        inputManagerHelper=null;
    }
}
