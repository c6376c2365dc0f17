/*
 * A blocking screen that shows the content, LINE and chat texts parsed from the JSON "error"
 * extra. It offers three ways out: back to login, chat with support, or WhatsApp. The back key is
 * swallowed, so only these buttons act. A static flag is true from init until onDestroy.
 */
package com.brivetra.dating.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetra.dating.MyApp;
import com.brivetra.dating.R;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.ProhibitBean;
import com.brivetra.dating.chatframe.activity.ChatTextActivity;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.gson.GsonUtil;
import com.brivetra.module_utils.mvp.IPresenter;
import com.brivetra.module_utils.utils.AppManager;
import com.brivetra.module_utils.utils.Utils;
import com.tencent.imsdk.TIMManager;

public class ProhibitActivity extends BaseActivity {
    @BindView(R.id.prohibit_text)
    TextView prohibitText;
    @BindView(R.id.prohibit_btn)
    TextView prohibitBtn;
    @BindView(R.id.prohibit_reserved)
    TextView prohibitReserved;
    @BindView(R.id.prohibit_chat)
    TextView prohibitChat;
    @BindView(R.id.prohibit_line)
    TextView prohibitLine;
    @BindView(R.id.prohibit_wa)
    TextView prohibitWa;
    @BindView(R.id.prohibit_way)
    TextView prohibitWay;

    /**
     * Static, so all instances share it; it is set in init and cleared in onDestroy.
     */
    public static boolean isActivity;
    private ProhibitBean bean;

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_prohibit;
    }

    @Override
    protected void init() {
        isActivity = true;

        // When the extra is empty or parses to null, bean stays null. The texts then keep their
        // layout values, and the chat and WhatsApp buttons do nothing.
        String error = getIntent().getStringExtra("error");
        if (!Utils.isEmpty(error)) {
            bean = GsonUtil.GsonToBean(error, ProhibitBean.class);
            if (bean != null) {
                prohibitText.setText(bean.getContent());
                prohibitLine.setText(bean.getLine());
                prohibitChat.setText(bean.getWechat());
            }
        }
    }

    /**
     * 监听Back键按下事件
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consuming both the press and the release of Back stops the default finish.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActivity = false;
    }

    @OnClick({R.id.prohibit_back, R.id.prohibit_wa, R.id.prohibit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.prohibit_back:
                // All activities are finished and a login screen is started only when
                // LoginActivity.loginInsert is null; otherwise the tap does nothing. NEW_TASK is
                // set because the start goes through the application context, not an activity.
                if (LoginActivity.loginInsert == null) {
                    AppManager.getAppManager().finishAllActivity();
                    Intent intent = new Intent(MyApp.mContext, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApp.mContext.startActivity(intent);
                }
                break;
            case R.id.prohibit_btn:
                //客服聊天
                if (!Utils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                    if (bean != null)
                        showStart(ChatTextActivity.class, 1, bean.getService_id());
                }
                break;
            case R.id.prohibit_wa:
                // The WhatsApp link from the bean opens only when the app is installed; otherwise
                // a toast asks the user to install it.
                if (Utils.checkApp(this, Constant.WhatsApp)) {
                    if (bean != null) {
                        //Whatsapp
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getWhatsapp()));
                        startActivity(intent);
                    }
                } else showToast(getString(R.string.toast_insert_whatsapp));
                break;
        }
    }
}
