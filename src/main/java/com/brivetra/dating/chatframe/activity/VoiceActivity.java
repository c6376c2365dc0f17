/*
 * Runs one side of a one-to-one voice call: an outgoing ringing screen, an incoming ringing
 * screen, and an in-call screen once both sides join a TRTC audio room. Call signalling goes
 * through IM custom messages whose JSON body is a ChatSysBean with a status string; this side
 * sends them with ChatUtils.setMsgCustom and receives the peer's through onMessageEvent. Field
 * type drives both the layout and button behaviour: 0 for caller, 1 for callee, and 2 after
 * onEnterRoom reports success. Ending a connected call calls exitRoom, and the SDK's onExitRoom
 * callback then finishes the activity, which releases timers, the listener and the shared TRTC
 * instance.
 */
package com.brivetra.dating.chatframe.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetra.dating.R;
import com.brivetra.dating.api.Apikey;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.ChatSysBean;
import com.brivetra.dating.bean.EventDto;
import com.brivetra.dating.bean.UserBean;
import com.brivetra.dating.dialog.GiftDialog;
import com.brivetra.dating.dialog.MoneyDialog;
import com.brivetra.dating.dialog.ReplyToDialog;
import com.brivetra.dating.mvp.contract.VoiceContract;
import com.brivetra.dating.mvp.impl.VoicePresenterImpl;
import com.brivetra.dating.utils.ChatUtils;
import com.brivetra.module_utils.audioutils.MediaUtils;
import com.brivetra.module_utils.audioutils.VibratorUtils;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.gson.GsonUtil;
import com.brivetra.module_utils.imge.GlideUtils;
import com.brivetra.module_utils.rxbus.RxTimer;
import com.brivetra.module_utils.utils.DrawUtils;
import com.brivetra.module_utils.utils.TimeUtils;
import com.brivetra.module_utils.utils.ToastUtils;
import com.brivetra.module_utils.utils.Utils;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is also the IM send callback (onSuccess, onSender, onError) for every message it
 * sends through ChatUtils.
 */
public class VoiceActivity extends BaseActivity<VoicePresenterImpl> implements VoiceContract.VoiceView, ChatUtils.OnImMsgClick {
    @BindView(R.id.voice_head)
    ImageView voiceHead;
    @BindView(R.id.voice_name)
    TextView voiceName;
    @BindView(R.id.voice_txt)
    TextView voice_txt;
    @BindView(R.id.voice_time)
    TextView voiceTime;
    @BindView(R.id.voice_brg)
    ImageView voiceBrg;
    @BindView(R.id.voice_mute)
    TextView voiceMute;
    @BindView(R.id.voice_hangup)
    TextView voiceHangup;
    @BindView(R.id.voice_answer)
    TextView voiceAnswer;
    @BindView(R.id.voice_hangup_one)
    TextView voiceHangupOne;
    @BindView(R.id.voice_gift)
    TextView voiceGift;
    @BindView(R.id.voice_hands)
    TextView voiceHands;


    /**
     * 0 when this side placed the call, 1 when it is being called, and set to 2 by onEnterRoom
     * once the room is joined; the intent extra "number" supplies the first value.
     */
    private int type = 0;
    /**
     * userid is the peer's IM id and the target of every signalling message; data is the raw JSON
     * from the "value" extra.
     */
    private String userid, data;
    private RxTimer waiTimer, rxTimer;
    /**
     * All three are milliseconds except maxtime, which is taken as minutes in setVoiceTimes.
     */
    private long waittime, newtime, maxtime;
    /**
     * isAudio true means the microphone is muted; ishand true means audio goes to the speaker
     * rather than the earpiece.
     */
    private boolean isAudio = false, ishand = true;
    private TRTCCloudDef.TRTCParams mTRTCParams;
    private TRTCCloud mTRTCCloud;
    private TRTCCloudListener mTRTCListener;
    private int roomid;
    /**
     * Static flag set while a call screen is alive and cleared in destroy_2, so other code can see
     * that a call is in progress.
     */
    public static boolean isvoice;


    /**
     * Only set for the caller, so only the caller sends the periodic CALL message during a
     * connected call.
     */
    private boolean isPlay = false;
    /**
     * Latches once the time-limit hangup has been sent, so the per-second timer does not send it
     * again on later ticks.
     */
    boolean issend = false;
    private ChatSysBean bean;
    /**
     * Captured at start as "caller", and kept after type changes to 2, because the time limit in
     * setVoiceTimes applies only to the caller.
     */
    private boolean iss;


    @Override
    protected VoicePresenterImpl createPresenter() {
        return new VoicePresenterImpl();
    }

