/*
 * Shows notification settings: six on/off flags, where 1 means on, plus a do-not-disturb time
 * window, all loaded from SpUtils in init and drawn as yes/no icons. A tap does not change a flag
 * itself; it asks the presenter to set the opposite value for that key. NoticeSuccess then flips,
 * saves and redraws the flag named by the returned key. The time window is picked in
 * SelectTimeDialog and sent under the Call_Disturb key, with istime telling NoticeSuccess not to
 * flip that flag.
 */
package com.brivetra.dating.minframe.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetra.dating.R;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.dialog.SelectTimeDialog;
import com.brivetra.dating.mvp.contract.NoticeContract;
import com.brivetra.dating.mvp.impl.NoticePresenterImpl;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.cache.SpUtils;

import java.util.List;

public class NoticeActivity extends BaseActivity<NoticePresenterImpl> implements NoticeContract.NoticeView {

    @BindView(R.id.notice_back)
    TextView noticeBack;
    @BindView(R.id.notice_msg_sound)
    ImageView noticeMsgSound;
    @BindView(R.id.notice_msg_shock)
    ImageView noticeMsgShock;
    @BindView(R.id.notice_call_shock)
    ImageView noticeCallShock;
    @BindView(R.id.notice_call_sound)
    ImageView noticeCallSound;
    @BindView(R.id.notice_call_disturb)
    ImageView noticeCallDisturb;
    @BindView(R.id.notice_call_time)
    TextView noticeCallTime;
    @BindView(R.id.notice_call_follow)
    ImageView noticeCallFollow;
    @BindView(R.id.notice_relay)
    RelativeLayout noticeRelay;
    /**
     * Each flag mirrors the stored setting: 1 is on, and any other value is drawn and sent as off.
     */
    private int msg_sound,msg_shock,call_shock,call_sound,call_disturb,call_follow;
    /**
     * on and off are the values sent to the presenter; startime and endtime hold the
     * do-not-disturb window.
     */
    private String on = "on",off = "off",startime,endtime;
    /**
     * True while the latest Call_Disturb request came from the time dialog rather than from the
     * toggle.
     */
    private boolean istime;

    @Override
    protected int setLayout() {
        return R.layout.activity_notice;
    }

    @Override
    protected NoticePresenterImpl createPresenter() {
        return new NoticePresenterImpl();
    }

    @Override
    protected void init() {
        msg_sound = SpUtils.getInt(this, Constant.Msg_Sound);
        msg_shock = SpUtils.getInt(this,Constant.Msg_Shock);
        call_shock = SpUtils.getInt(this,Constant.Call_Shock);
        call_sound = SpUtils.getInt(this,Constant.Call_Sound);
        call_disturb = SpUtils.getInt(this,Constant.Call_Disturb);
        call_follow = SpUtils.getInt(this,Constant.Call_Follow);
        startime = SpUtils.getStr(this, Constant.Msg_Start_Time);
        endtime = SpUtils.getStr(this,Constant.Msg_End_Time);

        noticeMsgSound.setImageResource(msg_sound == 1 ? R.mipmap.appointment_yes:R.mipmap.appointment_no);
        noticeMsgShock.setImageResource(msg_shock == 1 ? R.mipmap.appointment_yes:R.mipmap.appointment_no);
        noticeCallShock.setImageResource(call_shock == 1 ? R.mipmap.appointment_yes:R.mipmap.appointment_no);
        noticeCallSound.setImageResource(call_sound == 1 ? R.mipmap.appointment_yes:R.mipmap.appointment_no);
        noticeCallDisturb.setImageResource(call_disturb == 1 ? R.mipmap.appointment_yes:R.mipmap.appointment_no);
        // The time row is visible only while do-not-disturb is on.
        noticeRelay.setVisibility(call_disturb == 1 ? View.VISIBLE:View.GONE);
        // The label joins start and end with the separator 一.
        noticeCallTime.setText(startime+"一"+endtime);
        noticeCallFollow.setImageResource(call_follow == 1 ? R.mipmap.appointment_yes:R.mipmap.appointment_no);

    }

