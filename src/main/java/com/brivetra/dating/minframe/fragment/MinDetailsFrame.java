/*
 * Shows a user's profile page: a header with avatar, name, ID/age/country line, badges and a
 * follow/edit/blacklist button, a tab strip over a pager of child pages, and, for other users, a
 * bottom bar for gifts, text chat and voice or video calls. The host calls setUidType first; init,
 * setMenuVisibility or setMinDetails then ask the presenter for details, and MinDetailsSuccess
 * fills the header and rebuilds the pages, whose layout depends on the profile's sex. Follow,
 * blacklist, call checks and photo uploads go through the presenter and return through the
 * Success/Failed callbacks, which update local flags and redraw. Comparing uid with the stored
 * logged-in uid decides own-profile versus other behaviour throughout.
 */
package com.brivetra.dating.minframe.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.ReportActivity;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.ChatSysBean;
import com.brivetra.dating.bean.DetailsBean;
import com.brivetra.dating.bean.PhotoBean;
import com.brivetra.dating.bean.SevenBean;
import com.brivetra.dating.chatframe.activity.ChatTextActivity;
import com.brivetra.dating.chatframe.activity.VideoActivity;
import com.brivetra.dating.chatframe.activity.VoiceActivity;
import com.brivetra.dating.dialog.GiftDialog;
import com.brivetra.dating.dialog.MoneyDialog;
import com.brivetra.dating.dialog.SelectDialog;
import com.brivetra.dating.dialog.ShareDialog;
import com.brivetra.dating.dynamicframe.activity.SendDynamicActivity;
import com.brivetra.dating.homepageframe.activity.SendVideoActivity;
import com.brivetra.dating.manager.ShareManager;
import com.brivetra.dating.minframe.activity.EditDataActivity;
import com.brivetra.dating.mvp.contract.MinDetailsContract;
import com.brivetra.dating.mvp.impl.MinDetailsPresenterImpl;
import com.brivetra.dating.utils.ChatUtils;
import com.brivetra.module_utils.base.BaseFragment;
import com.brivetra.module_utils.bean.MainBean;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.customview.ScaleTabLayout;
import com.brivetra.module_utils.gson.GsonUtil;
import com.brivetra.module_utils.imge.GlideUtils;
import com.brivetra.module_utils.permission.PermissionPresenter;
import com.brivetra.module_utils.permission.PermissionView;
import com.brivetra.module_utils.picture.PictureUtils;
import com.brivetra.module_utils.utils.DensityUtil;
import com.brivetra.module_utils.utils.DrawUtils;
import com.brivetra.module_utils.utils.Utils;
import com.brivetra.module_utils.viewpage.CustomViewPager;
import com.brivetra.module_utils.viewpage.FramePagerAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tencent.imsdk.TIMMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人资料界面
 */
public class MinDetailsFrame extends BaseFragment<MinDetailsPresenterImpl> implements MinDetailsContract.MinDetailsView, SelectDialog.setOnClickItem, PermissionView {