    /**
     * Keeps the screen on and hides the title and status bar for the whole call.
     */
    protected void setWindos() {
        super.setWindos();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_voice;
    }

    @Override
    protected void init() {
        isvoice = true;
        type = getIntent().getIntExtra("number", 0);
        data = getIntent().getStringExtra("value");
        // Fixed here because type itself is overwritten to 2 once the room is joined.
        iss = type == 0;
        if (!Utils.isEmpty(data)) {
            bean = GsonUtil.GsonToBean(data, ChatSysBean.class);
            roomid = bean.getRoom_id();
            // For an incoming call the peer is the sender of the invitation; otherwise it is
            // meet_id.
            userid = type == 1 ? bean.getSends_id() : bean.getMeet_id();
            maxtime = bean.getMax_call_time();
        }

        // userid must hold a number, since Integer.valueOf throws on anything else; the presenter
        // answers through VoiceSuccess or VoiceFailed.
        if (!Utils.isEmpty(userid))
            mPresenter.setUser(Integer.valueOf(userid));
        //初始化 TRTC
        initTRTCSDK();
        // The caller hears a ringback tone and starts the 60-second wait; the callee rings and
        // vibrates only if the user's saved settings equal 1.
        if (type == 0) {
            isPlay = true;
            MediaUtils.getInstance().StartPlay(this, R.raw.call_play);
            setWaiTimer();
        } else if (type == 1) {
            if (SpUtils.getInt(this, Constant.Call_Sound) == 1)
                MediaUtils.getInstance().StartPlay(this, R.raw.call_come);
            if (SpUtils.getInt(this, Constant.Call_Shock) == 1)
                VibratorUtils.Vibrate(this, new long[]{500, 1000}, true);
            //来电界面
        }


        setIntView();
        // Registered after setup so incoming signalling cannot arrive before the TRTC objects
        // exist; destroy_2 unregisters it.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventDto bean) {
        if (bean.getCode() == 1) {
            TIMMessage msg = bean.getMessage();
            // Only the first element of the message is inspected, and only custom elements are
            // handled.
            if (TIMElemType.Custom == msg.getElement(0).getType()) {
                TIMCustomElem elems = (TIMCustomElem) msg.getElement(0);
                String str = new String(elems.getExt());
                // Voice signalling counts only when its ext tag is VOICE and it comes from the
                // peer of this call; messages from anyone else are ignored.
                if (ChatUtils.VOICE.equals(str) && msg.getSender().equals(userid)) {
                    ChatSysBean bean1 = GsonUtil.GsonToBean(new String(elems.getData()), ChatSysBean.class);
                    // "2" is what the callee sends when answering, so the caller joins the room
                    // here.
                    if (bean1.getStatus().equals("2")) {
                        addRoom();
                    } else if (bean1.getStatus().equals("3")) {
                        Audiostop();
                        finish();
                    } else if (bean1.getStatus().equals("4")) {
                        //对方无应答
                        Audiostop();
                        finish();
                    } else if (bean1.getStatus().equals("5")) {
                        Audiostop();
                        finish();
                    } else if (bean1.getStatus().equals("6")) {
                        //对方挂断
                        Audiostop();
                        exitRoom();
                    } else if (bean1.getStatus().equals("7")) {
                        if (bean1 != null && msg.getSender().equals(userid)) {
                            bean1.setStatus("6");
                            // A zero duration is reported as 1000 ms, so a call that ended on the
                            // first tick still shows one second.
                            bean1.setTime(newtime == 0 ? 1000 : newtime);
                            ChatUtils.setMsgCustom(ChatUtils.setTIM(userid), this, ChatUtils.VOICE, GsonUtil.GsonString(bean1), ChatUtils.VOICE, this);
                        }
                        msg.remove();
                        exitRoom();
                    }
                } else if (ChatUtils.BALANCE.equals(str)) {
                    String strs = new String(elems.getData());
                    MoneyDialog refresh = new MoneyDialog(this, strs);
                    refresh.show();
                }
            }
        }
    }