    @OnClick({R.id.notice_back, R.id.notice_msg_sound, R.id.notice_msg_shock, R.id.notice_call_shock, R.id.notice_call_sound, R.id.notice_call_disturb, R.id.notice_call_time,R.id.notice_call_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.notice_back:
                finish();
                break;
            case R.id.notice_msg_sound:
                // Each toggle sends the opposite of its current flag: msg_sound 1 sends "off", and
                // any other value sends "on". The flag itself changes only in NoticeSuccess.
                mPresenter.setNotice(Constant.Msg_Sound,msg_sound==1?off:on,null,null);
                break;
            case R.id.notice_call_follow:
                mPresenter.setNotice(Constant.Call_Follow,call_follow==1?off:on,null,null);
                break;
            case R.id.notice_msg_shock:
                mPresenter.setNotice(Constant.Msg_Shock,msg_shock==1?off:on,null,null);
                break;
            case R.id.notice_call_shock:
                mPresenter.setNotice(Constant.Call_Shock,call_shock==1?off:on,null,null);
                break;
            case R.id.notice_call_sound:
                mPresenter.setNotice(Constant.Call_Sound,call_sound==1?off:on,null,null);
                break;
            case R.id.notice_call_disturb:
                // istime false makes NoticeSuccess flip call_disturb, and the current window is
                // sent along with the new state.
                istime = false;
                mPresenter.setNotice(Constant.Call_Disturb,call_disturb==1?off:on,startime,endtime);
                break;
            case R.id.notice_call_time:
                // Set before the dialog opens, so the following success keeps call_disturb as it
                // is.
                istime = true;
                SelectTimeDialog selectTimeDialog = new SelectTimeDialog(this, new SelectTimeDialog.OnClickSelect() {
                    @Override
                    public void OnTime(String start, String stop) {
                        // The window and label change at once, before the server replies; the
                        // window is saved only in NoticeSuccess.
                        startime = start;
                        endtime = stop;
                        noticeCallTime.setText(startime+"一"+endtime);
                        // Sends the unchanged state, 1 as "on" and anything else as "off", since
                        // only the window is being replaced.
                        mPresenter.setNotice(Constant.Call_Disturb,call_disturb==1?on:off,startime,endtime);
                    }
                });
                selectTimeDialog.show();
                break;
        }
    }


    @Override
    public void NoticeSuccess(List<NullBean> nullBeans, String key) {
        // key names the setting the presenter just changed. Each branch flips its flag (1 becomes
        // 0, any other value becomes 1), saves it and redraws its icon.
        if (key.equals(Constant.Msg_Sound)){
            msg_sound = msg_sound == 1 ? 0:1;
            SpUtils.put(this,Constant.Msg_Sound,msg_sound);
            noticeMsgSound.setImageResource(msg_sound == 1 ? R.mipmap.appointment_yes:R.mipmap.appointment_no);
        }else if(key.equals(Constant.Msg_Shock)){
            msg_shock = msg_shock==1?0:1;
            SpUtils.put(this,Constant.Msg_Shock,msg_shock);
            noticeMsgShock.setImageResource(msg_shock == 1 ? R.mipmap.appointment_yes:R.mipmap.appointment_no);
        }else if(key.equals(Constant.Call_Shock)){
            call_shock = call_shock==1?0:1;
            SpUtils.put(this,Constant.Call_Shock,call_shock);
            noticeCallShock.setImageResource(call_shock == 1 ? R.mipmap.appointment_yes:R.mipmap.appointment_no);
        }else if(key.equals(Constant.Call_Sound)){
            call_sound = call_sound==1?0:1;
            SpUtils.put(this,Constant.Call_Sound,call_sound);
            noticeCallSound.setImageResource(call_sound == 1 ? R.mipmap.appointment_yes:R.mipmap.appointment_no);
        }else if(key.equals(Constant.Call_Disturb)){
            // A toggle request flips the flag and a time request keeps it. Both then save the
            // flag, refresh the icon, the row's visibility and the label, and save the window.
            if (!istime){
                call_disturb = call_disturb==1?0:1;
            }
            SpUtils.put(this,Constant.Call_Disturb,call_disturb);
            noticeCallDisturb.setImageResource(call_disturb == 1 ? R.mipmap.appointment_yes:R.mipmap.appointment_no);
            noticeRelay.setVisibility(call_disturb == 1 ? View.VISIBLE:View.GONE);
            noticeCallTime.setText(startime+"一"+endtime);
            SpUtils.put(this,Constant.Msg_Start_Time,startime);
            SpUtils.put(this, Constant.Msg_End_Time,endtime);
        }else if(key.equals(Constant.Call_Follow)){
            call_follow = call_follow==1?0:1;
            SpUtils.put(this,Constant.Call_Follow,call_follow);
            noticeCallFollow.setImageResource(call_follow == 1 ? R.mipmap.appointment_yes:R.mipmap.appointment_no);
        }
    }
}