    @BindView(R.id.min_details_appbar)
    AppBarLayout minDetailsAppbar;
    @BindView(R.id.min_details_back)
    ImageView minDetailsBack;
    @BindView(R.id.min_details_add)
    TextView minDetailsAdd;
    @BindView(R.id.min_details_details)
    RelativeLayout minDetailsDetails;
    @BindView(R.id.min_details_stab)
    ScaleTabLayout minDetailsStab;
    @BindView(R.id.min_details_viewpager)
    CustomViewPager minDetailsViewPager;
    @BindView(R.id.min_details_clay)
    ConstraintLayout minDetailsClay;
    @BindView(R.id.min_details_bottom1)
    TextView minDetailsBottom1;
    @BindView(R.id.min_details_bottom2)
    TextView minDetailsBottom2;
    @BindView(R.id.min_details_bottom3)
    TextView minDetailsBottom3;
    @BindView(R.id.min_details_bottom4)
    TextView minDetailsBottom4;
    @BindView(R.id.min_details_img)
    ImageView minDetailsImg;
    @BindView(R.id.min_details_vip)
    ImageView minDetailsVip;
    @BindView(R.id.min_details_certified)
    ImageView minDetailsCertified;
    @BindView(R.id.min_details_name)
    TextView minDetailsName;
    @BindView(R.id.min_details_number)
    TextView minDetailsNumber;
    @BindView(R.id.min_details_more)
    ImageView minDetailsMore;
    @BindView(R.id.min_details_follow)
    TextView minDetailsFollow;
    /**
     * Last profile delivered to MinDetailsSuccess; Item and ActionSuccess dereference it, so they
     * rely on a details response having arrived.
     */
    private DetailsBean detailsBean;
    private MeansFrame meansFrame;//资料
    private DTFrame dtFrame;//动态
    private AlbumFrame albumFrame;//相册
    private VideoFrame videoFrame;//视频
    private FramePagerAdapter framePagerAdapter;
    /**
     * Null until setUidType runs; init and setMenuVisibility skip loading while it is null.
     * Comparisons with the int from SpUtils unbox it.
     */
    private Integer uid;
    /**
     * Holds one of Constant.Profile, Video, Dynamic or Photo. The host sets it, setMinDetailsAdd
     * rewrites it on every page change, and onAuthSuccess reads it to decide what the add button
     * opens.
     */
    private String tab = "";
    private int isBlackList;//是否拉黑
    private int isfollowed;//是否关注
    /**
     * Set when the follow button opens EditDataActivity so the next MinDetailsSuccess leaves the
     * app bar where it is; setMinDetailsStab resets it to false.
     */
    public boolean isedit = false;//是否进入了编辑资料
    /**
     * Initial app bar state for tabs other than Profile; the back button also uses it to choose
     * between the host callback and finishing the activity.
     */
    private boolean expanded;
    /**
     * A value of 1 removes the video page, which shifts the dynamic and album pages down one
     * position.
     */
    private int issex;//性别 1为男
    /**
     * Tab titles in the same order as fragments; the tags "0", "3", "1", "2" travel with the
     * titles, not with the positions.
     */
    private List<MainBean.MenuBean> mlist = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Keeps the pager's page change listener from being added again, since setMinDetailsStab runs
     * on every details response.
     */
    private boolean listenersAdded;//页面监听是否已添加

    /**
     * Only stores the target; nothing is loaded here. Loading happens later in init,
     * setMenuVisibility or setMinDetails.
     */
    public void setUidType(int uid, String tab, boolean expanded) {
        this.uid = uid;
        this.tab = tab;
        this.expanded = expanded;
    }

    /**
     * Re-requests the profile; the null check covers calls made before the presenter exists.
     */
    public void setMinDetails() {
        if (mPresenter != null) mPresenter.setMinDetails(uid);
    }

