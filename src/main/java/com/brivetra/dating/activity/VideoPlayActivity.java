/*
 * Plays one video with a JzvdStd player, using the path from the "value" extra and the thumbnail
 * from the "type" extra. A non-zero "ids" extra shows a delete option. Choosing it sends the id to
 * the presenter, and DeleteSuccess then closes the screen. The back key goes to the player first,
 * and pausing releases all players.
 */
package com.brivetra.dating.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.brivetra.dating.MyApp;
import com.brivetra.dating.R;
import com.brivetra.dating.dialog.SelectDialog;
import com.brivetra.dating.mvp.contract.VideoPlayContract;
import com.brivetra.dating.mvp.impl.VideoPlayPresenterImpl;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.imge.GlideUtils;
import com.brivetra.module_utils.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 *  功能：视频播放页面
 */
public class VideoPlayActivity extends BaseActivity<VideoPlayPresenterImpl> implements VideoPlayContract.VideoPlayView {
    private String videopath, imgpath;
    private int id;
    @BindView(R.id.jz_video)
    JzvdStd jzVideo;
    @BindView(R.id.video_cancal)
    TextView videoCancal;
    @BindView(R.id.video_more)
    TextView videoMore;

    @Override
    protected VideoPlayPresenterImpl createPresenter() {
        return new VideoPlayPresenterImpl();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void init() {
        videopath = getIntent().getStringExtra("value");
        imgpath = getIntent().getStringExtra("type");
        // A missing "ids" extra gives 0, which hides videoMore, so nothing can be deleted with id
        // 0.
        id = getIntent().getIntExtra("ids", 0);

        videoMore.setVisibility(id == 0 ? View.GONE:View.VISIBLE);

        if (!Utils.isEmpty(videopath)) {
            // A path containing an http or https scheme is passed through the app's proxy to get
            // the URL to play. Any other path is played as given.
            if (videopath.contains("http://") || videopath.contains("https://")) {
                String proxyUrl = MyApp.getProxy(MyApp.mContext).getProxyUrl(videopath);
                jzVideo.setUp(proxyUrl, "");
            } else {
                jzVideo.setUp(videopath, "");
            }
        }else {
            // A null or empty path still calls setUp, with a fixed placeholder, so the thumbnail
            // and startVideo below always act on a player that has been set up.
            jzVideo.setUp("nullstring", "");
        }

        // Loads the thumbnail from imgpath into the player's thumbnail view.
        GlideUtils.into(this, imgpath, jzVideo.thumbImageView);
        // Starts playback as soon as the screen opens.
        jzVideo.startVideo();
    }

    @OnClick({R.id.video_cancal, R.id.video_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.video_cancal:
                finish();
                break;
            case R.id.video_more:
                // The list has a single entry, so Item ignores position and any choice deletes the
                // video.
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.toast_video_delete));
                final SelectDialog dialog = new SelectDialog(VideoPlayActivity.this, R.color.red, list);
                dialog.setOnClickItem(new SelectDialog.setOnClickItem() {
                    @Override
                    public void Item(int position) {
                        // Deletes the video by the id from the intent. The presenter reports
                        // success through DeleteSuccess.
                        mPresenter.setDelete(id);
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    public void DeleteSuccess() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Lets the player handle back first, for example to leave full screen, before the activity
        // itself closes.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player when the screen is paused, so playback stops once the screen is
        // left.
        Jzvd.releaseAllVideos();
    }
}
