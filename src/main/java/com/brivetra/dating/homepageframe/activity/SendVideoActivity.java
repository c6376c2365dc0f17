/*
 * Lets the user write text, pick one video and post both. Picking goes through a permission
 * request and then the picker, and its result in onActivityResult sets path and shows a thumbnail
 * and duration. Sending compresses the video, then chains presenter calls: setCosToken for the
 * compressed file, then setPath when CosSuccess answers, then setAddVideo with the text and the
 * path from PathSuccess, ending in VideoSuccess. Callback results go through the handler by
 * message code. onDestroy removes the compressed file and the picker cache.
 */
package com.brivetra.dating.homepageframe.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brivetra.dating.R;
import com.brivetra.dating.bean.SevenBean;
import com.brivetra.dating.mvp.contract.SendVideoContract;
import com.brivetra.dating.mvp.impl.SendVideoPresenterImpl;
import com.brivetra.module_utils.audioutils.VideoPressUtils;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.permission.PermissionPresenter;
import com.brivetra.module_utils.permission.PermissionView;
import com.brivetra.module_utils.picture.PictureUtils;
import com.brivetra.module_utils.utils.ToastUtils;
import com.brivetra.module_utils.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.StringUtils;

import java.io.File;
import java.util.List;

public class SendVideoActivity extends BaseActivity<SendVideoPresenterImpl> implements SendVideoContract.SendVideoView, PermissionView {

    @BindView(R.id.send_video_back)
    TextView sendVideoBack;
    @BindView(R.id.send_video_btn)
    TextView sendVideoBtn;
    @BindView(R.id.send_video_edit)
    EditText sendVideoEdit;
    @BindView(R.id.send_video_delete)
    LinearLayout sendVideoDelete;
    @BindView(R.id.send_video_img)
    ImageView sendVideoImg;
    @BindView(R.id.send_video_path)
    TextView sendVideoPath;
    @BindView(R.id.send_video_add)
    RelativeLayout sendVideoAdd;

    /**
     * Path from PathSuccess, sent along with the text in the SENDVIDEO step.
     */
    private String imgpath;
    /**
     * Null until a video is picked and reset by the delete button. Send refuses to run while it is
     * empty.
     */
    private String path; //选择的视频路径
    private long videotime; //视频的时长
    /**
     * Set by the compression callback, and onDestroy deletes the file it names.
     */
    private String outpath; //压缩的路径


    @Override
    protected SendVideoPresenterImpl createPresenter() {
        return new SendVideoPresenterImpl();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_send_video;
    }

    @Override
    protected void init() {


    }


    @OnClick({R.id.send_video_back, R.id.send_video_btn, R.id.send_video_delete, R.id.send_video_img, R.id.send_video_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_video_back:
                finish();
                break;
            case R.id.send_video_btn:
                // Text is checked before the video, so when both are missing only the text prompt
                // shows.
                if (Utils.isEmpty(sendVideoEdit.getText().toString())) {
                    showToast(getString(R.string.send_video_edit));
                } else if (Utils.isEmpty(path)) {
                    showToast(getString(R.string.send_video_select));
                } else {
                    // The indicator stays up until the handler receives the first message from
                    // compression.
                    showLoading();
                    VideoPressUtils.ScaleVideo(this, path, new VideoPressUtils.OnVideoProcessor() {
                        @Override
                        public void Success(String OutPath) {
                            // The result is not handled here but posted to the handler, which does
                            // the follow-up work on its own thread.
                            outpath = OutPath;
                            handler.sendEmptyMessage(TOCOSTOKEN);
                        }

                        @Override
                        public void Error(Exception e) {
                            handler.sendEmptyMessage(TOCOSTHID);
                        }
                    });
                }
                break;
            case R.id.send_video_delete:
                // Clearing path makes Send refuse until another video is picked. videotime and the
                // image already loaded into the hidden thumbnail are left as they were.
                path = null;
                sendVideoPath.setVisibility(View.GONE);
                sendVideoImg.setVisibility(View.GONE);
                sendVideoDelete.setVisibility(View.GONE);
                break;
            case R.id.send_video_img:
                // Tapping the thumbnail plays the chosen video only while a path is set.
                if (!Utils.isEmpty(path))
                    PictureSelector.create(this).externalPictureVideo(path);
                break;
            case R.id.send_video_add: //选择视频
                // All three permissions go through the shared helper, and its answer is fed back
                // through onRequestPermissionsResult below.
                PermissionPresenter.getInstance().init(this).addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).addPermission(Manifest.permission.READ_EXTERNAL_STORAGE).addPermission(Manifest.permission.CAMERA).requestPermissions(this);
                break;
            default:
                break;
        }
    }

    //发圈成功
    @Override
    public void VideoSuccess(List<NullBean> data) {
        ToastUtils.showShortToast(getString(R.string.send_video_ok));
        finish();
    }

    @Override
    public void CosSuccess(SevenBean bean, File file) {
        // With a null bean nothing further happens and the post is not sent.
        if (bean != null)
            mPresenter.setPath(file, bean);
    }

    @Override //获取视频的路径返回
    public void PathSuccess(String path) {
        imgpath = path;
        // Goes through the handler so the post is made inside handleMessage.
        handler.sendEmptyMessage(SENDVIDEO);
    }

    @Override //权限通过开始选择视频
    public void onAuthSuccess() {
        PictureUtils.setSelectVideo(this, REQUEST_VIDEO);
    }

    @Override //权限拒绝
    public void onAuthFailure(String[] strings) {
        showToast(getString(R.string.toast_permission));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片、视频选择结果回调
        if (resultCode == RESULT_OK && requestCode == REQUEST_VIDEO) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                // Only the first selected item is used.
                LocalMedia media = selectList.get(0);
                path = media.getPath();
                sendVideoPath.setVisibility(View.VISIBLE);
                sendVideoImg.setVisibility(View.VISIBLE);
                sendVideoDelete.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.video_icon);
                StringUtils.modifyTextViewDrawable(sendVideoPath, drawable, 0);
                videotime = media.getDuration();
                sendVideoPath.setText(DateUtils.timeParse(videotime));
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this).load(path).apply(options).into(sendVideoImg);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to the shared PermissionPresenter is what lets it call onAuthSuccess or
        // onAuthFailure.
        PermissionPresenter.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Request code for the picker, matched in onActivityResult. The other three are distinct
     * message codes for the handler.
     */
    private final static int REQUEST_VIDEO = 1031;
    private final static int TOCOSTHID = 291;
    private final static int TOCOSTOKEN = 801;
    private final static int SENDVIDEO = 306;

    /**
     * Built along with the activity, so it uses the Looper of the constructing thread. Returning
     * false lets the Handler's own handleMessage run afterwards.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            // Runs for every code, so the indicator hides once compression ends even though the
            // later steps continue.
            hideLoading();
            switch (message.what) {
                case TOCOSTHID:
                    showToast(getString(R.string.toast_video_presss));
                    break;
                case SENDVIDEO:
                    mPresenter.setAddVideo(sendVideoEdit.getText().toString(), imgpath);
                    break;
                case TOCOSTOKEN:
                    File file = new File(outpath);
                    // File.length is 0 for a missing file, so only a non-empty compressed file
                    // goes on to setCosToken.
                    if (file.length() > 0) {
                        mPresenter.setCosToken("push_video", "video", file);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Utils.isFile(outpath)) {
            File file = new File(outpath);
            // The delete result is ignored.
            file.delete();
        }
        // Clears the picker's cache directory for this context.
        PictureFileUtils.deleteCacheDirFile(this);
        PermissionPresenter.getInstance().destroy();
    }
}