    /**
     * Runs when the fragment becomes the visible page of its host, so the profile is reloaded each
     * time it is shown.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible && uid != null && mActivity != null) {
            // Own profile gets no bottom padding; any other profile reserves 80dp so the pager's
            // last content is not covered by the bottom action bar shown on the next line.
            minDetailsViewPager.setPadding(0, 0, 0, uid == SpUtils.getInt(mActivity, Constant.Uid) ? 0 : DensityUtil.dp2px(80.0F));
            minDetailsClay.setVisibility(SpUtils.getInt(mActivity, Constant.Uid) == uid ? View.GONE : View.VISIBLE);
            mPresenter.setMinDetails(uid);
            ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) minDetailsAppbar.getLayoutParams()).getBehavior()).setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return true;
                }
            });
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.frame_min_details;
    }

    @Override
    protected MinDetailsPresenterImpl createPresenter() {
        return new MinDetailsPresenterImpl();
    }

    @Override
    protected void init() {
        if (uid != null && mActivity != null) {
            minDetailsViewPager.setPadding(0, 0, 0, uid == SpUtils.getInt(mActivity, Constant.Uid) ? 0 : DensityUtil.dp2px(80.0F));
            minDetailsClay.setVisibility(SpUtils.getInt(mActivity, Constant.Uid) == uid ? View.GONE : View.VISIBLE);
            mPresenter.setMinDetails(uid);
        }
    }

    /**
     * 请求成功回调
     */
    @Override
    public void MinDetailsSuccess(DetailsBean bean) {
        // After returning from editing, the app bar keeps its position; otherwise the Profile tab
        // always opens expanded and other tabs follow expanded. The false argument skips the
        // animation.
        if (!isedit && minDetailsAppbar != null) {
            minDetailsAppbar.setExpanded(tab.equals(Constant.Profile) ? true : expanded, false);//头部
        }
        // Must be stored before setMinDetailsStab, which reads issex to decide which pages exist.
        this.issex = bean.getSex();//性别
        this.setMinDetailsStab(bean);
        this.detailsBean = bean;
        this.isBlackList = bean.getIs_blacklist();//是否拉黑
        this.isfollowed = bean.getIs_followed();//是否关注
        // Caches nickname and avatar under keys formed by concatenating the uid with the key
        // constant, so each user gets separate entries.
        SpUtils.put(mActivity, uid + Constant.Name, bean.getNickname());
        SpUtils.put(mActivity, uid + Constant.Avatar, bean.getAvatar());
        GlideUtils.into(this, bean.getAvatar(), minDetailsImg);//头像
        minDetailsName.setText(bean.getNickname());
        //获用户性别
        Drawable drawable = DrawUtils.setDrawable(mActivity, 1 == bean.getSex() ? R.mipmap.boy : R.mipmap.girl);
        minDetailsName.setCompoundDrawables(null, null, drawable, null);
        //编号,年龄,国家
        minDetailsNumber.setText(getString(R.string.mindetails_number) + uid +
                (bean.getAge() == 0 ? "" : " , " + bean.getAge() + " " + getString(R.string.mindetails_age)) +
                (!Utils.isEmpty(bean.getCountry_name()) ? " , " + bean.getCountry_name() : ""));
        // For sex 1 the whole details row appears only for VIP and its certified badge is hidden;
        // otherwise the VIP icon follows is_vip, and the certified image is chosen from is_verify
        // while the badge stays hidden.
        if (bean.getSex() == 1) {
            if (bean.getIs_vip() == 0) {
                minDetailsDetails.setVisibility(View.GONE);
            } else {
                minDetailsDetails.setVisibility(View.VISIBLE);
                minDetailsCertified.setVisibility(View.GONE);
            }
        } else {
            minDetailsCertified.setVisibility(View.GONE);
            minDetailsCertified.setImageResource(bean.getIs_verify() == 0 ? R.mipmap.certified_no_ico : R.mipmap.certified_ico);
            minDetailsVip.setVisibility(bean.getIs_vip() == 0 ? View.GONE : View.VISIBLE);
        }
        // Redraws the follow button from the flags stored just above.
        setIsBlack();
    }

    /**
     * Three button states: own profile shows the edit label in blue on white, a blacklisted user
     * shows the blacklist label in red on white, and anyone else shows follow or followed in white
     * on the follow image.
     */
    private void setIsBlack() {
        if (uid == SpUtils.getInt(mActivity, Constant.Uid)) {
            minDetailsFollow.setBackgroundResource(R.color.white);
            minDetailsFollow.setText(R.string.mindetails_edit_details);
            minDetailsFollow.setTextColor(getColors(R.color.color_1772FF));
        } else {
            //用户是否黑名单 1是 0否
            if (isBlackList == 1) {
                minDetailsFollow.setBackgroundResource(R.color.white);
                minDetailsFollow.setText(R.string.mindetails_black);
                minDetailsFollow.setTextColor(getColors(R.color.color_ff2347));
            } else {
                minDetailsFollow.setText(getString(isfollowed == 0 ? R.string.mindetails_addfollow : R.string.mindetails_follow));
                minDetailsFollow.setBackgroundResource(R.mipmap.min_details_follow);
                minDetailsFollow.setTextColor(getColors(R.color.white));
            }
        }
    }