    /**
     * 界面布局
     */
    private void setIntView() {
        // Called again after the room is joined with type 2, so the callee's answer and hangup
        // pair becomes the single hangup button and the caller's gift and speaker slots come back;
        // for the callee, voiceGift holds the speaker toggle and voiceHands holds quick reply.
        voiceGift.setCompoundDrawables(null, DrawUtils.setDrawable(this, type == 1 ? R.mipmap.phone_hands : R.mipmap.phone_gift), null, null);
        voiceGift.setText(getString(type == 1 ? R.string.voice_hands : R.string.voice_gift));
        voiceHands.setCompoundDrawables(null, DrawUtils.setDrawable(this, type == 1 ? R.mipmap.phone_reply : R.mipmap.phone_hands), null, null);
        voiceHands.setText(getString(type == 1 ? R.string.voice_reply : R.string.voice_hands));
        voiceHangup.setVisibility(type == 1 ? View.VISIBLE : View.GONE);//挂断
        voiceAnswer.setVisibility(type == 1 ? View.VISIBLE : View.GONE);//应答
        voiceHangupOne.setVisibility(type == 1 ? View.GONE : View.VISIBLE);//单个挂断
        voiceTime.setText(getString(type == 1 ? R.string.voice_accept : R.string.voice_invitation));//提示
    }


    /**
     * The listener holds the activity only weakly; the shared TRTC instance is destroyed in
     * destroy_2.
     */
    private void initTRTCSDK() {
        mTRTCListener = new TRTCCloudListenerImpl(this);
        mTRTCCloud = TRTCCloud.sharedInstance(this);
        mTRTCCloud.setListener(mTRTCListener);
        mTRTCParams = new TRTCCloudDef.TRTCParams();
    }


    /**
     * Stops ringing first, then fills the room params from the saved uid and user signature; the
     * outcome arrives asynchronously in onEnterRoom.
     */
    private void addRoom() {
        Audiostop();
        this.mTRTCParams.sdkAppId = Apikey.TRT_KEY;
        this.mTRTCParams.userId = SpUtils.getInt(this, Constant.Uid) + "";
        this.mTRTCParams.userSig = SpUtils.getStr(this, Constant.UserSig);
        this.mTRTCParams.roomId = roomid;
        mTRTCCloud.enterRoom(this.mTRTCParams, 0);

    }

    /**
     * 关闭铃声
     */
    private void Audiostop() {
        // Vibration is only started for an incoming call, so only that case stops the vibrator.
        if (type == 1) {
            MediaUtils.getInstance().StopPlay();
            VibratorUtils.stop();
        } else {
            MediaUtils.getInstance().StopPlay();
        }
    }

