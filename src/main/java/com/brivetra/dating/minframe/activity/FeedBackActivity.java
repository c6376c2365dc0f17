/*
 * Collects free text feedback and sends it through the presenter. Submit passes only the text
 * field, with the other three arguments null. On success FeedBackSuccess shows a toast and closes
 * the screen. The failure and contact-lookup callbacks are empty, so on failure the screen stays
 * open with the text kept.
 */
package com.brivetra.dating.minframe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetra.dating.R;
import com.brivetra.dating.bean.AccountBean;
import com.brivetra.dating.mvp.contract.FeedBackContract;
import com.brivetra.dating.mvp.impl.FeedBackPresenterImpl;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.bean.NullBean;

import java.util.List;

/**
 * 意见反馈
 * Opened by the in://feedback link (Constant.FeedBack); sends the written text through
 * FeedBackPresenterImpl and closes on success.
 */
public class FeedBackActivity extends BaseActivity<FeedBackPresenterImpl> implements FeedBackContract.FeedBackView {
    @BindView(R.id.feedback_back)
    TextView feedbackBack;
    @BindView(R.id.feedback_edit)
    EditText feedbackEdit;
    @BindView(R.id.feedback_btn)
    TextView feedbackBtn;

    @Override
    protected FeedBackPresenterImpl createPresenter() {
        return new FeedBackPresenterImpl();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {

    }

    @OnClick({R.id.feedback_back, R.id.feedback_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feedback_back:
                finish();
                break;
            case R.id.feedback_btn:
                // The edit text is sent as it is, without trimming or an emptiness check.
                mPresenter.setFeedBack(null, null, feedbackEdit.getText().toString(), null);
                break;
        }
    }

    @Override
    public void FeedBackSuccess(List<NullBean> data) {
        showToast(getString(R.string.feedback_ok));
        finish();
    }

    @Override
    public void FeedBackFailed(String msg) {
    }

    @Override
    public void getPhoneOrEmailSuccess(AccountBean data) {
    }
}
