/*
 * Shows one user's videos in a three-column grid, loaded page by page through
 * MinVideoPresenterImpl. init reads the user id that newVideoFrame stored in the arguments, sets
 * up the list and requests page 0. The presenter answers through VideoCodeSuccess, which replaces
 * the list on page 0 and appends on later pages. Reaching the end of the list calls
 * onLoadMoreRequested, which moves to the next page. A tap hands MyVideoActivity, the bean and 153
 * to showResult, and a result with code 153 reloads from page 0.
 */
package com.brivetra.dating.minframe.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.MyVideoActivity;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.VideoListBean;
import com.brivetra.dating.minframe.adapter.VideoAdapter;
import com.brivetra.dating.mvp.contract.MinVideoContract;
import com.brivetra.dating.mvp.impl.MinVideoPresenterImpl;
import com.brivetra.module_utils.base.BaseFragment;
import com.brivetra.module_utils.cache.SpUtils;

import java.util.List;

/**
 * 视频
 */
public class VideoFrame extends BaseFragment<MinVideoPresenterImpl> implements MinVideoContract.MinVideoView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.video_rey)
    RecyclerView videoRey;
    private VideoAdapter videoAdapter;
    /**
     * Zero-based page last requested; VideoCodeSuccess reads it to choose between replacing and
     * appending, so it must be set before each request.
     */
    private int page = 0;
    private int userid;

    /**
     * init reads the id back under the same "userid" key, so the fragment expects to be built
     * here.
     */
    public static VideoFrame newVideoFrame(int userid) {
        VideoFrame videoFrame = new VideoFrame();
        Bundle bundle = new Bundle();
        bundle.putInt("userid", userid);
        videoFrame.setArguments(bundle);
        return videoFrame;
    }

    @Override
    protected MinVideoPresenterImpl createPresenter() {
        return new MinVideoPresenterImpl();
    }

    @Override
    protected void init() {
        userid = getArguments().getInt("userid");
        // The adapter must exist before the request, because VideoCodeSuccess writes into it.
        setVideoRey();
        if (mPresenter != null) {
            page = 0;
            mPresenter.setVideo(userid, page);
        }
    }


    private void setVideoRey() {
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        videoRey.setLayoutManager(manager);
        // The adapter is built only once, so a second init keeps its data; the layout manager and
        // listeners are set again each time.
        if (videoAdapter == null) {
            videoAdapter = new VideoAdapter(R.layout.adapter_video);
            videoRey.setAdapter(videoAdapter);
        }
        videoAdapter.setOnLoadMoreListener(this, videoRey);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoListBean videoListBean = videoAdapter.getData().get(position);
                // The flag is 1 when the shown user is the one stored under Constant.Uid, else 0;
                // for example, userid 42 with stored uid 42 gives 1.
                showResult(MyVideoActivity.class, videoListBean, userid == SpUtils.getInt(mActivity, Constant.Uid) ? 1 : 0, 153);
            }
        });
    }

    @Override
    public void VideoCodeSuccess(List<VideoListBean> data) {
        if (!data.isEmpty()) {
            if (page == 0) {
                videoAdapter.setNewData(data);
            } else {
                videoAdapter.addData(data);
            }
            // Lets the adapter ask for the next page again.
            videoAdapter.loadMoreComplete();
        } else {
            // On an empty page 0 the list is cleared and an empty view with album_empty_tip is
            // shown; an empty later page keeps the rows already shown.
            if (page == 0) {
                videoAdapter.setNewData(data);
                View empty = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, videoRey, false);
                TextView view1 = empty.findViewById(R.id.tv_hint);
                view1.setText(getText(R.string.album_empty_tip));
                videoAdapter.setEmptyView(empty);
            }

            // Marks the end of data, so no further load-more requests follow.
            videoAdapter.loadMoreEnd();

        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Increments before the request; after page 0, the first load-more asks for page 1.
        page++;
        mPresenter.setVideo(userid, page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 153) {
            // Resets to 0 so that the reply replaces the list instead of appending to it.
            page = 0;
            if (mPresenter != null) {
                mPresenter.setVideo(userid, page);
            }
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.frame_video;
    }
}
