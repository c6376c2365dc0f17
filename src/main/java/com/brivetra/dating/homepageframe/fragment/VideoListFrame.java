/*
 * Shows a vertically paged feed of user videos, fetching pages through the presenter into a quick
 * adapter: the first page replaces the list and later pages are appended. The pager layout manager
 * reports which page settles and which page leaves. The fragment starts the player on the settled
 * page, queues it in videoList, and releases players when the current page goes. EventBus messages
 * pause playback, resume it, or refresh one row. Row buttons open the gift, profile and chat
 * screens, or run a call check whose success sends a custom IM message and opens the voice or
 * video call screen.
 */
package com.brivetra.dating.homepageframe.fragment;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetra.dating.R;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.ChatSysBean;
import com.brivetra.dating.bean.EventDto;
import com.brivetra.dating.bean.VideoListBean;
import com.brivetra.dating.chatframe.activity.ChatTextActivity;
import com.brivetra.dating.chatframe.activity.VideoActivity;
import com.brivetra.dating.chatframe.activity.VoiceActivity;
import com.brivetra.dating.custom.MyRecyclerView;
import com.brivetra.dating.custom.MyVideo;
import com.brivetra.dating.dialog.GiftDialog;
import com.brivetra.dating.dialog.MoneyDialog;
import com.brivetra.dating.homepageframe.adapter.HomeVideoAdapter;
import com.brivetra.dating.minframe.activity.MinDetailsActivity;
import com.brivetra.dating.mvp.contract.VideoListContract;
import com.brivetra.dating.mvp.impl.VideoListPresenterImpl;
import com.brivetra.dating.utils.ChatUtils;
import com.brivetra.module_utils.base.BaseFragment;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.gson.GsonUtil;
import com.brivetra.module_utils.recutils.PagerLayoutManager;
import com.tencent.imsdk.TIMMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoListFrame extends BaseFragment<VideoListPresenterImpl>implements
        VideoListContract.VideoListView, PagerLayoutManager.OnViewPagerListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.video_list_rey)
    MyRecyclerView videoListRey;
    @BindView(R.id.video_list_reft)
    SwipeRefreshLayout videoListReft;
    /**
     * Zero-based page index. At 0 the next result replaces the list, and at higher values it is
     * appended; refresh resets it and load-more increments it.
     */
    private int page = 0;
    private HomeVideoAdapter videoAdapter;
    /**
     * Starts true and changes only in onHiddenChanged, so onPause and onResume touch the player
     * only after the fragment has been reported as shown.
     */
    private boolean hidden = true;
    /**
     * Players started by playVideo, oldest first; index 0 is the entry that pausing, resuming and
     * releasing act on.
     */
    private List<MyVideo> videoList = new ArrayList<>();
    /**
     * Position of the page last reported as selected. It starts at 0 to match the first page,
     * which onInitComplete plays.
     */
    int postion = 0;
    private OnVideoSelect onVideoSelect;
    /**
     * User id of the video on the selected page, used as the callee for call checks and in
     * CallSuccess.
     */
    private int userid;
    /**
     * Reloads from the first page. The null check lets this be called before the presenter exists.
     */
    public void refreshData() {
        page = 0;
        if (mPresenter!=null){
            mPresenter.setVideos(page);
        }
    }

    public void setOnVideoSelect(OnVideoSelect onVideoSelect) {
        this.onVideoSelect = onVideoSelect;
    }

    /**
     * Callback that receives the user id of the video that becomes current.
     */
    public interface OnVideoSelect{
        void onVideo(int id);
    }

    @Override
    protected int setLayout() {
        return R.layout.frame_video_list;
    }

    @Override
    protected void init() {
        // Unregistered in onDestroyView.
        EventBus.getDefault().register(this);//注册
        setVideoListRey();
        videoListReft.setColorSchemeColors(Color.rgb(47, 223, 189));
        videoListReft.setOnRefreshListener(this);
        // The first request uses page 0, so its result replaces the adapter data.
        mPresenter.setVideos(page);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden=hidden;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventDto dto) {
        // Code 1111 pauses and 2222 resumes playback, each only once at least one player has been
        // started.
        if (dto.getCode()==1111){
            if (!videoList.isEmpty()) {
                MyVideo currentVideoView = videoList.get(0);
                MyVideo.goOnPlayOnPause();
            }
        } else if (dto.getCode()==2222){
            if (!videoList.isEmpty()) {
                MyVideo currentVideoView = videoList.get(0);
                MyVideo.goOnPlayOnResume();
            }
        }else if (dto.getCode()==3333){
            // Code 3333 carries an updated item. Every adapter row with the same id is redrawn
            // with it as the payload, so duplicates are all updated and an id with no row changes
            // nothing.
            VideoListBean videoListBean = dto.getVideoListBean();
            if (videoListBean!=null){
                for (int i = 0; i < videoAdapter.getData().size(); i++) {
                    if(videoAdapter.getData().get(i).getId()==videoListBean.getId()){
                        videoAdapter.notifyItemChanged(i,videoListBean);
                    }
                }
            }
        }
    }
    //初始化视频列表
    private void setVideoListRey() {
        // Drops earlier player references, since the list setup starts playback afresh.
        videoList.clear();
        PagerLayoutManager layoutManager = new PagerLayoutManager(mActivity, OrientationHelper.VERTICAL);
        layoutManager.setOnViewPagerListener(this);
        videoListRey.setLayoutManager(layoutManager);
        // The adapter is created and attached once, while the listeners below are set on every
        // call.
        if (videoAdapter == null) {
            videoAdapter = new HomeVideoAdapter(R.layout.adapter_home_video);
            videoListRey.setAdapter(videoAdapter);
        }
        videoAdapter.setOnLoadMoreListener(this, videoListRey);
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Item of the tapped row, used by the gift, profile and text-chat cases.
                VideoListBean homeBean = videoAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.video_list_gift:
                        GiftDialog giftDialog = new GiftDialog();
                        giftDialog.setPeer(homeBean.getUser_id()+"");
                        giftDialog.setStyle(DialogFragment.STYLE_NORMAL,R.style.dialogstyle_fuzzy);
                        giftDialog.show(getChildFragmentManager(),"");
                        break;
                    case R.id.video_list_head:
                        showStart(MinDetailsActivity.class,homeBean.getUser_id());
                        break;
                    case R.id.video_list_video:
                        // The call buttons check against userid, the user of the selected page.
                        // The flag blocks a second request until CallSuccess or CallFailed clears
                        // it.
                        if(!isvideo){
                            isvideo=true;
                            mPresenter.setCallCheck(String.valueOf(userid),ChatUtils.VIDEO);
                        }
                        break;
                    case R.id.video_list_voice:
                        if(!isvoice){
                            isvoice=true;
                            mPresenter.setCallCheck(String.valueOf(userid),ChatUtils.VOICE);
                        }
                        break;
                    case R.id.video_list_take:
                        showStart(ChatTextActivity.class,""+homeBean.getUser_id());
                        break;
                    default:break;
                }
            }
        });
    }

    @Override
    protected VideoListPresenterImpl createPresenter() {
        return new VideoListPresenterImpl();
    }

    @Override
    public void VideoListSuccess(List<VideoListBean> list) {
        if (!list.isEmpty()) {
            // userid is only updated when a listener is set, and only by the first page.
            if (onVideoSelect!=null && page == 0){
                userid=list.get(0).getUser_id();
                onVideoSelect.onVideo(userid);
            }
            if (page == 0) {
                videoAdapter.setNewData(list);
            } else {
                videoAdapter.addData(list);
            }
            videoAdapter.loadMoreComplete();
        } else {
            videoAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        page = 0;
        mPresenter.setVideos(page);
        // The spinner is hidden as soon as the request is sent, not when the result arrives.
        videoListReft.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request, so VideoListSuccess sees a nonzero page and
        // appends.
        page++;
        mPresenter.setVideos(page);
    }
    @Override
    public void CallSuccess(ChatSysBean chatBean, final String call_type) {
        // Fills in the call record: status "1", the sender is the uid stored in preferences, and
        // the peer is userid.
        chatBean.setStatus("1");
        chatBean.setSends_id(SpUtils.getInt(mActivity,Constant.Uid)+"");
        chatBean.setMeet_id(userid+"");
        // Sends the record as JSON through ChatUtils to userid. A call screen opens only after the
        // send succeeds.
        ChatUtils.setMsgCustom(ChatUtils.setTIM(userid + ""), mActivity, call_type, GsonUtil.GsonString(chatBean), call_type, new ChatUtils.OnImMsgClick() {
            @Override
            public void onSuccess(TIMMessage timMessage) {
                // The voice type opens VoiceActivity and any other type opens VideoActivity, each
                // given the record as JSON.
                if(call_type.equals(ChatUtils.VOICE)){//语音
                    showStart(VoiceActivity.class,0,GsonUtil.GsonString(chatBean));
                }else {//视频
                    showStart(VideoActivity.class,0,GsonUtil.GsonString(chatBean));
                }
                ChatUtils.romeMsg(timMessage);
                isvoice=false;
                isvideo=false;
            }
            @Override
            public void onError(TIMMessage timMessage, int i, String s) {
                isvoice=false;
                isvideo=false;
            }
            @Override
            public void onSender(TIMMessage timMessage) {

            }
        });
    }

    @Override
    public void CallFailed(String msg, int code) {
        isvoice=false;
        isvideo=false;
        if (3 == code) {
            new MoneyDialog(mActivity, msg).show();
        } else {
            showToasts(msg);
        }
    }

    /**
     * Each flag is set while a voice or video call check is pending and cleared on every outcome
     * of that check.
     */
    private boolean isvoice,isvideo;
    @Override
    public void onInitComplete(View view) {
        Log.e("视频列表", "初始化:" + 0);
        playVideo(view);
    }

    @Override
    public void onPageRelease(boolean isNext, int position, View view) {
        Log.e("视频列表", "释放" + position);
        if (postion == position) {
            releaseVideo(view);
        }
    }

    @Override
    public void onPageSelected(int postion, boolean bottom, View view) {
        Log.e("视频列表", "选择" + postion);
        if (this.postion != postion) {
            this.postion = postion;
            playVideo(view);
            if (onVideoSelect!=null){
                userid=videoAdapter.getData().get(postion).getUser_id();
                onVideoSelect.onVideo(userid);
            }
        }
    }

    /**
     * Finds the row's player, starts it and queues it; a null view does nothing.
     */
    private void playVideo(View view) {
        if (view != null) {
            MyVideo videoView = view.findViewById(R.id.video_list_jzvd);
            videoView.startVideo();
            videoList.add(videoView);
        }
    }

    /**
     * Stops every player through the static release and drops the oldest queued entry, so each
     * started page is matched by one removal.
     */
    private void releaseVideo(View view) {
        if (!videoList.isEmpty()) {
            MyVideo currentVideoView = videoList.get(0);
            MyVideo.releaseAllVideos();
            videoList.remove(0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(!hidden){
            if (!videoList.isEmpty()) {
                MyVideo currentVideoView = videoList.get(0);
                currentVideoView.goOnPlayOnPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!hidden){
            if (!videoList.isEmpty()) {
                MyVideo currentVideoView = videoList.get(0);
                currentVideoView.goOnPlayOnResume();
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration made in init.
        EventBus.getDefault().unregister(this);
        if (!videoList.isEmpty()) {
            MyVideo currentVideoView = videoList.get(0);
            currentVideoView.releaseAllVideos();
        }
    }
}