    /**
     * 设置滑动视图
     */
    private void setMinDetailsStab(DetailsBean bean) {
        // Rebuilds pages and titles from scratch on every details response, creating new child
        // fragments each time.
        fragments.clear();
        //根据不同的性别，加载不同的界面
        meansFrame = MeansFrame.newMeansFrame(bean.getUser_id(), bean);
        videoFrame = VideoFrame.newVideoFrame(bean.getUser_id());
        dtFrame = DTFrame.newDTFrame(bean.getUser_id());
        albumFrame = AlbumFrame.newAlbumFrame(bean.getUser_id());
        fragments.add(meansFrame);
        // Page order is Profile, Video (only when issex is not 1), Dynamic, Album, so a sex-1
        // profile has three pages and any other has four.
        if (issex != 1) fragments.add(videoFrame);
        fragments.add(dtFrame);
        fragments.add(albumFrame);
        mlist.clear();
        mlist.add(new MainBean.MenuBean(getString(R.string.mindetails_title1), "0"));
        if (issex != 1) mlist.add(new MainBean.MenuBean(getString(R.string.mindetails_title4), "3"));
        mlist.add(new MainBean.MenuBean(getString(R.string.mindetails_title2), "1"));
        mlist.add(new MainBean.MenuBean(getString(R.string.mindetails_title3), "2"));
        minDetailsStab.setTitleList(mlist);
        // Tapping a tab moves the pager and updates the add button and tab for that position.
        minDetailsStab.addOnScaleTabSelectedListener(new ScaleTabLayout.OnScaleTabSelectedListener() {
            @Override
            public void onScaleTabSelected(int oldPosition, int newPosition) {
                minDetailsStab.selectPosition(newPosition);
                minDetailsViewPager.setCurrentItem(newPosition);
                setMinDetailsAdd(newPosition);
            }
        });
        framePagerAdapter = new FramePagerAdapter(getChildFragmentManager(), fragments);
        minDetailsViewPager.setAdapter(framePagerAdapter);
        // A limit equal to the page count keeps every page alive, so switching tabs does not
        // rebuild them.
        minDetailsViewPager.setOffscreenPageLimit(fragments.size());
        // Swipes move the tab strip highlight and update the add button, mirroring the tab
        // listener above.
        if (!listenersAdded) minDetailsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                minDetailsStab.selectPosition(i);
                setMinDetailsAdd(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        listenersAdded = true;
        // Picks the opening page from tab. A sex-1 profile opened on Video lands on position 1,
        // which is its Dynamic page, and setMinDetailsAdd(1) then rewrites tab to Dynamic. A tab
        // matching none of the four branches leaves the position unset.
        if (tab.equals(Constant.Profile)) {//资料
            minDetailsStab.setDefaultSelectPosition(0);
            minDetailsViewPager.setCurrentItem(0);//应用相应的fragment
            setMinDetailsAdd(0);//隐藏
        } else if (tab.equals(Constant.Video)) {//视频
            minDetailsStab.setDefaultSelectPosition(1);
            minDetailsViewPager.setCurrentItem(1);//应用相应的fragment
            setMinDetailsAdd(1);
        } else if (tab.equals(Constant.Dynamic)) {//动态
            minDetailsStab.setDefaultSelectPosition(issex == 1 ? 1 : 2);
            minDetailsViewPager.setCurrentItem(issex == 1 ? 1 : 2);//应用相应的fragment
            setMinDetailsAdd(issex == 1 ? 1 : 2);
        } else if (tab.equals(Constant.Photo)) {//相册
            minDetailsStab.setDefaultSelectPosition(issex == 1 ? 2 : 3);
            minDetailsViewPager.setCurrentItem(issex == 1 ? 2 : 3);//应用相应的fragment
            setMinDetailsAdd(issex == 1 ? 2 : 3);
        }
        // Cleared here so later reloads restore the normal app bar handling.
        isedit = false;
    }

    /**
     * Maps a pager position to the tab constant and sets up the add button, which is shown only on
     * one's own profile and never on position 0. Example: a profile whose issex is not 1 at
     * position 2 sets tab to Dynamic with the dynamic icon and label.
     */
    private void setMinDetailsAdd(int position) {
        if (position == 0) {//隐藏
            tab = Constant.Profile;
            minDetailsAdd.setVisibility(View.GONE);
        } else if (position == 1) {//视频或动态
            tab = issex == 1 ? Constant.Dynamic : Constant.Video;
            minDetailsAdd.setVisibility(uid == SpUtils.getInt(mActivity, Constant.Uid) ? View.VISIBLE : View.GONE);
            minDetailsAdd.setCompoundDrawables(DrawUtils.setDrawable(mActivity, issex != 1 ? R.mipmap.min_video_img : R.mipmap.min_dynamic_img), null, null, null);
            minDetailsAdd.setText(mActivity.getString(issex != 1 ? R.string.min_video_btn : R.string.min_dynamic_add));
        } else if (position == 2) {//动态或相册
            tab = issex == 1 ? Constant.Photo : Constant.Dynamic;
            minDetailsAdd.setVisibility(uid == SpUtils.getInt(mActivity, Constant.Uid) ? View.VISIBLE : View.GONE);
            minDetailsAdd.setCompoundDrawables(DrawUtils.setDrawable(mActivity, issex == 1 ? R.mipmap.min_photo_img : R.mipmap.min_dynamic_img), null, null, null);
            minDetailsAdd.setText(mActivity.getString(issex == 1 ? R.string.min_photo_img : R.string.min_dynamic_add));
        } else if (position == 3) {//相册
            tab = Constant.Photo;
            minDetailsAdd.setVisibility(uid == SpUtils.getInt(mActivity, Constant.Uid) ? View.VISIBLE : View.GONE);
            minDetailsAdd.setCompoundDrawables(DrawUtils.setDrawable(mActivity, R.mipmap.min_photo_img), null, null, null);
            minDetailsAdd.setText(mActivity.getString(R.string.min_photo_img));
        }
    }

    @OnClick({R.id.min_details_add, R.id.min_details_follow, R.id.min_details_more, R.id.min_details_back, R.id.min_details_bottom1, R.id.min_details_bottom2, R.id.min_details_bottom3, R.id.min_details_bottom4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.min_details_follow://关注
                // On one's own profile this button opens the editor and marks isedit; for others
                // it toggles follow, and does nothing while the user is blacklisted.
                if (uid == SpUtils.getInt(mActivity, Constant.Uid)) {
                    isedit = true;
                    showStart(EditDataActivity.class);
                } else {
                    if (isBlackList == 0) {//0不是黑名单 1是黑名单
                        mPresenter.setAction(uid, isfollowed == 0 ? "add" : "cancel");
                    }
                }
                break;
            case R.id.min_details_add:
                // Asks for storage and camera access; the outcome arrives in onAuthSuccess or
                // onAuthFailure, which branch on the current tab.
                PermissionPresenter.getInstance()
                        .init(this)
                        .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .addPermission(Manifest.permission.CAMERA)
                        .requestPermissions(mActivity);
                break;
            case R.id.min_details_more:
                // For other users the list is blacklist toggle, report, share; for one's own
                // profile it is only share. These positions are the type values Item receives.
                List<String> list = new ArrayList<>();
                if (uid != SpUtils.getInt(mActivity, Constant.Uid)) {
                    list.add(getString(isBlackList == 0 ? R.string.dialog_mindetails_black : R.string.cancel_black_list));
                    list.add(getString(R.string.dialog_mindetails_jubao));
                }
                list.add(getString(R.string.dialog_mindetails_share));
                SelectDialog dialog = new SelectDialog(mActivity, R.color.color_1772FF, list);
                dialog.setOnClickItem(this::Item);
                dialog.show();
                break;
            case R.id.min_details_back:
                // An expanded page hands back to the host through onBackItem; otherwise the
                // hosting activity is closed.
                if (expanded) {
                    if (onBackItem != null) onBackItem.setItemSelelct();
                } else {
                    mActivity.finish();
                }
                break;
            case R.id.min_details_bottom1:
                // Gift dialog addressed to the viewed user's id as a string.
                GiftDialog giftDialog = new GiftDialog();
                giftDialog.setPeer(uid + "");
                giftDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogstyle_fuzzy);
                giftDialog.show(getChildFragmentManager(), "");
                break;
            case R.id.min_details_bottom2:
                showStart(ChatTextActivity.class, uid + "");
                break;
            case R.id.min_details_bottom3:
                // Both call buttons stay disabled until CallFailed or the IM send result in
                // CallSuccess re-enables them, so only one call check runs at a time.
                minDetailsBottom3.setEnabled(false);
                minDetailsBottom4.setEnabled(false);
                mPresenter.setCallCheck(uid + "", ChatUtils.VOICE);
                break;
            case R.id.min_details_bottom4:
                minDetailsBottom3.setEnabled(false);
                minDetailsBottom4.setEnabled(false);
                mPresenter.setCallCheck(uid + "", ChatUtils.VIDEO);
                break;
        }
    }

