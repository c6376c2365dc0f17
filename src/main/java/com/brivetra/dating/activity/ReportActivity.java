/*
 * Lets the user report another user. Reasons are loaded from a stored JSON list into a spinner,
 * typed characters are counted, one optional image can be attached, and the report is submitted
 * through the presenter. The image path runs from the add click to a permission request, then
 * onAuthSuccess opens the picker with request code 828. onActivityResult shows the compressed
 * image and starts an upload, whose first step answers in SevenSuccess and second step in
 * ImgPathSuccess, which stores the path. The submit click sends the user id, the reason id, the
 * text and whatever imgpath holds at that moment.
 */
package com.brivetra.dating.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetra.dating.R;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.SevenBean;
import com.brivetra.dating.mvp.contract.ReportContract;
import com.brivetra.dating.mvp.impl.ReportPresenterImpl;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.bean.MainBean;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.gson.GsonUtil;
import com.brivetra.module_utils.imge.GlideUtils;
import com.brivetra.module_utils.permission.PermissionPresenter;
import com.brivetra.module_utils.permission.PermissionView;
import com.brivetra.module_utils.picture.PictureUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 举报
 */
public class ReportActivity extends BaseActivity<ReportPresenterImpl> implements ReportContract.ReportView, PermissionView {

    @BindView(R.id.report_back)
    TextView reportBack;
    @BindView(R.id.report_spinner)
    Spinner reportSpinner;
    @BindView(R.id.report_edit)
    EditText reportEdit;
    @BindView(R.id.report_num)
    TextView reportNum;
    @BindView(R.id.report_add)
    ImageView reportAdd;
    @BindView(R.id.report_btn)
    TextView reportBtn;

    /**
     * be_report_user_id comes from the "number" extra and is 0 if the extra is absent. reportid is
     * the chosen reason's id and starts at the first reason's id.
     */
    private int be_report_user_id, reportid;
    /**
     * Starts empty, so the spinner gets an empty array when no stored list can be parsed.
     */
    private String[] arr = new String[0];
    /**
     * Stays null until an upload reports its path.
     */
    private String imgpath;
    private List<String> list = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_report;
    }

    @Override
    protected ReportPresenterImpl createPresenter() {
        return new ReportPresenterImpl();
    }

    @Override
    protected void init() {
        be_report_user_id = getIntent().getIntExtra("number",0);
        String json = SpUtils.getStr(this, Constant.Report);
        List<MainBean.ReportReasonListBean> listBeans = GsonUtil.jsonToList(json, MainBean.ReportReasonListBean.class);
        list.clear();
        if (listBeans != null) {
            // Spinner labels are each reason's value in stored order, so spinner position n
            // matches listBeans index n.
            for (MainBean.ReportReasonListBean r : listBeans) list.add(r.getValue());
            arr = list.toArray(new String[list.size()]);
            if (!listBeans.isEmpty()) reportid = listBeans.get(0).getId();
        }
        ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, arr);
        reportSpinner.setAdapter(adapter);
        reportSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?>parent, View view, int position, long id) {
                // Uses that same index to map the selected spinner row back to its reason id.
                reportid = listBeans.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?>parent) {
            }
        });
        reportEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // For example, 15 typed characters show "15/72". Only the counter text is
                    // updated here.
                    reportNum.setText(String.valueOf(s.length()) + "/72");
                } else {
                    reportNum.setText("0/72");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void ReportSuccess(List<NullBean> nullBeans) {
        // On success a toast is shown and the screen closes.
        showToast(getString(R.string.taost_report_ok));
        finish();
    }

    /**
     * A failure keeps the screen open, and nothing else happens here.
     */
    @Override
    public void ReportFailed(String msg) {

    }

    @Override
    public void SevenSuccess(SevenBean data, File file) {
        // A null result from the first upload step ends the chain, so imgpath keeps its earlier
        // value.
        if (data != null) {
            mPresenter.setImgPath(file, data);
        }
    }

    @Override
    public void ImgPathSuccess(String path) {
        imgpath = path;
    }

    @OnClick({R.id.report_back, R.id.report_add, R.id.report_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.report_back:
                finish();
                break;
            case R.id.report_add:
                // Asks for both storage-write and camera permission. The result comes back through
                // onAuthSuccess or onAuthFailure after onRequestPermissionsResult forwards it.
                PermissionPresenter.getInstance()
                        .init(this)
                        .addPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                        .addPermission("android.permission.CAMERA")
                        .requestPermissions(this);
                break;
            case R.id.report_btn:
                mPresenter.setReport(be_report_user_id,reportid,reportEdit.getText().toString(),imgpath);
                break;
        }
    }
    @Override
    public void onAuthSuccess() {
        // 828 is the request code that onActivityResult checks for the picked image.
        PictureUtils.setSelectImg(this,828);
    }

    @Override
    public void onAuthFailure(String[] strings) {
        showToast(getString(R.string.toast_permission));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return here.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 828) {
            // Only the first picked item is used. Its compressed path becomes both the preview and
            // the file to upload.
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list != null && list.size()>0){
                File file = new File(list.get(0).getCompressPath());
                GlideUtils.into(this,file, reportAdd);
                // The file is passed with the strings "report" and "image". The presenter's reply
                // arrives in SevenSuccess.
                mPresenter.setCosImg("report","image",file);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission helper calls onAuthSuccess or onAuthFailure only if the result is
        // forwarded to it here.
        PermissionPresenter.getInstance().onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the picker's cached files and releases the shared permission helper once the
        // screen is destroyed.
        PictureFileUtils.deleteCacheDirFile(this);
        PermissionPresenter.getInstance().destroy();
    }
}
