/*
 * A full-width dialog pinned to the bottom that shares a post's share info to Facebook, Twitter or
 * LINE. Each option works only when Utils.checkApp finds the matching app. The constructor
 * prepares ShareManager's Facebook support with the context cast to Activity, so the context must
 * be an Activity. Each share first notifies the optional ShareBtnClick listener, then hands off to
 * ShareManager or, for LINE, to an ACTION_VIEW intent. When the app is missing, only a toast is
 * shown.
 */
package com.brivetra.dating.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivetra.dating.R;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.DynamicBean;
import com.brivetra.dating.manager.ShareManager;
import com.brivetra.module_utils.utils.ToastUtils;
import com.brivetra.module_utils.utils.Utils;

/**
 * 分享 弹出框
 */
public class ShareDialog extends Dialog {

    @BindView(R.id.dialog_share1)
    TextView dialogShare1;
    @BindView(R.id.dialog_share1_cance)
    TextView dialogShare1Cance;
    @BindView(R.id.dialog_share2)
    TextView dialogShare2;
    @BindView(R.id.dialog_share3)
    TextView dialogShare3;
    /**
     * Used for the app checks, the string lookups and starting the LINE intent, and cast to
     * Activity for ShareManager.
     */
    private Context context;
    private ShareBtnClick mShareBtnClick;
    /**
     * Source of the shared URL and content. It is read only when a share option is clicked.
     */
    private DynamicBean.ListBeanX.ShareInfoBean share_info;


    public ShareDialog(Context context, DynamicBean.ListBeanX.ShareInfoBean share_info) {
        super(context, R.style.dialogstyle_fuzzy);
        this.context = context;
        this.share_info = share_info;
        ShareManager.getInstance().initFacebook((Activity) context);
    }

    /**
     * 分享按钮 点击监听
     *
     * @param mShareBtnClick
     */
    public void setShareBtnClick(ShareBtnClick mShareBtnClick) {
        this.mShareBtnClick = mShareBtnClick;
    }

    @Override
    public void show() {
        // super.show() runs first so the window exists with its content. The attributes then make
        // it full width, content height and pinned to the bottom.
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        // Binding comes after setContentView because the view lookups search the window's decor
        // view.
        ButterKnife.bind(this);

    }


    @OnClick({R.id.dialog_share1, R.id.dialog_share1_cance, R.id.dialog_share2, R.id.dialog_share3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_share1: // facebook
                // The result of checkApp with the Facebook constant decides between sharing and a
                // toast asking for the app.
                boolean b = Utils.checkApp(context, Constant.FaceBook);
                if (b) {
                    // The listener fires before the share is handed off, and only when the app is
                    // present.
                    if (mShareBtnClick != null) {
                        mShareBtnClick.onShareBtnClick();
                    }
                    ShareManager.getInstance().shareToFacebook(share_info.getUrlX());
                } else {
                    ToastUtils.showShortToast(context.getString(R.string.toast_insert_facebook));
                }
                break;

            case R.id.dialog_share1_cance:
                // Only the cancel entry closes the dialog. The share entries leave it open.
                dismiss();
                break;

            case R.id.dialog_share2: // twitter
                boolean b1 = Utils.checkApp(context, Constant.Twitter);
                if (b1) {
                    if (mShareBtnClick != null) {
                        mShareBtnClick.onShareBtnClick();
                    }
                    ShareManager.getInstance().shareToTwitter((Activity) context, share_info);
                } else {
                    ToastUtils.showShortToast(context.getString(R.string.toast_insert_twitter));
                }
                break;

            case R.id.dialog_share3: // line
                boolean b2 = Utils.checkApp(context, Constant.LineApp);
                if (b2) {
                    if (mShareBtnClick != null) {
                        mShareBtnClick.onShareBtnClick();
                    }
                    String message = "line://msg/text/" + Uri.encode(share_info.getContent());
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(message));
                    context.startActivity(sendIntent);
                } else {
                    ToastUtils.showShortToast(context.getString(R.string.toast_insert_line));
                }
                break;
        }
    }


    /**
     * 定义接口
     */
    public interface ShareBtnClick {
        /**
         * Called just before a share is handed off, not after it completes.
         */
        void onShareBtnClick();
    }


}
