package com.brivetra.dating.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetra.dating.MyApp;
import com.brivetra.dating.R;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.EventDto;
import com.brivetra.dating.bean.SodokuBean;
import com.brivetra.dating.chatframe.activity.ChatTextActivity;
import com.brivetra.dating.dialog.CharmDialog;
import com.brivetra.dating.mvp.contract.MainContract;
import com.brivetra.dating.mvp.impl.MainPresenterImpl;
import com.brivetra.module_utils.base.BaseFragment;
import com.brivetra.module_utils.bean.MainBean;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.gson.GsonUtil;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面底部标签：首页 动态 消息 我的
 * Tab 1 is HomePageFrame for Sex 1 and HoneyFrame otherwise; for the latter the honey bar
 * (accept voice / accept video / service) shows above it. Logs in to IM, loads the app settings
 * (setParams) and keeps them in SpUtils, and shows the one-click greeting dialog (setSudoku).
 */
public class MainFrame extends BaseFragment<MainPresenterImpl> implements MainContract.MainView {
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    @BindView(R.id.main_img1)
    ImageView mainImg1;
    @BindView(R.id.main_txt1)
    TextView mainTxt1;
    @BindView(R.id.main_btn1)
    LinearLayout mainBtn1;
    @BindView(R.id.main_img2)
    ImageView mainImg2;
    @BindView(R.id.main_txt2)
    TextView mainTxt2;
    @BindView(R.id.main_btn2)
    LinearLayout mainBtn2;
    @BindView(R.id.main_img3)
    ImageView mainImg3;
    @BindView(R.id.main_txt3)
    TextView mainTxt3;
    @BindView(R.id.main_btn3)
    LinearLayout mainBtn3;
    @BindView(R.id.main_msg)
    TextView mainMsg;
    @BindView(R.id.main_img4)
    ImageView mainImg4;
    @BindView(R.id.main_txt4)
    TextView mainTxt4;
    @BindView(R.id.main_btn4)
    LinearLayout mainBtn4;
    @BindView(R.id.honey_seek_viceo)
    TextView honeySeekViceo;
    @BindView(R.id.honey_seek_video)
    TextView honeySeekVideo;
    @BindView(R.id.honey_service)
    TextView honeyService;
    @BindView(R.id.main_tab)
    LinearLayout mainTab;
    @BindView(R.id.main_relay)
    RelativeLayout mainRelay;

    private HomePageFrame homePageFrame;
    private HoneyFrame honeyFrame;
    private DynamicFrame dynamicFrame;
    private ChatFrame chatFrame;
    private MinFrame minFrame;
    private List<Fragment> fragments = new ArrayList<>();
    /*已添加的标签页*/
    private boolean[] added = new boolean[4];
    private int position = -1;
    /*首页当前是否视频标签，及视频的用户*/
    private boolean isvideo;
    private int uid;
    /*菜单只设置一次*/
    private boolean isParams;
    /*菜单到达前点击的标签页*/
    private int pendingTab = -1;
    private int canVoice;
    private int canVideo;
    private MainBean.ContactWayBean contactWay;
    private CharmDialog charmDialog;
    private OnItemSelect onItemSelect;

    /**
     * Told whether the video tab of the home page is on screen, and whose video it shows.
     */
    public interface OnItemSelect {
        void Select(boolean isvideo, int uid);
    }

    public void setOnItemSelect(OnItemSelect onItemSelect) {
        this.onItemSelect = onItemSelect;
    }

    /**
     * 一键魅力
     */
    public void setSudoku() {
        if (mPresenter != null) {
            mPresenter.setSudoku();
        }
    }

    @Override
    protected MainPresenterImpl createPresenter() {
        return new MainPresenterImpl();
    }

    @Override
    protected int setLayout() {
        return R.layout.frame_main;
    }

    @Override
    protected void init() {
        // IM login; incoming calls open the call screens only once the main screen is up.
        mPresenter.LoginTen(SpUtils.getInt(mActivity, Constant.Uid) + "", SpUtils.getStr(mActivity, Constant.UserSig));
        MyApp.First = true;
        EventBus.getDefault().register(this);
        if (SpUtils.getInt(mActivity, Constant.Sex) == 1) {
            homePageFrame = new HomePageFrame();
            homePageFrame.setSetSelect((select, userid) -> {
                isvideo = select;
                uid = userid;
                if (position == 0 && onItemSelect != null) {
                    onItemSelect.Select(select, userid);
                }
            });
            fragments.add(homePageFrame);
        } else {
            honeyFrame = new HoneyFrame();
            fragments.add(honeyFrame);
        }
        dynamicFrame = new DynamicFrame();
        chatFrame = new ChatFrame();
        minFrame = new MinFrame();
        fragments.add(dynamicFrame);
        fragments.add(chatFrame);
        fragments.add(minFrame);

        int myid = SpUtils.getInt(mActivity, Constant.Uid);
        honeySeekViceo.setOnClickListener(v -> mPresenter.setVioce(myid, canVoice == 1 ? 0 : 1));
        honeySeekVideo.setOnClickListener(v -> mPresenter.setVideo(myid, canVideo == 1 ? 0 : 1));
        honeyService.setOnClickListener(v -> {
            if (contactWay != null) {
                showStart(ChatTextActivity.class, 1, contactWay.getService_id() + "");
            }
        });

        setTab(0);
        setMsgNum();
        mPresenter.setParams();
        mPresenter.setSudoku();
    }

