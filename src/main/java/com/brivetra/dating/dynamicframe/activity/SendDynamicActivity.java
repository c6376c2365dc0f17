/*
 * A screen for composing a post from text, a visibility choice and up to nine images or one video.
 * Adding media goes from a dialog to a permission request to the picture selector, using request
 * code 100 for images and 200 for video, and onActivityResult loads the result into the grid. On
 * send, each item is uploaded: images right away through the presenter, and videos after
 * compression, using handler message 306. The presenter's SevenSuccess and ImgPathSuccess
 * callbacks collect the uploaded URLs. When their count matches the grid, message 801 submits the
 * post, and SendDynamicSuccess shows a toast and closes.
 */
package com.brivetra.dating.dynamicframe.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetra.dating.R;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.PhotoBean;
import com.brivetra.dating.bean.SevenBean;
import com.brivetra.dating.dialog.SelectDialog;
import com.brivetra.dating.minframe.activity.MinDetailsActivity;
import com.brivetra.dating.mvp.contract.SendDynamicContract;
import com.brivetra.dating.mvp.impl.SendDynamicPresenterImpl;
import com.brivetra.module_utils.audioutils.VideoPressUtils;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.gson.GsonUtil;
import com.brivetra.module_utils.permission.PermissionPresenter;
import com.brivetra.module_utils.permission.PermissionView;
import com.brivetra.module_utils.picture.FullyGridLayoutManager;
import com.brivetra.module_utils.picture.GridImageAdapter;
import com.brivetra.module_utils.picture.PictureUtils;
import com.brivetra.module_utils.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SendDynamicActivity extends BaseActivity<SendDynamicPresenterImpl> implements SendDynamicContract.SendDynamicView, PermissionView {

    @BindView(R.id.send_dynamic_back)
    TextView sendDynamicBack;
    @BindView(R.id.send_dynamic_edit)
    EditText sendDynamicEdit;
    @BindView(R.id.send_dynamic_rv)
    RecyclerView sendDynamicRv;
    @BindView(R.id.send_dynamic_txt)
    TextView sendDynamicTxt;
    @BindView(R.id.send_dynamic_lay)
    LinearLayout sendDynamicLay;
    @BindView(R.id.send_dynamic_btn)
    TextView sendDynamicBtn;

    /**
     * The same list object is handed to the adapter; onActivityResult replaces it and hands the
     * new list over again.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    /**
     * permission is the visibility menu index (0 to 2) sent with the post. type comes from the
     * "number" extra. pos is the add-media choice (0 photo, 1 video), and it is also passed as the
     * index for a compressed video upload.
     */
    private int permission, type, pos;
    /**
     * Uploaded URLs with their grid index; for an image post this list is sent as JSON.
     */
    private List<PhotoBean> list = new ArrayList<>();
    private boolean isVideo = false;
    /**
     * imgpath holds the last uploaded URL and is the content of a video post. outpath is the
     * compressed video file, removed in onDestroy.
     */
    private String imgpath, outpath;

    @Override
    protected SendDynamicPresenterImpl createPresenter() {
        return new SendDynamicPresenterImpl();
    }

    @Override
    protected void init() {
        setSendDynamicRv();
    }

    /**
     * 初始化图片选择器
     */
    private void setSendDynamicRv() {
        // A missing "number" extra gives 0, which skips the details page after posting.
        type = getIntent().getIntExtra("number", 0);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3,
                GridLayoutManager.VERTICAL, false);
        sendDynamicRv.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                List<String> menu = new ArrayList<>();
                menu.add(getString(R.string.dynamic_photo));
                menu.add(getString(R.string.dynamic_video));
                SelectDialog dialog = new SelectDialog(SendDynamicActivity.this, R.color.color_4A4A4A, menu);
                dialog.setOnClickItem(new SelectDialog.setOnClickItem() {
                    @Override
                    public void Item(int i) {
                        // The choice is stored because the permission result arrives later, in
                        // onAuthSuccess, which reads it.
                        pos = i;
                        PermissionPresenter.getInstance().init(SendDynamicActivity.this).
                                addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).
                                addPermission(Manifest.permission.CAMERA).
                                requestPermissions(SendDynamicActivity.this);
                    }
                });
                dialog.show();
            }

            @Override
            public void OnDeleteClick() {
                // Removing an item while in video mode returns the screen to image mode, so photos
                // can be added again.
                if (isVideo) {
                    isVideo = false;
                }
            }
        });
        adapter.setList(selectList);
        // At most nine items in the grid.
        adapter.setSelectMax(9);
        sendDynamicRv.setAdapter(adapter);

        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (adapter.getList().size() > 0) {
                    LocalMedia media = adapter.getList().get(position);
                    // Value 1 opens the image preview at the tapped position, 2 plays the video
                    // path, and any other value does nothing.
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case 1:
                            PictureSelector.create(SendDynamicActivity.this).themeStyle(R.style.picture_default_style).
                                    openExternalPreview(position, adapter.getList());
                            break;
                        case 2:
                            PictureSelector.create(SendDynamicActivity.this).externalPictureVideo(media.getPath());
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Built on the thread that creates the activity, so messages from the compression callbacks
     * are handled there.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            switch (message.what) {
                case 291:
                    showToast(getString(R.string.toast_video_presss));
                    break;
                // After compression: an empty or missing output file (length 0) skips the upload,
                // so the post is not sent.
                case 306:
                    hideLoading();
                    File file = new File(outpath);
                    if (file.length() > 0) {
                        mPresenter.setSavenImg("dynamic", "video", file, pos);
                    }
                    break;
                case 801:
                    // A video post sends the single URL in imgpath; an image post sends the whole
                    // list as JSON.
                    mPresenter.setDynamic(isVideo ? "video" : "image", sendDynamicEdit.getText().toString(),
                            isVideo ? imgpath : GsonUtil.GsonString(list), permission);
                    break;
            }
            // Returning false lets Handler.handleMessage run as well after the callback.
            return false;
        }
    });

    @Override
    protected int setLayout() {
        return R.layout.activity_send_dynamic;
    }

    @OnClick({R.id.send_dynamic_back, R.id.send_dynamic_txt, R.id.send_dynamic_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_dynamic_back:
                finish();
                break;
            case R.id.send_dynamic_txt:
                final List<String> menu = new ArrayList<>();
                menu.add(getString(R.string.send_dynamic_type1));
                menu.add(getString(R.string.send_dynamic_type2));
                menu.add(getString(R.string.send_dynamic_type3));
                SelectDialog dialog = new SelectDialog(SendDynamicActivity.this, R.color.color_1772FF, menu);
                dialog.setOnClickItem(new SelectDialog.setOnClickItem() {
                    @Override
                    public void Item(int i) {
                        // The tapped index (0 to 2) becomes the visibility value, and its label
                        // replaces the button text.
                        permission = i;
                        sendDynamicTxt.setText(menu.get(i));
                    }
                });
                dialog.show();
                break;
            case R.id.send_dynamic_btn:
                // Cleared on each send so an earlier partial upload cannot count toward the total
                // checked in ImgPathSuccess.
                list.clear();
                // Text is checked first, then that at least one media item is present.
                if (Utils.isEmpty(sendDynamicEdit.getText().toString())) {
                    showToast(getString(R.string.send_dynamic_contxt));
                } else {
                    if (adapter.getList().size() == 0) {
                        showToast(getString(R.string.send_dynamic_addimg));
                    } else {
                        // Every item is uploaded with its grid index i, so ImgPathSuccess can
                        // record where each URL belongs.
                        for (int i = 0; i < adapter.getList().size(); i++) {
                            if (adapter.getList().get(i).getMimeType() == PictureMimeType.ofVideo()) {
                                showLoading();
                                // Compression finishes asynchronously; success stores the output
                                // path and posts 306, and failure posts 291.
                                VideoPressUtils.ScaleVideo(this, adapter.getList().get(i).getPath(), new VideoPressUtils.OnVideoProcessor() {
                                    @Override
                                    public void Success(String s) {
                                        outpath = s;
                                        handler.sendEmptyMessage(306);
                                    }

                                    @Override
                                    public void Error(Exception e) {
                                        handler.sendEmptyMessage(291);
                                        hideLoading();
                                    }
                                });
                            } else {
                                mPresenter.setSavenImg("dynamic", "image",
                                        new File(adapter.getList().get(i).getCompressPath()), i);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker (any result other than RESULT_OK) leaves the selection unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    isVideo = false;
                    // An image pick replaces the whole selection with the picker's result list.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                case 200:
                    // Video mode is set here; onAuthSuccess then refuses further picks until the
                    // video is removed.
                    isVideo = true;
                    selectList.clear();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }

        }
    }

    @Override
    public void SendDynamicSuccess(List<NullBean> list) {
        showToast(getString(R.string.send_dynamic_ok));
        // When type is 1, the details screen opens for the user id stored under Constant.Uid, with
        // Constant.Dynamic as the second extra.
        if (type == 1) {
            showStart(MinDetailsActivity.class, SpUtils.getInt(this, Constant.Uid), Constant.Dynamic);
        }
        finish();
    }

    @Override
    public void SevenSuccess(SevenBean bean, File file, int pos) {
        // A null bean ends that item's chain, so the count below is never reached and the post is
        // not sent.
        if (bean != null) {
            mPresenter.setImgPath(file, bean, pos);
        }
    }

    @Override
    public void CompressPath(String bean, int pos) {

    }

    @Override
    public void ImgPathSuccess(String url, int pos) {
        // URLs are added in completion order; pos keeps each one's grid position. For an image
        // post, imgpath ends up as whichever URL arrived last.
        list.add(new PhotoBean(url, pos));
        imgpath = url;
        // Example: with 3 images in the grid, the third callback makes the size 3, which matches 3
        // and posts 801. A video grid holds one item, so its one callback is enough.
        if (list.size() == adapter.getList().size()) {
            handler.sendEmptyMessage(801);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionPresenter.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onAuthSuccess() {
        // Photos are allowed while not in video mode and are limited to the adapter's remaining
        // count. Video is allowed only when the grid is empty and not in video mode; otherwise a
        // toast is shown.
        if (pos == 0) {
            if (!isVideo) {
                PictureUtils.setSelectImgNine(this, 100, adapter.getPicSelectNum());
            } else {
                showToast(getString(R.string.toast_send_dynamic));
            }
        } else {
            if (!isVideo && adapter.getList().isEmpty()) {
                PictureUtils.setSelectVideo(this, 200);
            } else {
                showToast(getString(R.string.toast_send_dynamic));
            }
        }
    }

    @Override
    public void onAuthFailure(String[] strings) {
        showToast(getString(R.string.toast_permission));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the compressed video, clears the picture selector's cache folder and releases
        // the permission helper.
        if (Utils.isFile(outpath)) {
            new File(outpath).delete();
        }
        PictureFileUtils.deleteCacheDirFile(this);
        PermissionPresenter.getInstance().destroy();
    }
}
