/*
 * Shows a centred, full-width prompt for non-members with a cancel action and an open-VIP action.
 * The open button passes url to PayWebActivity under the "value" extra and then closes the dialog,
 * so until setUrl is called it sends null.
 */
package com.brivetra.dating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivetra.dating.R;
import com.brivetra.dating.activity.PayWebActivity;

/**
 * 功能描述：非会员提示弹窗（开通会员）
 * tvOpenVip opens the VIP page set by setUrl in PayWebActivity.
 */
public class NotVipDialog extends Dialog {

    /**
     * The constructor's context, kept so the click handler can start PayWebActivity.
     */
    private Context context;
    private String url;

    public NotVipDialog(Context context) {
        super(context, R.style.dialogstyle_fuzzy);
        this.context = context;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void show() {
        super.show();
        // The window attributes are set after super.show, once the dialog's window is showing.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_not_vip);
        // Binding in onCreate, after setContentView, lets ButterKnife find tvCancel and tvOpenVip
        // and attach onViewClicked to them.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvCancel, R.id.tvOpenVip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvOpenVip:
                Intent intent = new Intent(context, PayWebActivity.class);
                intent.putExtra("value", url);
                context.startActivity(intent);
                dismiss();
                break;
        }
    }
}
