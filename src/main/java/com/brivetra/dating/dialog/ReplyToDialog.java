/*
 * Offers three preset replies and passes the text of the chosen one to a listener, then closes.
 * The listener is set through setOnItemClick after construction; until it is set, tapping a reply
 * only dismisses the dialog. onCreate only inflates and binds, so the reply texts are the ones in
 * the layout. show makes the dialog full width and centres it.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivetra.dating.R;

public class ReplyToDialog extends Dialog {
    @BindView(R.id.replyto_cancel)
    TextView replytoCancel;
    @BindView(R.id.replyto_txt1)
    TextView replytoTxt1;
    @BindView(R.id.replyto_txt2)
    TextView replytoTxt2;
    @BindView(R.id.replyto_txt3)
    TextView replytoTxt3;
    private Context context;
    private OnItemClick onItemClick;

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }

    public ReplyToDialog(@NonNull Context context) {
        super(context, R.style.dialogstyle_fuzzy);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_replyto);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.replyto_cancel, R.id.replyto_txt1, R.id.replyto_txt2, R.id.replyto_txt3})
    public void onViewClicked(View view) {
        // Each reply case reads the tapped view's text at click time. Example: tapping replytoTxt2
        // when it shows "Hi" calls OnItem("Hi") and then dismisses. Every branch dismisses,
        // whether or not a listener is set.
        switch (view.getId()) {
            case R.id.replyto_cancel:
                dismiss();
                break;
            case R.id.replyto_txt1:
                if (onItemClick != null) {
                    onItemClick.OnItem(replytoTxt1.getText().toString());
                }
                dismiss();
                break;
            case R.id.replyto_txt2:
                if (onItemClick != null) {
                    onItemClick.OnItem(replytoTxt2.getText().toString());
                }
                dismiss();
                break;
            case R.id.replyto_txt3:
                if (onItemClick != null) {
                    onItemClick.OnItem(replytoTxt3.getText().toString());
                }
                dismiss();
                break;
        }
    }

    /**
     * Can be called before or after show, because onViewClicked reads the field only when a click
     * happens.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Receives the displayed text of the chosen reply.
     */
    public interface OnItemClick {
        void OnItem(String msg);
    }
}
