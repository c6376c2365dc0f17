/*
 * Lets the user pick a face photo, show it, and send it for real-person verification. Tapping the
 * image opens the picker with request code 100, and onActivityResult stores the compressed path in
 * imgpath and previews it. Submit passes that file to the presenter's setSaveImg. The presenter
 * calls back saveSuccess, which hands the result to setPath, and the screen closes in pathSuccess.
 * The type value 0 given to setSaveImg comes back through both callbacks unchanged.
 */
package com.brivetra.dating.minframe.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetra.dating.R;
import com.brivetra.dating.bean.SevenBean;
import com.brivetra.dating.mvp.contract.FaceAuthContract;
import com.brivetra.dating.mvp.impl.FaceAuthPresenterImpl;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.imge.GlideUtils;
import com.brivetra.module_utils.picture.PictureUtils;
import com.brivetra.module_utils.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * 真人认证
 * Takes a photo of the user's face with the camera and uploads it: setCosToken("face","image"),
 * then the COS upload. Opened from EditDataActivity and by the link in://real_certification.
 */
public class FaceAuthActivity extends BaseActivity<FaceAuthPresenterImpl> implements FaceAuthContract.FaceAuthView {
    @BindView(R.id.face_auth_back)
    TextView faceAuthBack;
    @BindView(R.id.face_auth_img)
    ImageView faceAuthImg;
    @BindView(R.id.face_auth_btn)
    TextView faceAuthBtn;
    /**
     * Compressed path of the chosen photo; stays unset until a pick succeeds, and submit is
     * refused while it is empty.
     */
    private String imgpath;

    @Override
    protected FaceAuthPresenterImpl createPresenter() {
        return new FaceAuthPresenterImpl();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_face_auth;
    }

    @Override
    protected void init() {

    }

    @OnClick({R.id.face_auth_back, R.id.face_auth_img, R.id.face_auth_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.face_auth_back:
                finish();
                break;
            case R.id.face_auth_img:
                // 100 must equal the request code checked in onActivityResult, or the picked photo
                // is never received.
                PictureUtils.setPlayImg(this, 100);
                break;
            case R.id.face_auth_btn:
                // Shows a toast and sends nothing until a photo has been chosen.
                if (Utils.isEmpty(imgpath)) {
                    showToast(getString(R.string.screens3_toast_face));
                    return;
                }
                mPresenter.setSaveImg("face", "image", new File(imgpath), 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave the earlier photo and imgpath unchanged.
        if (resultCode == RESULT_OK && requestCode == 100) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list != null && list.size() > 0) {
                // Only the first item is used, and its compressed copy rather than the original
                // file.
                imgpath = list.get(0).getCompressPath();
                GlideUtils.into(this, imgpath, faceAuthImg);
            }
        }
    }

    @Override
    public void saveSuccess(SevenBean bean, File file, int type) {
        // Second step of the upload: the presenter result and the same file and type go back to
        // setPath, which ends in pathSuccess.
        mPresenter.setPath(file, bean, type);
    }

    /**
     * Comes from the upload's callback thread, so the screen is touched on the main thread.
     */
    @Override
    public void pathSuccess(String path, int type) {
        runOnUiThread(() -> {
            showToast(getString(R.string.screens3_face_ok));
            finish();
        });
    }
}
