/*
 * Runs a one-to-one video call screen on top of the TRTC SDK, with call signalling carried as IM
 * custom messages. The caller (type 0) plays a ringback tone and starts a 60-second wait timer.
 * The callee (type 1) may ring and vibrate, and can answer, reply or reject. Each side sends a
 * ChatSysBean whose status field marks accept, cancel, timeout, reject or hang-up, and receives
 * the peer's through EventBus in onMessageEvent. Entering the room makes the listener set type to
 * 2, start the call timer and redraw the buttons. onExitRoom finishes the activity, and destroy_2
 * tears the SDK and timers down exactly once.
 */
package com.brivetra.dating.chatframe.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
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
import com.brivetra.dating.manager.trtc.TRTCVideoLayoutManager;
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
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view for the peer's profile, as the IM send callback for every message
 * it sends, and as the listener for both beauty seek bars.
 */
public class VideoActivity extends BaseActivity<VoicePresenterImpl> implements VoiceContract.VoiceView,
        ChatUtils.OnImMsgClick, SeekBar.OnSeekBarChangeListener {//腾讯实时音视频

    /**
     * The four beauty values are always passed together to setBeautyStyle. The seek bars overwrite
     * only the whitening and beauty levels, so ruddy and style keep these starting values.
     */
    private int mBeautyLevel = 5;
    private int mWhiteningLevel = 3;
    private int mRuddyLevel = 2;
    private int mBeautyStyle = 0;//磨皮类型  0：平滑   1：自然   2：朦胧   3：锐化
    /**
     * Besides the role, type picks the button labels in initview and each button's action in
     * onViewClicked. Only onEnterRoom sets it to 2.
     */
    private int type = 0;//0是主叫 1是被叫  2是通话中
    private boolean isAudio = false;//麦克风是否关闭
    private boolean ishand = true;//是否是扬声器
    private RxTimer rxTimer;//通话时长
    private long newtime;//最新通话时长
    private RxTimer waiTimer;//等待接通
    private long waittime;//等待接通定时器时间
    /**
     * Set only for the caller in init. setVoiceTimes reads it to decide whether the periodic CALL
     * message is sent.
     */
    private boolean isPlay = false;//是否定时发送通话消息
    /**
     * Keeps the max-duration hang-up message to one send, because the call timer keeps ticking
     * after exitRoom until destroy_2 cancels it.
     */
    boolean issend = false;//仅用一次
    private boolean isBeauty = false;//是否打开美颜美白

    private ChatSysBean bean;
    /**
     * Read as minutes, since setVoiceTimes multiplies it by 60 * 1000. For example, 5 gives a
     * limit of 300000 ms.
     */
    private long maxtime;//最大通话时长
    /**
     * userid is always the peer: the bean's sender id when this side is called, and its meet id
     * when this side calls. Every signalling message is addressed to it.
     */
    private String userid,data;
    private int roomid;
    /**
     * True only for the caller. It keeps the role after type is overwritten with 2, which no
     * longer tells the sides apart.
     */
    private boolean iss;
    /**
     * onPause (when finishing) and onDestroy both call destroy_2, so this flag makes the second
     * call a no-op.
     */
    private boolean isDestroyed = false;//防止重复注销

    @BindView(R.id.trtc_lay)
    TRTCVideoLayoutManager mTRTCVideoLayout;//视频显示布局
    /**
     * Holds the remote big streams that are currently available, with no duplicates. It is updated
     * in onUserVideoAvailable and laid out by updateCloudMixtureParams.
     */
    private ArrayList<TRTCVideoStream> mTRTCVideoStreams;//加入房间的主播列表
    private TRTCCloudListener mTRTCListener;
    private TRTCCloudDef.TRTCParams mTRTCParams;
    private TRTCCloud mTRTCCloud;

    @BindView(R.id.video_brg)
    ImageView videoBrg;
    @BindView(R.id.video_head_brg)
    ImageView videoHeadBrg;
    @BindView(R.id.video_head)
    ImageView videoHead;
    @BindView(R.id.video_name)
    TextView videoName;
    @BindView(R.id.video_time)
    TextView videoTime;
    @BindView(R.id.video_txt)
    TextView videoTxt;

    @BindView(R.id.video_btn1)
    TextView videoBtn1;
    @BindView(R.id.video_btn2)
    TextView videoBtn2;
    @BindView(R.id.video_btn3)
    TextView videoBtn3;
    @BindView(R.id.video_btn4)
    TextView videoBtn4;
    @BindView(R.id.video_btn5)
    TextView videoBtn5;
    @BindView(R.id.video_btn6)
    TextView videoBtn6;

    @BindView(R.id.video_play1)
    LinearLayout videoPlay1;
    @BindView(R.id.video_play2)
    LinearLayout videoPlay2;
    @BindView(R.id.video_progress1)
    SeekBar videoProgress1;
    @BindView(R.id.video_progress_txt1)
    TextView videoProgressTxt1;
    @BindView(R.id.video_progress2)
    SeekBar videoProgress2;
    @BindView(R.id.video_progress_txt2)
    TextView videoProgressTxt2;

    /**
     * Static flag that is true from init until destroy_2, so other code can see whether the call
     * screen is open.
     */
    public static boolean isvideo = false;//是否在此页面

    /**
     * Android accepts requestWindowFeature only before the content view is added, so the title and
     * fullscreen flags belong in this window hook rather than in init.
     */
    @Override
    protected void setWindos() {
        super.setWindos();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//应用屏幕常亮
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//应用全屏
    }

    @Override
    protected VoicePresenterImpl createPresenter() {
        return new VoicePresenterImpl();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_video;
    }

    @Override
    protected void init() {
        isvideo = true;
        //type 0主叫 1被叫
        type = getIntent().getIntExtra("number", 0);
        data = getIntent().getStringExtra("value");
        iss = type == 0 ? true : false;
        // With empty data, bean stays null, roomid stays 0 and userid stays null. Every later send
        // is guarded by bean != null, and the profile lookup is skipped.
        if (!Utils.isEmpty(data)) {
            bean = GsonUtil.GsonToBean(data, ChatSysBean.class);
            roomid = bean.getRoom_id();
            userid = type==1?bean.getSends_id():bean.getMeet_id();
            maxtime = bean.getMax_call_time();
        }
        if (!Utils.isEmpty(userid)) {
            // userid must be numeric text here, because Integer.valueOf throws on anything else.
            // The presenter's answer arrives in VoiceSuccess.
            mPresenter.setUser(Integer.valueOf(userid));
        }
        // initTRTCSDK must run first, because initRoom uses mTRTCCloud and the listener set there.
        initTRTCSDK();
        initRoom();
        // Only the caller starts the wait timer. The callee rings and vibrates only when the
        // stored settings equal 1.
        if (type == 0) {//去呼叫
            isPlay = true;
            MediaUtils.getInstance().StartPlay(this, R.raw.call_play);
            setWaiTimer();
        } else if (type == 1) {//接受

            if (SpUtils.getInt(this, Constant.Call_Sound) == 1) {
                MediaUtils.getInstance().StartPlay(this, R.raw.call_come);
            }
            if (SpUtils.getInt(this, Constant.Call_Shock) == 1) {
                VibratorUtils.Vibrate(this, new long[]{500, 1000}, true);
            }
        }

        // Shows the pre-call screen; onEnterRoom later calls initStart(true) for the in-call
        // screen.
        initStart(false);

        initview();

        videoProgress1.setOnSeekBarChangeListener(this);
        videoProgress2.setOnSeekBarChangeListener(this);
        // Registered last, so incoming events find the views and the SDK ready. destroy_2
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventDto event) {
        // Only code 1 is handled, and only the first element of the message is inspected. Any
        // other code or element type is ignored.
        switch (event.getCode()) {
            case 1:
                TIMMessage message = event.getMessage();
                if (message == null) return;
                if (TIMElemType.Custom == message.getElement(0).getType()) {//自定义格式数据
                    TIMCustomElem elems = (TIMCustomElem) message.getElement(0);//自定义终端消息
                    String ext = new String(elems.getExt());
                    // Video signalling is acted on only when it comes from the current peer, so a
                    // call message from anyone else does not end this call.
                    if (ChatUtils.VIDEO.equals(ext) && message.getSender().equals(userid)) {//视频聊天
                        ChatSysBean bean = GsonUtil.GsonToBean(new String(elems.getData()), ChatSysBean.class);
                        // Status 2 reaches the caller when the callee answers; the caller then
                        // stops the tone and joins the same room.
                        if (bean.getStatus().equals("2")) {//被叫同意视频
                            addRoom();
                        } else if (bean.getStatus().equals("3")) {//主叫取消视频
                            Audiostop();
                            finish();
                        } else if (bean.getStatus().equals("4")) {//主叫等待超时取消
                            Audiostop();
                            finish();
                        } else if (bean.getStatus().equals("5")) {//被叫取消视频
                            Audiostop();
                            finish();
                        } else if (bean.getStatus().equals("6")) {//对方挂断视频
                            exitRoom();
                        } else if(bean.getStatus().equals("7")){
                            if(bean!=null&&message.getSender().equals(userid)){
                                bean.setStatus("6");
                                bean.setTime(newtime==0?1000:newtime);
                                ChatUtils.setMsgCustom(ChatUtils.setTIM(userid), this, ChatUtils.VIDEO, GsonUtil.GsonString(bean), ChatUtils.VIDEO, this);
                            }
                            message.remove();
                            exitRoom();
                        }
                    } else if (ChatUtils.BALANCE.equals(ext)) {//余额不足
                        String str = new String(elems.getData());
                        new MoneyDialog(this, str).show();
                    }
                }
                break;
        }
    }

    /**
     * Uses the SDK's shared instance, which destroy_2 releases. The listener holds the activity
     * only weakly.
     */
    private void initTRTCSDK() {
        mTRTCVideoStreams = new ArrayList<>();
        mTRTCListener = new TRTCCloudListenerImpl(this);
        mTRTCCloud = TRTCCloud.sharedInstance(this);
        mTRTCCloud.setListener(mTRTCListener);
        mTRTCCloud.enableCustomVideoCapture(false);//关闭自定义视频采集
    }

    /**
     * Builds the room params that addRoom later passes to enterRoom. Local audio and preview start
     * here, before any room is joined, so the user sees their own camera while ringing.
     */
    private void initRoom(){
        mTRTCParams = new TRTCCloudDef.TRTCParams();
        mTRTCParams.sdkAppId = Apikey.TRT_KEY;
        // The stored numeric uid becomes the string user id; for example, 1234 becomes "1234". The
        // same string keys the local view in the layout manager.
        mTRTCParams.userId =SpUtils.getInt(this, Constant.Uid)+"";
        mTRTCParams.userSig = SpUtils.getStr(this, Constant.UserSig);
        mTRTCParams.roomId = roomid;
        mTRTCVideoLayout.setMySelfUserId(mTRTCParams.userId);
        mTRTCCloud.startLocalAudio();
        mTRTCCloud.setBeautyStyle(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
        mTRTCCloud.setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
        mTRTCCloud.setLocalViewRotation(0);//本地画面不旋转
        // The speaker route matches the initial ishand = true.
        mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER);//设置声音路由 0扬声器 1是听筒
        mTRTCCloud.setGSensorMode(0);
        mTRTCCloud.setVideoEncoderMirror(false);

        startSDKLocalPreview(true);
        setTRTCCloudParam();
    }

    /**
     * Stops the ringing before joining. Both the callee's answer and the caller's status 2 path
     * come through here.
     */
    private void addRoom(){
        Audiostop();
        mTRTCCloud.enterRoom(mTRTCParams, 0);
    }

    /**
     * Both roles stop the sound, but only the callee stops vibration, since only the callee path
     * in init starts it.
     */
    private void Audiostop() {
        if (type == 1) {//关闭骚扰
            MediaUtils.getInstance().StopPlay();
            VibratorUtils.stop();
        } else {
            MediaUtils.getInstance().StopPlay();
        }
    }

    /**
     * Each button has two roles: one for a callee who has not answered (type 1), and one for the
     * caller or an active call (type 0 or 2). When onEnterRoom sets type 2 and calls this again,
     * the callee's buttons switch to the in-call set: gift, beauty, camera switch, speaker,
     * microphone and hang-up.
     */
    private void initview() {
        videoBtn1.setCompoundDrawables(null, DrawUtils.setDrawable(this, type == 1 ? R.mipmap.phone_hands : R.mipmap.phone_gift), null, null);
        videoBtn1.setText(getString(type == 1 ? R.string.voice_hands : R.string.voice_gift));

        videoBtn2.setCompoundDrawables(null, DrawUtils.setDrawable(this, type == 1 ? R.mipmap.phone_reply : R.mipmap.phone_beauty), null, null);
        videoBtn2.setText(getString(type == 1 ? R.string.voice_reply : R.string.voice_beauty));

        videoBtn3.setCompoundDrawables(null, DrawUtils.setDrawable(this, type == 1 ? R.mipmap.phone_voice : R.mipmap.phone_switch), null, null);
        videoBtn3.setText(getString(type == 1 ? R.string.voice_mute : R.string.voice_switch));

        videoBtn4.setCompoundDrawables(null, DrawUtils.setDrawable(this, type == 1 ? R.mipmap.phone_hangup : R.mipmap.phone_hands), null, null);
        videoBtn4.setText(getString(type == 1 ? R.string.voice_hangup : R.string.voice_hands));

        videoBtn5.setVisibility(type == 1 ? View.GONE : View.VISIBLE);

        videoBtn6.setCompoundDrawables(null, DrawUtils.setDrawable(this, type == 1 ? R.mipmap.phone_answer : R.mipmap.phone_hangup), null, null);
        videoBtn6.setText(getString(type == 1 ? R.string.voice_answer : R.string.voice_hangup));

        videoTime.setText(getString(type == 1 ? R.string.voice_accept_video : R.string.voice_invitation));
    }

    /**
     * Passing false gives the pre-call screen with background, avatar and name; true hides these
     * and leaves the video. The blurred head background shows only for a callee before the call.
     * The video layout stays invisible for that callee, so only the caller watches their own
     * preview while waiting.
     */
    private void initStart(boolean is) {
        videoBrg.setVisibility(is ? View.GONE : View.VISIBLE);//背景
        videoHeadBrg.setVisibility(is || type != 1 ? View.GONE : View.VISIBLE);
        videoHead.setVisibility(is ? View.GONE : View.VISIBLE);

        videoName.setVisibility(is ? View.GONE : View.VISIBLE);

        videoTxt.setVisibility(!is ? View.VISIBLE : View.GONE);
        mTRTCVideoLayout.setVisibility(type == 1&&!is? View.INVISIBLE : View.VISIBLE);//通信在执行时才显示交流界面
    }

    /**
     * Each tick sets waittime to the tick number times 1000. The equality check fires on the
     * single tick where it equals 60000, that is tick 60, and the timeout is sent as status 4.
     * setVoiceTimes or destroy_2 cancels the timer before that when the call connects or the
     * screen closes.
     */
    private void setWaiTimer() {//监听等待接通
        waiTimer = new RxTimer();
        waiTimer.interval(1000, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                waittime = number * 1000;
                if (waittime == 60000) {
                    if (bean != null) {
                        bean.setStatus("4");
                        ChatUtils.setMsgCustom(ChatUtils.setTIM(userid), VideoActivity.this, ChatUtils.VIDEO, GsonUtil.GsonString(bean), ChatUtils.VIDEO, VideoActivity.this);
                    }
                    Audiostop();//关闭骚扰
                    finish();
                }
            }
        });
    }

    /**
     * The wait timer is cancelled first, so the 60-second timeout cannot end a call that has
     * already connected.
     */
    private void setVoiceTimes() {//监听通话计时
        if (waiTimer != null) {
            waiTimer.cancel();
            waiTimer = null;
        }
        rxTimer = new RxTimer();
        rxTimer.interval(1000, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                newtime = number * 1000;
                // Fires on ticks whose time is a multiple of 10000, for example 10000 and 20000.
                // The CALL message is sent only when isPlay is set, which happens only for the
                // caller.
                if (newtime % 10000 == 0) {//每10秒发送一次
                    if (isPlay && bean != null) {
                        ChatUtils.setMsgCustom(ChatUtils.setTIM(userid), VideoActivity.this, ChatUtils.CALL, GsonUtil.GsonString(bean),
                                ChatUtils.CALL, VideoActivity.this);
                    }
                }

                // Only the caller enforces the limit. For example, with maxtime 3 the limit is
                // 180000 ms, so tick 180 shows the toast, sends status 6 with the duration and
                // leaves the room.
                if (iss) {//如果是主叫，通话时长超过最大通话时长时挂断电话
                    if (newtime >= maxtime * 60 * 1000 && !issend) {
                        ToastUtils.showShortToast(getString(R.string.toast_avideo));
                        if(bean!=null){
                            issend = true;
                            bean.setStatus("6");
                            bean.setTime(newtime==0?1000:newtime);
                            ChatUtils.setMsgCustom(ChatUtils.setTIM(userid), VideoActivity.this, ChatUtils.VIDEO, GsonUtil.GsonString(bean), ChatUtils.VIDEO, VideoActivity.this);
                        }
                        exitRoom();
                    }
                }
                videoTime.setText(TimeUtils.getHMStime(newtime));
            }
        });
    }

    /**
     * videoProgress1 sets whitening and videoProgress2 sets smoothing. Each change re-applies all
     * four values, because setBeautyStyle takes them together.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == videoProgress1) {//美白
            mWhiteningLevel = progress;
            videoProgressTxt1.setText(progress + "");
            mTRTCCloud.setBeautyStyle(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
        } else if (seekBar == videoProgress2) {//美颜
            mBeautyLevel = progress;
            videoProgressTxt2.setText(progress + "");
            mTRTCCloud.setBeautyStyle(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onSender(TIMMessage msg) {

    }

    @Override
    public void onSuccess(TIMMessage msg) {
        // Every message this screen sends successfully is passed on to ChatUtils.romeMsg.
        ChatUtils.romeMsg(msg);
    }

    @Override
    public void onError(TIMMessage msg, int code, String desc) {
    }

    @OnClick({R.id.video_btn1, R.id.video_btn2, R.id.video_btn3, R.id.video_btn4, R.id.video_btn5, R.id.video_btn6})
    public void onViewClicked(View view) {
        // The button ids are fixed, but each case branches on type, so what a tap does depends on
        // the call phase.
        switch (view.getId()) {
            case R.id.video_btn1://礼物和扬声器

                if (type == 1) {//扬声器
                    // The tapped button is passed in so that its speaker icon is the one redrawn.
                    setAudioHandFree(!ishand, videoBtn1);
                } else {//礼物
                    GiftDialog giftDialog = new GiftDialog();
                    giftDialog.setPeer(userid);
                    giftDialog.setStyle(0, R.style.dialogstyle_fuzzy);
                    giftDialog.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.video_btn2://回复和美颜
                // Choosing a reply sends it as text, then sends the status 5 reject, then closes
                // the screen without joining.
                if (type == 1) {//回复
                    ReplyToDialog replyToDialog = new ReplyToDialog(VideoActivity.this);
                    replyToDialog.setOnItemClick(new ReplyToDialog.OnItemClick() {
                        @Override
                        public void OnItem(String name) {
                            //回复后直接挂断电话
                            TIMConversation timc = ChatUtils.setTIM(userid);
                            ChatUtils.setMsgTxt(timc, VideoActivity.this, name, VideoActivity.this);

                            if (bean != null) {
                                bean.setStatus("5");
                                ChatUtils.setMsgCustom(ChatUtils.setTIM(userid), VideoActivity.this, ChatUtils.VIDEO, GsonUtil.GsonString(bean),
                                        ChatUtils.VIDEO, VideoActivity.this);
                            }
                            Audiostop();//关闭骚扰
                            finish();
                        }
                    });
                    replyToDialog.show();
                } else {//美颜
                    // The current flag is read before it is flipped, so the first tap shows both
                    // seek-bar panels and the next one hides them.
                    videoPlay1.setVisibility(isBeauty ? View.GONE : View.VISIBLE);
                    videoPlay2.setVisibility(isBeauty ? View.GONE : View.VISIBLE);
                    isBeauty = !isBeauty;
                }
                break;
            case R.id.video_btn3://麦风和切换
                if (type == 1) {//麦风
                    setLocalAudio(!isAudio, videoBtn3);
                } else {//切换
                    mTRTCCloud.switchCamera();
                }
                break;
            case R.id.video_btn4://挂断和扬声器
                // Status 5 tells the caller that the call was rejected. The caller's
                // onMessageEvent then stops its tone and closes.
                if (type == 1) {//拒绝接听
                    if (bean != null) {
                        bean.setStatus("5");
                        ChatUtils.setMsgCustom(ChatUtils.setTIM(userid), VideoActivity.this, ChatUtils.VIDEO,
                                GsonUtil.GsonString(bean), ChatUtils.VIDEO, VideoActivity.this);
                    }
                    Audiostop();//关闭骚扰
                    finish();
                    // Disabling the button keeps repeated taps from sending more rejects while the
                    // activity is finishing.
                    videoBtn4.setEnabled(false);//设置为不可点，防止多次点击
                } else {//扬声器
                    setAudioHandFree(!ishand, videoBtn4);
                }
                break;
            case R.id.video_btn5:
                if (type != 1) {//关闭麦风
                    setLocalAudio(!isAudio, videoBtn5);
                }
                break;
            case R.id.video_btn6://接听和挂断
                // Status 2 makes the caller join the room as well, while this side joins directly
                // through addRoom.
                if (type == 1) {//接听
                    if (bean != null) {
                        bean.setStatus("2");
                        ChatUtils.setMsgCustom(ChatUtils.setTIM(userid), VideoActivity.this, ChatUtils.VIDEO,
                                GsonUtil.GsonString(bean), ChatUtils.VIDEO, this);
                    }
                    addRoom();//加入房间
                } else if (type == 0) {//等待中取消
                    if (bean != null) {
                        bean.setStatus("3");
                        ChatUtils.setMsgCustom(ChatUtils.setTIM(userid), VideoActivity.this, ChatUtils.VIDEO,
                                GsonUtil.GsonString(bean), ChatUtils.VIDEO, this);
                    }
                    Audiostop();//关闭骚扰
                    finish();
                } else if (type == 2) {//通信结束挂断
                    if (bean != null) {
                        bean.setStatus("6");
                        bean.setTime(newtime==0?1000:newtime);
                        ChatUtils.setMsgCustom(ChatUtils.setTIM(userid), VideoActivity.this, ChatUtils.VIDEO, GsonUtil.GsonString(bean), ChatUtils.VIDEO, this);
                    }
                    exitRoom();
                }
                // Disabled on every branch. onEnterRoom enables it again, so after answering, the
                // same button works as hang-up.
                videoBtn6.setEnabled(false);//设置为不可点，防止多次点击
                break;
        }
    }

    @Override
    public void VoiceSuccess(UserBean bean) {//用户头像
        GlideUtils.into(this, bean.getAvatar(), videoHeadBrg);
        GlideUtils.into(this, bean.getAvatar(), videoHead, 220);
        videoName.setText(bean.getNickname());
        videoTxt.setText(Utils.isEmpty(bean.getSign_text()) ? getString(R.string.voice_sign) : bean.getSign_text());
    }

    @Override
    public void VoiceFailed(String error) {

    }

    /**
     * b true routes audio to the speaker and b false to the earpiece. The flag is stored so the
     * next tap can pass its inverse.
     */
    private void setAudioHandFree(boolean b, TextView txt) {//扬声器
        ishand = b;
        txt.setCompoundDrawables(null, DrawUtils.setDrawable(this, ishand ? R.mipmap.phone_hands : R.mipmap.phone_hands_no), null, null);
        if (b) {
            mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER);//扬声器
        } else {
            mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);//听筒
        }
    }

    /**
     * b true mutes the microphone, so isAudio true means muted, and the icon follows the same
     * flag.
     */
    private void setLocalAudio(boolean b, TextView txt) {//关麦风
        isAudio = b;
        txt.setCompoundDrawables(null, DrawUtils.setDrawable(this, b ? R.mipmap.phone_voice_no : R.mipmap.phone_voice), null, null);
        mTRTCCloud.muteLocalAudio(b);
    }

    /**
     * Does not finish the activity itself. The finish comes when the SDK calls the listener's
     * onExitRoom, or from the caller of this method.
     */
    private void exitRoom() {//挂断电话
        Audiostop();//关闭骚扰
        startSDKLocalPreview(false);//关闭视频
        if(mTRTCCloud!=null){
            mTRTCCloud.exitRoom();
        }
    }

    /**
     * The order matters. Unregister from EventBus, leave the room, then detach the listener so
     * late SDK callbacks no longer reach this activity. After that, cancel both timers and release
     * the shared SDK instance.
     */
    private void destroy_2() {//保证下面的destory方法只执行一次
        if (isDestroyed) {
            return;
        }
        isDestroyed = true;

        isvideo = false;
        EventBus.getDefault().unregister(this);

        exitRoom();//退出房间
        if (mTRTCCloud != null) {
            mTRTCCloud.setListener(null);
        }
        if (waiTimer != null) {//推出
            waiTimer.cancel();
            waiTimer = null;
        }
        if (rxTimer != null) {//取消
            rxTimer.cancel();
            rxTimer = null;
        }
        mTRTCCloud=null;
        TRTCCloud.destroySharedInstance();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When the activity is finishing, the teardown runs here already, so the call, the camera
        // and the timers stop without waiting for onDestroy.
        if (isFinishing()) {
            destroy_2();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroy_2();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is consumed, so the screen can be left only through the call buttons or SDK
        // callbacks.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//屏蔽返回键，只能通过挂断退出
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * true allocates the layout's local view and starts the camera preview into it; the boolean
     * passed to startLocalPreview asks TRTC for the front camera. false stops the preview and
     * returns that view to the layout.
     */
    private void startSDKLocalPreview(boolean isStart) {
        if (isStart) {
            // The preview uses the big-stream slot of the local user.
            TXCloudVideoView videoView = mTRTCVideoLayout.allocCloudVideoView(mTRTCParams.userId,TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
            if (videoView != null) {
                mTRTCCloud.startLocalPreview(true,videoView);
            } else {
                showToast(getString(R.string.toast_video));
            }
        } else {
            mTRTCCloud.stopLocalPreview();
            mTRTCVideoLayout.recyclerCloudViewView(mTRTCParams.userId,TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        }
    }

    /**
     * To start, the view already bound to this user and stream type is reused, or a new one is
     * allocated. The big stream and the sub stream each use their own fill-mode and start calls.
     * To stop, both stream types stop rendering, but only the sub stream's view is returned to the
     * layout here.
     */
    private void startSDKRender(String userId, boolean isStart, int streamType) {
        if (isStart) {
            TXCloudVideoView videoView = mTRTCVideoLayout.findCloudViewView(userId,streamType);

            if (videoView == null) {
                videoView = mTRTCVideoLayout.allocCloudVideoView(userId,streamType);
            }
            mTRTCVideoLayout.setViewss();
            if (videoView != null) {
                mTRTCCloud.setDebugViewMargin(userId,new TRTCCloud.TRTCViewMargin(0.0f, 0.0f, 0.1f, 0.0f));
                if(streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG) {
                    mTRTCCloud.setRemoteViewFillMode(userId,TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
                    mTRTCCloud.startRemoteView(userId, videoView);
                }
                else if(streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB) {
                    mTRTCCloud.setRemoteSubStreamViewFillMode(userId,TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
                    mTRTCCloud.startRemoteSubStreamView(userId, videoView);
                }
            }
        }
        else {
            if(streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG) {
                mTRTCCloud.stopRemoteView(userId);
            }
            else if(streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB) {
                mTRTCCloud.stopRemoteSubStreamView(userId);
                mTRTCVideoLayout.recyclerCloudViewView(userId,TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB);
            }
        }
    }

    /**
     * Describes a 720x1280 cloud mix. The local user fills the whole canvas at zOrder 0, and each
     * remote stream is a 180x320 tile at x 535, stacked downward. For example, stream 0 lands at y
     * 60 with zOrder 1 and stream 1 at y 380 with zOrder 2. It is called after entering the room,
     * when a user exits, and whenever remote video availability changes.
     */
    private void updateCloudMixtureParams() {
        TRTCCloudDef.TRTCTranscodingConfig config = new TRTCCloudDef.TRTCTranscodingConfig();
        config.appId = 1251329004; // 您可以在实时音视频的控制台中找到它
        config.bizId = 57350 ; // 您可以在实时音视频的控制台中找到它
        config.videoWidth = 720;
        config.videoHeight = 1280;
        config.videoGOP = 1;
        config.videoFramerate = 15;
        config.videoBitrate = 1500;
        config.audioSampleRate = 48000;
        config.audioBitrate = 64;
        config.audioChannels = 1;

        /*主播视频位置*/
        TRTCCloudDef.TRTCMixUser anchorRoleParams = new TRTCCloudDef.TRTCMixUser();
        anchorRoleParams.userId = mTRTCParams.userId;
        anchorRoleParams.zOrder  = 0;
        anchorRoleParams.x       = 0;
        anchorRoleParams.y       = 0;
        anchorRoleParams.width   = 720;
        anchorRoleParams.height  = 1280;

        config.mixUsers = new ArrayList<>();
        config.mixUsers.add(anchorRoleParams);

        int i =0;
        for (TRTCVideoStream videoStream : mTRTCVideoStreams) {//根据每个参数位置添加镜像位置参数配置（小主播）
            TRTCCloudDef.TRTCMixUser subRoleParams = new TRTCCloudDef.TRTCMixUser();
            subRoleParams.userId = videoStream.userId;
            subRoleParams.streamType = videoStream.streamType;
            subRoleParams.zOrder = i+1;
            subRoleParams.x      = 535;
            subRoleParams.y      = 50 + i * 320 + 10;
            subRoleParams.width  = 180;
            subRoleParams.height = 320;
            config.mixUsers.add(subRoleParams);
            i++;
        }
        mTRTCCloud.setMixTranscodingConfig(config);
    }

    /**
     * Matches on both user id and stream type and skips null entries. onUserVideoAvailable uses it
     * to avoid adding the same stream twice.
     */
    private boolean isContainVideoStream(String userId, int type) {
        for (TRTCVideoStream trtcVideoStream : mTRTCVideoStreams) {
            if (trtcVideoStream == null || trtcVideoStream.userId == null) {
                continue;
            }
            if (trtcVideoStream.userId.equals(userId) && trtcVideoStream.streamType == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes at most the first matching entry. If none matches, pos stays -1 and the list is
     * unchanged.
     */
    private void removeVideoStream(String userId, int streamType) {
        int pos = -1;
        for (int i = 0; i< mTRTCVideoStreams.size(); i++) {
            TRTCVideoStream trtcVideoStream = mTRTCVideoStreams.get(i);
            if (trtcVideoStream == null || trtcVideoStream.userId == null) {
                continue;
            }
            if (trtcVideoStream.userId.equals(userId) && trtcVideoStream.streamType == streamType) {
                pos = i;
                break;
            }
        }
        if (pos != -1) {
            mTRTCVideoStreams.remove(pos);
        }
    }

    /**
     * Holds the activity through a weak reference, so the SDK-held listener does not keep a
     * finished activity alive. Callbacks after collection do nothing.
     */
    private class TRTCCloudListenerImpl extends TRTCCloudListener {
        private WeakReference<VideoActivity> mWefActivity;

        public TRTCCloudListenerImpl(VideoActivity activity) {
            mWefActivity = new WeakReference<>(activity);
        }

        @Override
        public void onEnterRoom(long result) {
            super.onEnterRoom(result);
            VideoActivity activity = mWefActivity.get();
            // A non-negative result counts as joined and a negative one as failed.
            if (activity != null && result >= 0) {
                Log.e("\u817e\u8baf\u5b9e\u65f6\u97f3\u89c6\u9891", "\u52a0\u5165\u623f\u95f4\u6210\u529f");
                activity.videoBtn6.setEnabled(true);
                // type must become 2 before initview, so the buttons take their in-call roles.
                activity.type = 2;//进入通话
                VideoActivity.this.setVoiceTimes();
                activity.initview();
                activity.initStart(true);
                activity.updateCloudMixtureParams();
            } else if (activity != null) {
                Log.e("\u817e\u8baf\u5b9e\u65f6\u97f3\u89c6\u9891", "\u52a0\u5165\u623f\u95f4\u5931\u8d25");
                activity.exitRoom();
            }
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            Log.e("\u817e\u8baf\u5b9e\u65f6\u97f3\u89c6\u9891", "\u9519\u8bef" + errMsg + "[" + errCode + "]");
            VideoActivity activity = mWefActivity.get();
            if (activity != null) {
                activity.exitRoom();
                activity.finish();
            }
        }

        @Override
        public void onUserExit(String userId, int reason) {
            super.onUserExit(userId, reason);
            Log.e("\u817e\u8baf\u5b9e\u65f6\u97f3\u89c6\u9891",
                    "\u79bb\u5f00\u623f\u95f4\u7528\u6237" + userId + "\u539f\u56e0" + reason);
            VideoActivity activity = mWefActivity.get();
            if (activity != null) {
                // Stops both of the departed user's streams, returns both views to the layout,
                // then recomputes the mix.
                activity.mTRTCCloud.stopRemoteView(userId);
                activity.mTRTCCloud.stopRemoteSubStreamView(userId);
                activity.mTRTCVideoLayout.recyclerCloudViewView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
                activity.mTRTCVideoLayout.recyclerCloudViewView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB);
                activity.updateCloudMixtureParams();
            }
        }

        @Override
        public void onUserEnter(String userId) {
            VideoActivity activity = mWefActivity.get();
            Log.e("\u817e\u8baf\u5b9e\u65f6\u97f3\u89c6\u9891", "\u4e3b\u64ad\u8fdb\u5165==\u7528\u6237" + userId);
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            super.onUserVideoAvailable(userId, available);
            Log.e("\u817e\u8baf\u5b9e\u65f6\u97f3\u89c6\u9891",
                    "\u4e3b\u64ad\u8fdb\u5165\u540e\u6e32\u67d3==\u7528\u6237" + userId + "==" + available);
            VideoActivity activity = mWefActivity.get();
            TRTCVideoStream videoStream = new TRTCVideoStream();
            videoStream.userId = userId;
            videoStream.streamType = TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG;
            if (activity != null) {
                // available decides whether rendering starts or stops. The list is then kept in
                // step with it before the mix is recomputed.
                activity.startSDKRender(userId, available, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
                if (available) {
                    if (!activity.isContainVideoStream(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)) {
                        activity.mTRTCVideoStreams.add(videoStream);
                    }
                } else {
                    activity.removeVideoStream(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
                }
                activity.updateCloudMixtureParams();
            }
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
            Log.e("\u817e\u8baf\u5b9e\u65f6\u97f3\u89c6\u9891",
                    "\u7f51\u7edc\u884c\u8d28\u91cf\u56de\u8c03==\u4e0a\u884c\u7f51\u7edc\u8d28\u91cf="
                    + localQuality.quality + "\u4e0b\u884c\u7f51\u7edc\u8d28\u91cf" + remoteQuality.toString());
        }

        @Override
        public void onExitRoom(int reason) {
            super.onExitRoom(reason);
            Log.e("\u817e\u8baf\u5b9e\u65f6\u97f3\u89c6\u9891", "\u9000\u51fa\u623f\u95f4==" + reason);
            VideoActivity activity = mWefActivity.get();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * One remote stream, identified by user id together with stream type.
     */
    private static class TRTCVideoStream {
        public String userId;
        public int streamType;
    }

    /**
     * Sets the main stream's encoder to portrait at 15 fps and 1250 kbps, and sets the network QoS
     * mode and preference. encSmallParam is built but passed with enableSmall false, so no small
     * stream is encoded. Remote big streams are requested first.
     */
    private void setTRTCCloudParam()
    {
        //视频分辨率：1280 * 720
        //视频帧率：15fps
        //视频码率：1250kbps
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolution = 112;
        encParam.videoFps        = 15;
        encParam.videoBitrate    = 1250;
        encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        mTRTCCloud.setVideoEncoderParam(encParam);

        //QOS控制模式和弱网下的画质偏好
        TRTCCloudDef.TRTCNetworkQosParam qosParam = new TRTCCloudDef.TRTCNetworkQosParam();
        qosParam.controlMode = 1;
        qosParam.preference  = 2;
        mTRTCCloud.setNetworkQosParam(qosParam);

        //小流的视频编码参数：
        TRTCCloudDef.TRTCVideoEncParam encSmallParam = new TRTCCloudDef.TRTCVideoEncParam();
        encSmallParam.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_90;
        encSmallParam.videoFps        = 15;
        encSmallParam.videoBitrate    = 100;
        encSmallParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;

        //是否开启小画面编码
        boolean enableSmall = false;
        mTRTCCloud.enableEncSmallVideoStream(enableSmall, encSmallParam);

        //优先接收大画面
        mTRTCCloud.setPriorRemoteVideoStreamType(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
    }
}
