/*
 * Lets the user edit one piece of profile text and returns it as an activity result. The "number"
 * extra picks the mode: 0 shows a single name field, while 1 or 2 show a multi-line field with a
 * character counter. The "value" extra fills in the field. On save, non-empty text goes back under
 * the "txt" extra with a result code chosen by mode; back closes the screen without setting a
 * result.
 */
package com.brivetra.dating.minframe.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetra.dating.R;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.mvp.IPresenter;
import com.brivetra.module_utils.utils.Utils;

/**
 * 编辑文字界面
 */
public class EditTxtActivity extends BaseActivity {

    //type=0默认编辑昵称 1编辑个性签名 2编辑自我介绍
    private int type;
    @BindView(R.id.edit_txt_title)
    TextView editTxtTitle;
    @BindView(R.id.edit_txt_btn)
    TextView editTxtBtn;
    @BindView(R.id.edit_txt_back)
    TextView editTxtBack;
    @BindView(R.id.edit_txt_name)
    EditText editTxtName;
    @BindView(R.id.edit_txt_edit)
    EditText editTxtEdit;
    @BindView(R.id.edit_txt_num)
    TextView editTxtNum;

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_edit_txt;
    }

    @Override
    protected void init() {
        // Defaults to 0 when the extra is absent. Any other value besides 0, 1 or 2 matches no
        // branch below, leaves the layout's default visibility and is saved from editTxtEdit with
        // code 125.
        type = getIntent().getIntExtra("number", 0);
        String txt = getIntent().getStringExtra("value");
        if (this.type == 0) {
            editTxtTitle.setText(getString(R.string.edit_data_nickname));
            editTxtName.setVisibility(View.VISIBLE);
            // A null or empty value leaves the field blank.
            if (!TextUtils.isEmpty(txt)) {
                editTxtName.setText(txt);
            }
            editTxtEdit.setVisibility(View.GONE);
            editTxtNum.setVisibility(View.GONE);
        } else if (type == 1) {
            editTxtTitle.setText(getString(R.string.edit_data_sign));
            editTxtEdit.setHint(getString(R.string.edit_txt_sign));
            editTxtName.setVisibility(View.GONE);
            editTxtEdit.setVisibility(View.VISIBLE);
            editTxtNum.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(txt)) {
                editTxtEdit.setText(txt);
            }
        } else if (type == 2) {
            editTxtTitle.setText(getString(R.string.edit_data_intert));
            editTxtEdit.setHint(getString(R.string.edit_txt_intert));
            editTxtName.setVisibility(View.GONE);
            editTxtEdit.setVisibility(View.VISIBLE);
            editTxtNum.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(txt)) {
                editTxtEdit.setText(txt);
            }
        }
        // Added after the text is filled in above, so that setText does not reach this watcher;
        // the count is set once by hand below.
        editTxtEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length, e.g. 12 characters show 12/70; the 70 is only
                // displayed, and nothing here stops longer input.
                editTxtNum.setText(charSequence.length() + "/70");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Starting count for the filled-in text, e.g. a 5-character sign shows 5/70; this runs in
        // name mode too, even though the counter is hidden there.
        editTxtNum.setText(editTxtEdit.getText().length() + "/70");
    }

    /**
     * Both ids are wired by EditTxtActivity_ViewBinding through debounced listeners.
     */
    @OnClick({R.id.edit_txt_btn, R.id.edit_txt_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_txt_btn:
                // Name mode reads the name field; every other mode reads the multi-line field.
                if (type == 0) {
                    if (Utils.isEmpty(editTxtName.getText().toString())) {
                        showToast(getString(R.string.edit_txt_name));
                        return;
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("txt", editTxtName.getText().toString());
                        setResult(123, intent);
                    }
                } else {
                    if (Utils.isEmpty(editTxtEdit.getText().toString())) {
                        showToast(getString(R.string.edit_txt_intert));
                        return;
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("txt", editTxtEdit.getText().toString());
                        // Codes are 123 for the name, 124 for mode 1, and 125 for mode 2 or any
                        // other non-zero mode, so the receiver can tell which text came back.
                        setResult(type == 1 ? 124 : 125, intent);
                    }
                }
                // An empty field only toasts and keeps the screen open, so the text can be entered.
                finish();
                break;
            // Leaves without setResult, so the caller gets the default canceled result and no
            // text.
            case R.id.edit_txt_back:
                finish();
                break;
        }
    }
}
