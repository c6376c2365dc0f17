/*
 * Shows an about screen with the app version and contact details. Those details come from a JSON
 * string cached under Constant.About, which init parses once into a MainBean.ContactWayBean. The
 * click handler relies on that bean: back closes the screen, and the customer-service row opens
 * ChatTextActivity with the bean's service id. The tv_wa row opens the bean's whatsapp link only
 * when Utils.checkApp accepts Constant.WhatsApp, and shows a toast otherwise. When the cached
 * string is empty the bean stays null, and both link actions then do nothing.
 */
package com.brivetra.dating.minframe.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetra.dating.R;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.chatframe.activity.ChatTextActivity;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.bean.MainBean;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.gson.GsonUtil;
import com.brivetra.module_utils.mvp.IPresenter;
import com.brivetra.module_utils.utils.Utils;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.black_back)
    TextView blackBack;
    @BindView(R.id.about_version)
    TextView aboutVersion;
    @BindView(R.id.tv_wa)
    TextView tvWa;
    @BindView(R.id.about_img)
    ImageView aboutImg;
    @BindView(R.id.about_name)
    TextView aboutName;
    @BindView(R.id.tv_rights_reserved)
    TextView tvRightsReserved;
    @BindView(R.id.tv_we_chat)
    TextView tvWeChat;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_contact_way)
    TextView tvContactWay;
    @BindView(R.id.tv_cus_service)
    TextView tvCusService;
    /**
     * Parsed contact details; this stays null when nothing is cached, so every later use checks
     * for null first.
     */
    private MainBean.ContactWayBean contactWayBean;

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void init() {
        // The cached JSON must be parsed before the text views below are filled, because they read
        // from the bean.
        String json = SpUtils.getStr(this, Constant.About);
        if (!json.isEmpty()) {
            contactWayBean = GsonUtil.GsonToBean(json, MainBean.ContactWayBean.class);
        }
        // The version from Utils.getVersion is appended straight after the label text with no
        // separator, e.g. a version of 2.3 follows the label directly.
        aboutVersion.setText(getString(R.string.about_version) + Utils.getVersion(this));
        // setFlags replaces every paint flag, anti-aliasing included, so the next line has to turn
        // anti-aliasing back on after the underline is set.
        tvWa.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvWa.getPaint().setAntiAlias(true);// 抗锯齿
        if (contactWayBean!=null){
            tvWeChat.setText(contactWayBean.getWechat());
            tvLine.setText(contactWayBean.getLine());
        }
    }

    @OnClick({R.id.black_back, R.id.tv_cus_service, R.id.tv_wa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black_back:
                finish();
                break;
            case R.id.tv_cus_service:
                if (contactWayBean!=null){
                    int service_id = contactWayBean.getService_id();
                    // The int id becomes text by concatenation, e.g. 42 becomes "42", and is
                    // passed to showStart together with 1.
                    showStart(ChatTextActivity.class, 1, service_id + "");
                }

                break;
            case R.id.tv_wa:
                // The link is only opened when Utils.checkApp finds the app named by
                // Constant.WhatsApp; otherwise the user sees the toast_insert_whatsapp message.
                if (Utils.checkApp(this, Constant.WhatsApp)) {
                    if (contactWayBean!=null){
                        // A VIEW intent on the bean's URL lets the system choose the handler; with
                        // a null bean the click is silently ignored.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(contactWayBean.getWhatsapp()));
                        startActivity(intent);
                    }
                } else {
                    showToast(getString(R.string.toast_insert_whatsapp));
                }
                break;
        }
    }
}