    /**
     * 等待接听
     */
    private void setWaiTimer() {
        // Ticks every second and turns the tick count into milliseconds; when it reaches 60000
        // (tick 60) the caller sends status "4", stops the tone and closes.
        waiTimer = new RxTimer();
        waiTimer.interval(1000, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                waittime = number * 1000;
                if (waittime == 60000) {
                    if (bean != null) {
                        bean.setStatus("4");
                        ChatUtils.setMsgCustom(ChatUtils.setTIM(userid), VoiceActivity.this, ChatUtils.VOICE, GsonUtil.GsonString(bean), ChatUtils.VOICE, VoiceActivity.this);
                    }
                    Audiostop();
                    finish();
                }
            }
        });
    }

    /**
     * 通话时长定时器
     */
    private void setVoiceTimes() {
        // Cancels the wait timer so a connected call is not ended by the 60-second no-answer
        // timeout.
        if (waiTimer != null) {
            waiTimer.cancel();
            waiTimer = null;
        }
        rxTimer = new RxTimer();
        rxTimer.interval(1000, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                newtime = number * 1000;
                // Every tenth second, for example at 10000 or 20000 ms, the caller resends the
                // bean as a CALL message while the call lasts.
                if ((newtime % 10000) == 0 && isPlay && bean != null) {
                    ChatUtils.setMsgCustom(ChatUtils.setTIM(userid), VoiceActivity.this, ChatUtils.CALL, GsonUtil.GsonString(bean), ChatUtils.CALL, VoiceActivity.this);
                }
                // With maxtime 5 the limit is 5 × 60 × 1000 = 300000 ms; at that tick the caller
                // sends a "6" hangup with the elapsed time and leaves, and onExitRoom closes the
                // screen.
                if (iss && newtime >= maxtime * 60 * 1000 && !issend) {
                    if (bean != null) {
                        ToastUtils.showShortToast(getString(R.string.toast_avideo));
                        issend = true;
                        bean.setStatus("6");
                        bean.setTime(newtime == 0 ? 1000 : newtime);
                        ChatUtils.setMsgCustom(ChatUtils.setTIM(userid), VoiceActivity.this, ChatUtils.VOICE, GsonUtil.GsonString(bean), ChatUtils.VOICE, VoiceActivity.this);
                    }
                    exitRoom();
                }
                // Runs on every tick, so the label shows elapsed time for as long as the timer
                // runs.
                voiceTime.setText(TimeUtils.getHMStime(newtime));
            }
        });
    }


    /**
     * Fills the avatar, background, name and signature of the peer loaded by setUser in init,
     * using a default text when the signature is empty.
     */
    @Override
    public void VoiceSuccess(UserBean bean) {
        GlideUtils.into(this, bean.getAvatar(), voiceBrg);
        GlideUtils.into(this, bean.getAvatar(), voiceHead, 220);
        voiceName.setText(bean.getNickname());
        voice_txt.setText(Utils.isEmpty(bean.getSign_text()) ? getString(R.string.voice_sign) : bean.getSign_text());

    }

    @Override
    public void VoiceFailed(String msg) {

    }

    @OnClick({R.id.voice_mute, R.id.voice_hangup, R.id.voice_hangup_one, R.id.voice_answer, R.id.voice_hands, R.id.voice_gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.voice_mute:
                //静音
                setLocalAudio(!isAudio);
                break;
            case R.id.voice_hangup:
                //挂断
                if (bean != null) {
                    // "5" is the callee declining before the call connects.
                    bean.setStatus("5");
                    ChatUtils.setMsgCustom(ChatUtils.setTIM(userid), this, ChatUtils.VOICE, GsonUtil.GsonString(bean), ChatUtils.VOICE, this);
                }
                Audiostop();
                finish();
                // Disabled after any hangup or answer so a second tap cannot send signalling
                // twice; onEnterRoom enables it again.
                voiceHangup.setEnabled(false);
                break;
            case R.id.voice_hangup_one:
                // Before connecting, the caller cancels with "3" and closes at once; during a
                // call, type is 2 and a "6" with the duration is sent, and closing waits for
                // onExitRoom.
                if (type == 0) {
                    if (bean != null) {
                        bean.setStatus("3");
                        ChatUtils.setMsgCustom(ChatUtils.setTIM(userid), this, ChatUtils.VOICE, GsonUtil.GsonString(bean), ChatUtils.VOICE, this);
                    }
                    Audiostop();
                    finish();
                } else if (type == 2) {
                    if (bean != null) {
                        //通话中挂断
                        bean.setStatus("6");
                        bean.setTime(newtime == 0 ? 1000 : newtime);
                        ChatUtils.setMsgCustom(ChatUtils.setTIM(userid), this, ChatUtils.VOICE, GsonUtil.GsonString(bean), ChatUtils.VOICE, this);
                    }
                    exitRoom();
                }
                voiceHangup.setEnabled(false);
                break;
            case R.id.voice_answer:
                if (bean != null) {
                    //接听
                    bean.setStatus("2");
                    ChatUtils.setMsgCustom(ChatUtils.setTIM(userid), this, ChatUtils.VOICE, GsonUtil.GsonString(bean), ChatUtils.VOICE, this);
                }
                // The callee joins the room immediately; the caller joins when it receives this
                // "2" in onMessageEvent.
                addRoom();
                voiceHangup.setEnabled(false);
                break;
            case R.id.voice_hands:
                // For the callee this slot is quick reply: the chosen text is sent as a chat
                // message, then a "5" decline, and the screen closes.
                if (type == 1) {
                    ReplyToDialog dialog = new ReplyToDialog(this);
                    dialog.setOnItemClick(new ReplyToDialog.OnItemClick() {
                        @Override
                        public void OnItem(String value) {
                            TIMConversation chat = ChatUtils.setTIM(userid);
                            ChatUtils.setMsgTxt(chat, VoiceActivity.this, value, VoiceActivity.this);
                            if (bean != null) {
                                bean.setStatus("5");
                                ChatUtils.setMsgCustom(ChatUtils.setTIM(userid), VoiceActivity.this, ChatUtils.VOICE, GsonUtil.GsonString(bean), ChatUtils.VOICE, VoiceActivity.this);
                            }
                            Audiostop();
                            finish();
                        }
                    });
                    dialog.show();
                } else {
                    setAudioHandFree(!ishand);
                }
                break;
            case R.id.voice_gift:
                // For the callee this slot is the speaker toggle; for the caller or in a call it
                // opens the gift dialog for the peer.
                if (type == 1) {
                    setAudioHandFree(!ishand);
                } else {
                    GiftDialog dialog = new GiftDialog();
                    dialog.setPeer(userid);
                    dialog.setStyle(0, R.style.dialogstyle_fuzzy);
                    dialog.show(getSupportFragmentManager(), "");
                }
                break;
        }
    }

    /**
     * 免提
     */
    private void setAudioHandFree(boolean ishands) {
        // The speaker icon sits on voiceGift for the callee and on voiceHands otherwise, matching
        // setIntView.
        ishand = ishands;
        if (type == 1)
            voiceGift.setCompoundDrawables(null, DrawUtils.setDrawable(this, !ishand ? R.mipmap.phone_hands_no : R.mipmap.phone_hands), null, null);
        else
            voiceHands.setCompoundDrawables(null, DrawUtils.setDrawable(this, !ishand ? R.mipmap.phone_hands_no : R.mipmap.phone_hands), null, null);

        if (ishand) {
            mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER);
        } else {
            mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
        }
    }


    private void setLocalAudio(boolean isaudio) {

        // Passing true mutes the local microphone and shows the muted icon.
        this.isAudio = isaudio;
        voiceMute.setCompoundDrawables(null, DrawUtils.setDrawable(this, !isaudio ? R.mipmap.phone_voice : R.mipmap.phone_voice_no), null, null);
        mTRTCCloud.muteLocalAudio(isaudio);
    }

    @Override
    public void onSuccess(TIMMessage msg) {
        // Each message this activity sends successfully is handed to ChatUtils.romeMsg.
        ChatUtils.romeMsg(msg);
    }

    @Override
    public void onSender(TIMMessage msg) {

    }

    @Override
    public void onError(TIMMessage mGson, int i, String s) {

    }

    /**
     * Static with a weak reference, so the SDK's hold on the listener does not keep a closed
     * activity alive; every callback checks the reference before use.
     */
    static class TRTCCloudListenerImpl extends TRTCCloudListener {

        private WeakReference<VoiceActivity> mContext;

        public TRTCCloudListenerImpl(VoiceActivity activity) {
            super();
            mContext = new WeakReference<>(activity);
        }

        @Override
        public void onEnterRoom(long result) {// 加入房间成功
            Log.e("腾讯实时音视频", "加入房间==" + result);
            VoiceActivity activity = mContext.get();
            // A non-negative result counts as a successful join; a negative one leaves the room,
            // which closes the screen through onExitRoom.
            if (activity != null && result >= 0) {
                activity.mTRTCCloud.startLocalAudio();
                activity.setAudioHandFree(true);
                activity.setLocalAudio(false);
                activity.voiceHangup.setEnabled(true);
                //修改状态
                activity.type = 2;
                activity.setVoiceTimes();
                activity.setIntView();
            } else if (activity != null) {
                activity.exitRoom();
            }
        }

        @Override
        public void onUserEnter(String userId) {
            super.onUserEnter(userId);
            Log.e("腾讯实时音视频", "用户加入==userId==" + userId);
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            Log.e("腾讯实时音视频", "错误==" + errCode + "==" + errMsg);
            VoiceActivity activity = mContext.get();
            if (activity != null) {
                activity.exitRoom();
            }

        }

        @Override
        public void onUserExit(String userId, int reason) {
            super.onUserExit(userId, reason);
            Log.e("腾讯实时音视频", "用户退出== userId==" + userId + "==退出原因==" + reason);

        }

        @Override
        public void onExitRoom(int reason) {
            Log.e("腾讯实时音视频", "退出房间==" + reason);
            VoiceActivity activity = mContext.get();
            if (activity != null) {
                // The normal path that closes the screen after exitRoom, whether the hangup came
                // from a button, a peer message, the time limit or an error.
                activity.finish();
            }
        }

    }

    /**
     * 关闭通话
     */
    private void exitRoom() {
        Audiostop();
        if (mTRTCCloud != null) {
            mTRTCCloud.exitRoom();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is swallowed so the call can end only through the call buttons, peer signalling,
        // timers or SDK errors.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private boolean isDestroyed = false;

    /**
     * Runs from onPause when finishing and again from onDestroy; the flag makes the second call a
     * no-op. The listener is detached after exitRoom, so onExitRoom will not call finish a second
     * time.
     */
    private void destroy_2() {
        if (isDestroyed)
            return;
        isDestroyed = true;
        isvoice = false;
        EventBus.getDefault().unregister(this);
        exitRoom();
        if (mTRTCCloud != null) {
            mTRTCCloud.setListener(null);
        }
        if (waiTimer != null) {
            waiTimer.cancel();
            waiTimer = null;
        }
        if (rxTimer != null) {
            rxTimer.cancel();
            rxTimer = null;
        }

        rxTimer = null;
        mTRTCCloud = null;
        TRTCCloud.destroySharedInstance();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the room, timers and event subscription as soon as the activity is finishing
        // rather than waiting for onDestroy.
        if (isFinishing()) {
            destroy_2();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroy_2();
    }

}