    @Override
    public void Item(int type) {
        // One's own menu holds only share, at index 0, so type is forced to 2 to reach the share
        // branch.
        if (uid == SpUtils.getInt(mActivity, Constant.Uid)) {
            type = 2;//自己的只有分享
        }
        switch (type) {
            case 0://加入或取消黑名单
                if (isBlackList == 0) {//0不是黑名单 1是黑名单
                    mPresenter.setBlack(detailsBean.getUser_id(), "add");
                } else {
                    mPresenter.setBlack(detailsBean.getUser_id(), "cancel");
                }
                break;
            case 1://举报
                showStart(ReportActivity.class, detailsBean.getUser_id());
                break;
            case 2://分享
                new ShareDialog(mActivity, detailsBean.getShare_info()).show();
                break;
        }
    }

    //关注成功回调
    @Override
    public void ActionSuccess(List<NullBean> nullBean) {
        // Follow state is flipped locally without reloading; 0 becomes 1 and the button shows the
        // followed label.
        if (uid != SpUtils.getInt(mActivity, Constant.Uid)) {
            detailsBean.setIs_followed(detailsBean.getIs_followed() == 0 ? 1 : 0);//用户是否关注
            minDetailsFollow.setText(getString(detailsBean.getIs_followed() == 0 ? R.string.mindetails_addfollow : R.string.mindetails_follow));
            isfollowed = detailsBean.getIs_followed();
            minDetailsFollow.setBackgroundResource(R.mipmap.min_details_follow);
            minDetailsFollow.setTextColor(getColors(R.color.white));
        }
    }

