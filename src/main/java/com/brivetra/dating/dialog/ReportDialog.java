/*
 * Lets the user pick one report reason from a list and submit it against the user id given at
 * construction. The reasons are parsed from a JSON string stored in SpUtils under Constant.Report
 * and shown in a RecyclerView whose adapter marks the selected row. Selection is single: pos and
 * bean follow the chosen row, and the submit button's background changes once a row is picked.
 * Submitting with a choice shows a loading dialog, starts the request and closes this dialog
 * straight away; on success a toast confirms the report.
 */
package com.brivetra.dating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetra.dating.R;
import com.brivetra.dating.adapter.ReporyDialogAdapter;
import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseListObserver;
import com.brivetra.dating.api.Constant;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.bean.MainBean;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.dialog.LoadingDialog;
import com.brivetra.module_utils.gson.GsonUtil;
import com.brivetra.module_utils.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ReportDialog extends Dialog {
    private Context context;
    @BindView(R.id.dialog_report_cancel)
    TextView dialogReportCancel;
    @BindView(R.id.dialog_report_rey)
    RecyclerView dialogReportRey;
    @BindView(R.id.dialog_report_btn)
    TextView dialogReportBtn;
    private ReporyDialogAdapter reporyAdapter;
    /**
     * Index of the selected row; it is null until the first tap, so there is no earlier row to
     * clear.
     */
    private Integer pos = null;
    /**
     * Selected reason; setReport reads its id and value, and while it is null the submit button
     * only dismisses.
     */
    private MainBean.ReportReasonListBean bean;
    /**
     * Id of the user being reported; it is sent unchanged with every request.
     */
    private int be_report_user_id;

    public ReportDialog(@NonNull Context context, int be_report_user_id) {
        super(context, R.style.dialogstyle_fuzzy);
        this.context = context;
        this.be_report_user_id = be_report_user_id;
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report);
        ButterKnife.bind(this);
        setDialogReportRey();
    }

    private void setDialogReportRey() {
        // The layout manager is set on each call, while the adapter is created once and then
        // reused.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        dialogReportRey.setLayoutManager(layoutManager);
        if (reporyAdapter == null) {
            reporyAdapter = new ReporyDialogAdapter(R.layout.adapter_dialog_report);
            dialogReportRey.setAdapter(reporyAdapter);
        }
        /***
         * 在此处获取举报内容
         */
        List<MainBean.ReportReasonListBean> list = GsonUtil.jsonToList(SpUtils.getStr(context, Constant.Report), MainBean.ReportReasonListBean.class);
        reporyAdapter.setNewData(list);
        reporyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: tapping row 2 and then row 0 clears the flag on row 2, sets pos to 0
                // and flags row 0, so only one row is ever flagged.
                dialogReportBtn.setBackgroundResource(R.drawable.dialog_report_btn2);
                if (pos != null) {
                    reporyAdapter.getData().get(pos).setSecet(false);
                }
                pos = position;
                bean = reporyAdapter.getData().get(position);
                bean.setSecet(true);
                // A full refresh redraws both the old row and the new one.
                reporyAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.dialog_report_cancel, R.id.dialog_report_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_report_cancel:
                dismiss();
                break;
            case R.id.dialog_report_btn:
                // dismiss runs whether or not a reason was chosen; with a choice, the request
                // starts first and carries on after the dialog closes.
                if (bean != null) {
                    setReport();
                }
                dismiss();
                break;
        }
    }

    public void setReport() {
        // The loading dialog is tied to this dialog's context and is closed in both onSuccess and
        // onFail.
        LoadingDialog.getInstance(context).show();
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the callbacks can show toasts.
        RetrofitHelper.getInstance().create(ApiService.class).setReport(be_report_user_id, bean.getId(), bean.getValue(), null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseListObserver<NullBean>() {
            @Override
            protected void onSuccess(List<NullBean> data) {
                LoadingDialog.diss();
                ToastUtils.showShortToast(context.getString(R.string.dialog_report_ok));
            }

            @Override
            protected void onFail(String str, int type) {
                LoadingDialog.diss();
            }
        });
    }
}
