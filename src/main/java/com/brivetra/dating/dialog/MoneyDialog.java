/*
 * Shows a full-width, centred notice whose text and target URL come from a JSON string parsed into
 * a MoneyBean. The cancel view cancels the dialog. The other button opens PayWebActivity with the
 * bean's URL and then dismisses.
 */
package com.brivetra.dating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivetra.dating.R;
import com.brivetra.dating.activity.PayWebActivity;
import com.brivetra.dating.bean.MoneyBean;
import com.brivetra.module_utils.gson.GsonUtil;

public class MoneyDialog extends Dialog {


    @BindView(R.id.dialog_money_txt)
    TextView dialogMoneyTxt;
    @BindView(R.id.dialog_money_cancel)
    TextView dialogMoneyCancel;
    @BindView(R.id.dialog_money_btn)
    TextView dialogMoneyBtn;
    private Context context;
    /**
     * Holds JSON rather than a plain message; onCreate parses it into moneyBean.
     */
    private String error;
    private MoneyBean moneyBean;


    public MoneyDialog(Context context, String error) {
        super(context, R.style.dialogstyle_fuzzy);
        this.context = context;
        this.error = error;
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        getWindow().setAttributes(attributes);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_money);
        ButterKnife.bind(this);
        // With a null error, moneyBean stays null and the text keeps the layout's default.
        if (error!=null){
            moneyBean=GsonUtil.GsonToBean(error,MoneyBean.class);
            dialogMoneyTxt.setText(moneyBean.getContent());
        }



    }

    @OnClick({R.id.dialog_money_cancel, R.id.dialog_money_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_money_cancel:
                // Uses cancel() rather than dismiss(), so any cancel listener set on the dialog
                // also runs.
                cancel();
                break;
            case R.id.dialog_money_btn:
                // Without a parsed bean the button only dismisses.
                if (moneyBean!=null){
                    Intent intent = new Intent(context, PayWebActivity.class);
                    // The URL is passed under the extra key "value".
                    intent.putExtra("value",moneyBean.getUrl());
                    // Starts from the context given to the constructor; the dialog is dismissed
                    // afterwards.
                    context.startActivity(intent);
                }
                dismiss();
                break;
        }
    }
}