    //拉入、取消黑名单回调
    @Override
    public void BlackSuccess(List<NullBean> nullBean) {
        // The blacklist flag is toggled locally and the button is redrawn from it.
        // The black list screen that opened this profile reloads on an OK result.
        mActivity.setResult(Activity.RESULT_OK);
        // Unblocking falls back to the follow button drawn from the isfollowed value kept from the
        // last load or follow toggle.
        if (isBlackList == 0) {//0不是黑名单 1是黑名单
            isBlackList = 1;
            showToast(getString(R.string.toast_add_black));
            setIsBlack();
        } else {
            isBlackList = 0;
            showToast(getString(R.string.cancel_black_success));
            setIsBlack();
        }
    }

    @Override
    public void CallSuccess(ChatSysBean bean, String call_type) {
       //语音通话、视频通话
        bean.setStatus("1");
        bean.setSends_id(SpUtils.getInt(mActivity, Constant.Uid) + "");
        bean.setMeet_id(uid + "");
        // Alias used inside the callback to serialize the filled bean again for the call screen.
        ChatSysBean finalBean = bean;
        ChatUtils.setMsgCustom(ChatUtils.setTIM(uid + ""), mActivity, call_type, GsonUtil.GsonString(bean), call_type, new ChatUtils.OnImMsgClick() {
            @Override
            public void onSuccess(TIMMessage message) {
                // Only after the IM message is sent does the voice or video screen open, with
                // request code 0 and the bean as JSON; both the success and error paths re-enable
                // the call buttons.
                if (call_type.equals(ChatUtils.VOICE)) {//语音通话
                    showStart(VoiceActivity.class, 0, GsonUtil.GsonString(finalBean));
                } else {//视频通话
                    showStart(VideoActivity.class, 0, GsonUtil.GsonString(finalBean));
                }
                ChatUtils.romeMsg(message);
                minDetailsBottom3.setEnabled(true);
                minDetailsBottom4.setEnabled(true);
            }

            @Override
            public void onError(TIMMessage message, int code, String desc) {
                minDetailsBottom3.setEnabled(true);
                minDetailsBottom4.setEnabled(true);
            }

            @Override
            public void onSender(TIMMessage message) {

            }
        });
    }

