/*
 * Asks the user to confirm an action on a relation with another user. The nickname, the current
 * relation name and the value of getRelieve_need_gold are highlighted inside localized text. The
 * constructor keeps the context, bean and listener, and onCreate builds an HTML string and renders
 * it with Html.fromHtml. Cancel only dismisses; the confirm button calls the listener and then
 * dismisses. show sizes the window to wrap its content and centres it.
 */
package com.brivetra.dating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivetra.dating.R;
import com.brivetra.dating.bean.RelationBean;

public class RelationDialog extends Dialog {
    /**
     * Kept so onCreate can fetch the localized text pieces.
     */
    private Context context;
    private RelationBean bean;
    private OnClickBtn clickBtn;
    @BindView(R.id.dialog_relation_cancel)
    TextView dialogRelationCancel;
    @BindView(R.id.dialog_relation_txt)
    TextView dialogRelationTxt;
    @BindView(R.id.dialog_relation_btn)
    TextView dialogRelationBtn;

    public RelationDialog(@NonNull Context context, RelationBean bean, OnClickBtn clickBtn) {
        super(context, R.style.dialogstyle_fuzzy);
        this.context = context;
        this.bean = bean;
        this.clickBtn = clickBtn;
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
        setContentView(R.layout.dialog_relation);
        ButterKnife.bind(this);
        // Without a bean, the text view keeps its layout text; with one, bean.getRelation() must
        // not be null, or this block throws.
        if (bean != null) {
            // the nickname is user-supplied, so it is escaped before being parsed as HTML
            String str = context.getString(R.string.dialog_relation_txt1)+"<font color='#F9C907'>" + TextUtils.htmlEncode(String.valueOf(bean.getNickname())) + "</font>" + context.getString(R.string.dialog_relation_txt2) + "<font color='#F9C907'>" + bean.getRelation().getCurrent_name() + "</font>" + context.getString(R.string.dialog_relation_txt3) + "<font color='#F9C907'>" + bean.getRelation().getRelieve_need_gold() + "</font>" + context.getString(R.string.dialog_relation_txt4);
            // Example: txt1, nickname, txt2, relation name, txt3, gold, txt4, with each of the
            // three values wrapped in a coloured font tag. A nickname such as "<b>" shows as
            // literal text, and a null nickname shows as the word null.
            dialogRelationTxt.setText(Html.fromHtml(str));
        }
    }

    @OnClick({R.id.dialog_relation_cancel, R.id.dialog_relation_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_relation_cancel:
                dismiss();
                break;
            // The listener runs before dismiss, while the dialog is still showing.
            case R.id.dialog_relation_btn:
                if (clickBtn != null) {
                    clickBtn.OnClick();
                }
                dismiss();
                break;
        }
    }


    /**
     * Fired only by the confirm button.
     */
    public interface OnClickBtn {
        void OnClick();
    }
}
