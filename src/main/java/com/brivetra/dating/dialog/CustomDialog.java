/*
 * Builds a confirm-style dialog. Chained setters collect the title, HTML content, button labels,
 * close icon, alignment and an optional image, and these are applied once when the dialog is
 * created. initView reads the fields in onCreate, so every setter must be called before the first
 * show; later calls do not change the views. Button taps go through onClick to the OnCloseListener
 * with a confirm flag. The cancel and close buttons also dismiss the dialog.
 */
package com.brivetra.dating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivetra.dating.R;
import com.brivetra.module_utils.imge.GlideUtils;

/**
 * 自定义dialog
 */
public class CustomDialog extends Dialog implements View.OnClickListener {
    private String title;
    private String content;
    private Context mContext;
    private String positiveName;
    private String negativeName;
    private TextView contentTxt;
    private TextView titleTxt;
    private TextView submitTxt;
    private TextView cancelTxt;
    private String leftDesrc;
    private String rightDesrc;
    private String leftTextColor;
    private String rightTextColor;
    /**
     * Defaults to true, so the content keeps the layout's own gravity unless setGravity(false)
     * switches it to left.
     */
    private boolean isGravity = true;
    private ImageView close;
    /**
     * Defaults to false, which leaves the close icon GONE.
     */
    private boolean isShowClose;
    private String mImageUrl;

    public CustomDialog(Context context) {
        super(context);
        mContext = context;

    }

    /**
     * The listener here is Dialog's own DialogInterface.OnCancelListener, not the OnCloseListener
     * below, so button taps report to no listener.
     */
    protected CustomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener mOnCloseListener) {
        super(context, cancelable, mOnCloseListener);
        mContext = context;

    }

    /**
     * content may hold HTML markup; initView renders it with Html.fromHtml.
     */
    public CustomDialog(Context context, int theme, String content) {
        super(context, theme);
        this.mContext = context;
        this.content = content;
    }

    public CustomDialog(Context context, int theme, String content, OnCloseListener listener) {
        super(context, theme);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }

    /**
     * Only the four-argument constructor sets this; with the other constructors it stays null and
     * button taps only do their own dismissing.
     */
    private OnCloseListener listener;

    //标题
    public CustomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    //左边显示内容
    public CustomDialog setLeftText(String desrc) {
        this.leftDesrc = desrc;
        return this;
    }

    //右边显示内容
    public CustomDialog setRightText(String desrc) {
        this.rightDesrc = desrc;
        return this;
    }

    //确定按钮内容
    public CustomDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    //文字位置，false 时左对齐
    public CustomDialog setGravity(Boolean isGravity) {
        // Takes a boxed Boolean that is unboxed on assignment, so passing null throws.
        this.isGravity = isGravity;
        return this;
    }

    //取消按钮内容
    public CustomDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    //替换图片内容
    public CustomDialog setImage(String ImageUrl) {
        this.mImageUrl = ImageUrl;
        return this;
    }

    //关闭按钮显示
    public CustomDialog setNegativeCloseShow() {
        isShowClose = true;
        return this;
    }

    //关闭按钮隐藏
    public CustomDialog setNegativeCloseHide() {
        isShowClose = false;
        return this;
    }


    //左边文字颜色
    public CustomDialog setLeftTextColor(String textColor) {
        this.leftTextColor = textColor;
        return this;
    }

    //右边文字颜色
    public CustomDialog setRightTextColor(String textColor) {
        this.rightTextColor = textColor;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.custom_dialog);
        // Taps outside the window do not close it; only the buttons or the back key can.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        contentTxt = findViewById(R.id.content);
        titleTxt = findViewById(R.id.title);
        submitTxt = findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        close = findViewById(R.id.close);
        close.setOnClickListener(this);
        ImageView dialog_image = findViewById(R.id.dialog_single_image);

        // A button gets its label and is made visible only when a non-empty name was set;
        // otherwise it keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
            submitTxt.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
            cancelTxt.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        if (isShowClose) {
            close.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.GONE);
        }
        if (!isGravity) {
            contentTxt.setGravity(Gravity.LEFT);
        }

        // Null content is shown as empty text; tags are rendered, e.g. "<b>Hi</b>" appears as bold
        // "Hi".
        contentTxt.setText(Html.fromHtml(content == null ? "" : content));

        // 替换图片地址
        if (!TextUtils.isEmpty(mImageUrl)) {
            // The image view becomes visible only when a URL was set, and GlideUtils loads it with
            // the constructor's context.
            dialog_image.setVisibility(View.VISIBLE);
            GlideUtils.into(mContext, mImageUrl, dialog_image);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    // The listener runs before dismiss and gets false for the cancel choice.
                    listener.onClick(this, false);
                }
                dismiss();
                break;
            // The close icon dismisses without notifying the listener.
            case R.id.close:
                dismiss();
                break;
            case R.id.submit:
                // Submit does not dismiss by itself; the listener receives the dialog and must
                // call dismiss if it should close.
                if (listener != null) {
                    listener.onClick(this, true);
                }
                break;
        }
    }


    /**
     * Receives the dialog and true for submit or false for cancel.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