    @Override
    public void CallFailed(String msg, int code) {
        // Code 3 shows the server message in a MoneyDialog; any other code shows it as a toast.
        if (code == 3) new MoneyDialog(mActivity, msg).show();
        else showToasts(msg);
        minDetailsBottom3.setEnabled(true);
        minDetailsBottom4.setEnabled(true);
    }

    @Override
    public void AddPhotoSuccess(List<PhotoBean> success) {
        // Refreshes the album page once the uploaded photos are saved.
        if (albumFrame != null) albumFrame.setAlbumList();//刷新相册
    }

    /**
     * 获取上传信息
     */
    @Override
    public void SevenSuccess(SevenBean sevenBean, File data, int i) {//获得上传信息后上传图片
        // Second upload step: upload info for image index i leads to the file upload. A null
        // response stops that image, so the count in ImgPathSuccess never reaches the selection
        // size and addPhoto is not sent.
        if (sevenBean != null) mPresenter.setImgPath(data, sevenBean, i);
    }

    /**
     * 上传图片
     */
    private List<PhotoBean> list = new ArrayList<>();
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Posts the final addPhoto call through a Handler bound to the creating thread's looper; the
     * message's what value is not read.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            mPresenter.addPhoto(GsonUtil.GsonString(list));
            return false;
        }
    });

    @Override
    public void ImgPathSuccess(String img, int i) {//上传图片成功回调
        list.add(new PhotoBean(img, i));
        if (list.size() == selectList.size()) handler.sendEmptyMessage(291);
    }

    /**
     * ---------------------选择图片并获取权限---------------------
     */
    @Override
    public void onAuthSuccess() {//添加视频动态图片
        if (tab.equals(Constant.Video)) {
            showResult(SendVideoActivity.class, 0x99);
        } else if (tab.equals(Constant.Dynamic)) {
            showResult(SendDynamicActivity.class, 0x98);
        } else if (tab.equals(Constant.Photo)) {
            PictureUtils.setSelectImgNine(mActivity, 827);//选择图片
        }
    }

    @Override
    public void onAuthFailure(String[] permissions) {
        showToast(getString(R.string.toast_permission));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // First upload step: clears earlier results, reads the picked images, and requests
            // upload info for each compressed file with its index.
            case 827://选择图片
                list.clear();
                selectList = PictureSelector.obtainMultipleResult(data);
                // An empty selection starts no upload, so addPhoto is never called.
                if (!selectList.isEmpty()) {
                    for (int i = 0; i < selectList.size(); i++) {
                        File imgPath = new File(selectList.get(i).getCompressPath());//需要上传的图片
                        mPresenter.setCosImg("photo", "image", imgPath, i);
                    }
                }
                break;
            // Results from the dynamic and video screens are passed to the child page that shows
            // them.
            case 0x98://添加动态
                if (dtFrame != null) dtFrame.onActivityResult(requestCode, resultCode, data);
                break;
            case 0x99://添加视频
                if (videoFrame != null) videoFrame.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the PermissionPresenter singleton that was initialized with this
        // fragment, which reports back through PermissionView.
        PermissionPresenter.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroyView() {
        // Calls onDestroy on each child page directly, clears the ShareManager singleton, deletes
        // the picture selector's cache files and destroys the permission presenter.
        super.onDestroyView();
        if (meansFrame != null) meansFrame.onDestroy();//资料
        if (dtFrame != null) dtFrame.onDestroy();//动态
        if (albumFrame != null) albumFrame.onDestroy();//相册
        if (videoFrame != null) videoFrame.onDestroy();//视频
        ShareManager.clearInstance();
        PictureFileUtils.deleteCacheDirFile(mActivity);
        PermissionPresenter.getInstance().destroy();//权限处理
    }

    /**
     * Host callback used only by the back button when expanded; it may be null, so the back button
     * checks it first.
     */
    private OnBackItem onBackItem;

    public void setOnBackItem(OnBackItem onBackItem) {
        this.onBackItem = onBackItem;
    }

    /**
     * Implemented by the host to react to the back button on an expanded page.
     */
    public interface OnBackItem {
        void setItemSelelct();
    }
}
