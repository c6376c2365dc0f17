/*
 * Plays one video passed in the "bean" extra and shows its owner's profile, with actions to like,
 * chat, send a gift, start a voice or video call, open the profile, or delete the video. Clicks go
 * to the presenter, whose callbacks PraiseSuccess, CallSuccess, CallFailed and DeleteSuccess
 * update the screen. The bean field is shared by init, the click handler and these callbacks, and
 * PraiseSuccess changes it in place. Call buttons are disabled when a call check starts and
 * re-enabled in CallFailed or once the follow-up IM message succeeds or fails.
 */
package com.brivetra.dating.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.brivetra.dating.MyApp;
import com.brivetra.dating.R;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.ChatSysBean;
import com.brivetra.dating.bean.EventDto;
import com.brivetra.dating.bean.VideoListBean;
import com.brivetra.dating.chatframe.activity.ChatTextActivity;
import com.brivetra.dating.chatframe.activity.VideoActivity;
import com.brivetra.dating.chatframe.activity.VoiceActivity;
import com.brivetra.dating.custom.MyVideo;
import com.brivetra.dating.dialog.GiftDialog;
import com.brivetra.dating.dialog.MoneyDialog;
import com.brivetra.dating.dialog.SelectDialog;
import com.brivetra.dating.minframe.activity.MinDetailsActivity;
import com.brivetra.dating.mvp.contract.MyVideoContract;
import com.brivetra.dating.mvp.impl.MyVideoPresenterImpl;
import com.brivetra.dating.utils.ChatUtils;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.gson.GsonUtil;
import com.brivetra.module_utils.imge.GlideUtils;
import com.brivetra.module_utils.utils.DrawUtils;
import com.brivetra.module_utils.utils.Utils;
import com.tencent.imsdk.TIMMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyVideoActivity extends BaseActivity<MyVideoPresenterImpl> implements MyVideoContract.MyVideoView {

    @BindView(R.id.my_video_jzvd)
    MyVideo myVideoJzvd;
    @BindView(R.id.my_video_like)
    TextView myVideoLike;
    @BindView(R.id.my_video_take)
    ImageView myVideoTake;
    @BindView(R.id.my_video_gift)
    ImageView myVideoGift;
    @BindView(R.id.my_video_voice)
    TextView myVideoVoice;
    @BindView(R.id.my_video_video)
    TextView myVideoVideo;
    @BindView(R.id.my_video_head)
    ImageView myVideoHead;
    @BindView(R.id.my_video_txt)
    TextView myVideoTxt;
    @BindView(R.id.my_video_name)
    TextView myVideoName;
    @BindView(R.id.my_video_live)
    TextView myVideoLive;
    @BindView(R.id.my_video_sigin)
    TextView myVideoSigin;
    @BindView(R.id.my_video_back)
    TextView myVideoBack;
    @BindView(R.id.video_more)
    TextView videoMore;
    /**
     * Video and owner data from the intent; null when the extra is absent, in which case init
     * leaves the views unfilled.
     */
    private VideoListBean bean;

    @Override
    protected MyVideoPresenterImpl createPresenter() {
        return new MyVideoPresenterImpl();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_my_video;
    }

    @Override
    protected void init() {
        // A missing "number" extra reads as 0, which hides the more button and with it the delete
        // option.
        int number = getIntent().getIntExtra("number", 0);

        bean = (VideoListBean) getIntent().getSerializableExtra("bean");
        videoMore.setVisibility(number == 0 ? View.GONE : View.VISIBLE);
        if (bean != null) {
            // Playback uses the proxy URL built from the video URL, while Glide loads the
            // thumbnail from the original URL.
            String spurl = MyApp.getProxy(MyApp.mContext).getProxyUrl(bean.getUrl());
            MyVideo.setVideoImageDisplayType(0);
            myVideoJzvd.setUp(spurl, "");
            myVideoJzvd.startVideo();
            Glide.with(this).load(bean.getUrl()).into(myVideoJzvd.thumbImageView);
            GlideUtils.into(this, bean.getAvatar(), myVideoHead, 90);
            // An is_praise of 0 shows the plain like icon; any other value shows the liked one.
            myVideoLike.setCompoundDrawables(null, DrawUtils.setDrawable(this, bean.getIs_praise() == 0 ? R.mipmap.home_item_like : R.mipmap.home_item_like_is), null, null);
            myVideoLike.setText(bean.getPraise() + "");
            myVideoName.setText(bean.getNickname());
            // Example: sex 1, age "25", country "Spain" gives the boy string followed by " , 25 ,
            // Spain"; any other sex picks the girl string, and an age of "0" or an empty country
            // is left out.
            myVideoTxt.setText((bean.getSex() == 1 ? getString(R.string.honeylist_boy) : getString(R.string.honeylist_gril)) + ("0".equals(bean.getAge()) ? "" : " , " + bean.getAge()) + (Utils.isEmpty(bean.getCountry()) ? "" : " , " + bean.getCountry()));
            myVideoLive.setVisibility(bean.getIs_online() == 0 ? View.GONE : View.VISIBLE);
            myVideoSigin.setText(bean.getContent());

        }
    }

    @OnClick({R.id.my_video_like, R.id.my_video_take, R.id.my_video_gift, R.id.my_video_voice, R.id.my_video_video, R.id.my_video_head, R.id.my_video_back, R.id.video_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_video_like:
                // The liked flag and video id are sent. The local toggle happens only in
                // PraiseSuccess.
                mPresenter.setVideoPraise(bean.getIs_praise(), bean.getId());
                break;
            case R.id.my_video_take:
                int uid1 = bean.getUser_id();
                // The owner id goes to the text chat as a string, unlike the profile screen below,
                // which gets the int.
                showStart(ChatTextActivity.class, uid1 + "");
                break;
            case R.id.my_video_gift:
                if (bean != null) {
                    GiftDialog giftDialog = new GiftDialog();
                    giftDialog.setPeer(bean.getUser_id() + "");
                    giftDialog.setStyle(0, R.style.dialogstyle_fuzzy);
                    giftDialog.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.my_video_voice:
                if (bean != null) {
                    // The voice button stays disabled until CallFailed runs or the IM send started
                    // in CallSuccess finishes.
                    mPresenter.setCallCheck(bean.getUser_id() + "", ChatUtils.VOICE);
                    myVideoVoice.setEnabled(false);
                }
                break;
            case R.id.my_video_video:
                if (bean != null) {
                    // A video call disables both call buttons until the same callbacks re-enable
                    // them.
                    mPresenter.setCallCheck(bean.getUser_id() + "", ChatUtils.VIDEO);
                    myVideoVoice.setEnabled(false);
                    myVideoVideo.setEnabled(false);
                }
                break;
            case R.id.my_video_head:
                if (bean != null) {
                    showStart(MinDetailsActivity.class, bean.getUser_id());
                }
                break;
            case R.id.my_video_back:
                finish();
                break;
            case R.id.video_more:
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.toast_video_delete));
                SelectDialog selectDialog = new SelectDialog(this, R.color.red, list);
                // The dialog holds one entry, so any position means delete; DeleteSuccess then
                // closes the screen.
                selectDialog.setOnClickItem(new SelectDialog.setOnClickItem() {
                    @Override
                    public void Item(int position) {
                        mPresenter.setDelete(bean.getId());
                    }
                });
                selectDialog.show();
                break;
        }
    }

    @Override
    public void PraiseSuccess() {
        // The count is adjusted from the old flag before the flag flips: is_praise 0 with praise 5
        // becomes 1 and 6, and 1 with 6 becomes 0 and 5; swapping these two lines would move the
        // count the wrong way.
        bean.setPraise(bean.getIs_praise() == 0 ? bean.getPraise() + 1 : bean.getPraise() - 1);
        bean.setIs_praise(bean.getIs_praise() == 0 ? 1 : 0);
        myVideoLike.setCompoundDrawables(null, DrawUtils.setDrawable(this, bean.getIs_praise() == 0 ? R.mipmap.home_item_like : R.mipmap.home_item_like_is), null, null);
        myVideoLike.setText(bean.getPraise() + "");
        // Code 3333 carries the updated bean so EventBus subscribers can apply the new like state.
        EventDto dto = new EventDto();
        dto.setCode(3333);
        dto.setVideoListBean(bean);
        EventBus.getDefault().post(dto);
    }

    @Override
    public void CallSuccess(ChatSysBean bean, String call_type) {
        // The record gets status "1", the stored own uid as sender and the video owner as callee,
        // then goes as JSON in a custom IM message to that owner.
        bean.setStatus("1");
        bean.setSends_id(SpUtils.getInt(this, Constant.Uid) + "");
        bean.setMeet_id(this.bean.getUser_id() + "");
        ChatUtils.setMsgCustom(ChatUtils.setTIM(this.bean.getUser_id() + ""), this, call_type, GsonUtil.GsonString(bean), call_type, new ChatUtils.OnImMsgClick() {
            @Override
            public void onSuccess(TIMMessage timMessage) {
                // The call screen opens only after the message is sent, with the same JSON; voice
                // and video are told apart by the call_type string.
                if (call_type.equals(ChatUtils.VOICE))
                    showStart(VoiceActivity.class, 0, GsonUtil.GsonString(bean));
                else showStart(VideoActivity.class, 0, GsonUtil.GsonString(bean));
                ChatUtils.romeMsg(timMessage);
                myVideoVoice.setEnabled(true);
                myVideoVideo.setEnabled(true);
            }

            @Override
            public void onError(TIMMessage timMessage, int code, String errMsg) {
                myVideoVoice.setEnabled(true);
                myVideoVideo.setEnabled(true);
            }

            @Override
            public void onSender(TIMMessage timMessage) {

            }
        });

    }

    @Override
    public void CallFailed(String msg, int code) {
        myVideoVoice.setEnabled(true);
        myVideoVideo.setEnabled(true);
        // Error code 3 shows MoneyDialog with the message; other codes show a toast.
        if (code == 3)
            new MoneyDialog(this, msg).show();
        else showToasts(msg);
    }

    @Override
    public void DeleteSuccess() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd reports it handled the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players in onPause stops playback once the screen is left or covered.
        Jzvd.releaseAllVideos();
    }
}
