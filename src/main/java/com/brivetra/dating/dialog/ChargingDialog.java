/*
 * Shows a full-width dialog, as tall as its content and centered, that displays text supplied by
 * the caller. Its single button only dismisses the dialog. onCreate colors the button from the sex
 * value passed to the constructor; the text and sex are fixed once the dialog is built.
 */
package com.brivetra.dating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivetra.dating.R;
import com.brivetra.module_utils.utils.DrawUtils;

public class ChargingDialog extends Dialog {

    private Context context;
    /**
     * Shown as given in dialogChargingTxt during onCreate.
     */
    private String text;
    /**
     * Only checked against 1 to choose the button color.
     */
    private int sex;

    @BindView(R.id.dialog_charging_txt)
    TextView dialogChargingTxt;
    @BindView(R.id.dialog_charging_btn)
    TextView dialogChargingBtn;

    public ChargingDialog(Context context, String text, int sex) {
        super(context, R.style.dialogstyle_fuzzy);
        this.context = context;
        this.text = text;
        this.sex = sex;
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Full width, unlike the avatar dialog, which sizes to its content.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_charging);
        ButterKnife.bind(this);
        // When sex is 1 the button uses color_3AA0FF; any other value, including 0, uses
        // color_FB476F. Both pass 14 as the final argument.
        DrawUtils.setViewXmlRadius(
                context,
                dialogChargingBtn,
                sex == 1 ? R.color.color_3AA0FF : R.color.color_FB476F,
                14);
        dialogChargingTxt.setText(text);
    }

    @OnClick(R.id.dialog_charging_btn)
    public void onViewClicked() {
        dismiss();
    }
}