    /**
     * Shows tab pos; a tab's fragment is added the first time it is shown, so DynamicFrame and
     * ChatFrame get their menus (ParamsSuccess) before their init; a tap on either before the
     * menus come waits for them.
     */
    private void setTab(int pos) {
        if (pos == position) return;
        if (!isParams && (pos == 1 || pos == 2)) {
            pendingTab = pos;
            return;
        }
        position = pos;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (added[i]) transaction.hide(fragments.get(i));
        }
        if (!added[pos]) {
            added[pos] = true;
            transaction.add(R.id.main_frame, fragments.get(pos));
        }
        transaction.show(fragments.get(pos)).commit();

        mainBtn1.setSelected(pos == 0);
        mainBtn2.setSelected(pos == 1);
        mainBtn3.setSelected(pos == 2);
        mainBtn4.setSelected(pos == 3);
        mainRelay.setVisibility(honeyFrame != null && pos == 0 ? View.VISIBLE : View.GONE);
        // The feed plays only while the home page's video tab is on screen.
        if (isvideo) {
            EventDto dto = new EventDto();
            dto.setCode(pos == 0 ? 2222 : 1111);
            EventBus.getDefault().post(dto);
        }
        if (onItemSelect != null) {
            onItemSelect.Select(pos == 0 && isvideo, uid);
        }
    }

    @OnClick({R.id.main_btn1, R.id.main_btn2, R.id.main_btn3, R.id.main_btn4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_btn1:
                setTab(0);
                break;
            case R.id.main_btn2:
                setTab(1);
                break;
            case R.id.main_btn3:
                setTab(2);
                break;
            case R.id.main_btn4:
                setTab(3);
                break;
        }
    }

    /**
     * 未读消息数
     */
    private void setMsgNum() {
        long num = 0;
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            num += conversation.getUnreadMessageNum();
        }
        mainMsg.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
        mainMsg.setText(num + "");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mainMsg != null) setMsgNum();
    }

    /**
     * 0 conversations refreshed and 2 new messages update the badge; 4 (account switched) logs in
     * to IM as the new user and reloads every tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventDto eventDto) {
        if (eventDto.getCode() == 0 || eventDto.getCode() == 2) {
            setMsgNum();
        } else if (eventDto.getCode() == 4) {
            mPresenter.LoginTen(SpUtils.getInt(mActivity, Constant.Uid) + "", SpUtils.getStr(mActivity, Constant.UserSig));
            mPresenter.setParams();
            if (homePageFrame != null) homePageFrame.refreshFragments();
            if (honeyFrame != null) honeyFrame.refreshFragments();
            dynamicFrame.refreshFragments();
            chatFrame.refreshFragments();
            minFrame.setMinPost();
        }
    }

    /**
     * Stores the settings the other screens read from SpUtils (report reasons, contact way,
     * notice and do-not-disturb flags, face-auth config) and hands the menus to the tabs once.
     */
    @Override
    public void ParamsSuccess(MainBean bean) {
        SpUtils.put(mActivity, Constant.Report, GsonUtil.GsonString(bean.getReport_reason_list()));
        SpUtils.put(mActivity, Constant.About, GsonUtil.GsonString(bean.getContact_way()));
        MainBean.NoticeConfigBean notice = bean.getNotice_config();
        if (notice != null) {
            SpUtils.put(mActivity, Constant.Msg_Sound, notice.getMsg_notice_sound());
            SpUtils.put(mActivity, Constant.Msg_Shock, notice.getMsg_notice_shock());
            SpUtils.put(mActivity, Constant.Call_Sound, notice.getCall_notice_sound());
            SpUtils.put(mActivity, Constant.Call_Shock, notice.getCall_notice_shock());
            SpUtils.put(mActivity, Constant.Call_Disturb, notice.getNot_disturb_enable());
            SpUtils.put(mActivity, Constant.Call_Follow, notice.getNot_disturb_user());
            SpUtils.put(mActivity, Constant.Msg_Start_Time, notice.getNot_disturb_starttime());
            SpUtils.put(mActivity, Constant.Msg_End_Time, notice.getNot_disturb_endtime());
        }
        if (bean.getUser_auth_config() != null) {
            SpUtils.put(mActivity, Constant.Wxx_Fc, bean.getUser_auth_config().getWxx_fc());
            SpUtils.put(mActivity, Constant.Face_Compare_Dif, bean.getUser_auth_config().getFace_compare_dif());
        }
        contactWay = bean.getContact_way();
        canVoice = bean.getCan_voice();
        canVideo = bean.getCan_video();
        honeySeekViceo.setSelected(canVoice == 1);
        honeySeekVideo.setSelected(canVideo == 1);
        if (!isParams) {
            isParams = true;
            if (homePageFrame != null) {
                homePageFrame.setHomeList(bean.getHome_top_menu(), bean.getHome_recommend_menu());
            } else {
                honeyFrame.setHoneyList(bean.getHome_top_menu(), bean.getHome_recommend_menu());
            }
            dynamicFrame.setDynamicList(bean.getDynamic_menu());
            chatFrame.setChatList(bean.getTop_user_list());
            if (pendingTab >= 0) setTab(pendingTab);
        }
    }

    @Override
    public void SudokuSuccess(SodokuBean data) {
        if (charmDialog != null && charmDialog.isShowing()) {
            charmDialog.setSodokuBean(data);
            return;
        }
        charmDialog = new CharmDialog(mActivity, data);
        charmDialog.setOnCharmClick(new CharmDialog.OnCharmClick() {
            @Override
            public void OnCustom() {
            }

            @Override
            public void OnSerf() {
                mPresenter.setSudoku();
            }
        });
        charmDialog.show();
    }

    @Override
    public void VioceSuccess(List<NullBean> data) {
        canVoice = canVoice == 1 ? 0 : 1;
        honeySeekViceo.setSelected(canVoice == 1);
    }

    @Override
    public void VideoSuccess(List<NullBean> data) {
        canVideo = canVideo == 1 ? 0 : 1;
        honeySeekVideo.setSelected(canVideo == 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
