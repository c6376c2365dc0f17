/*
 * Lets the user pick the app language from a list supplied by the presenter and apply it after a
 * confirmation dialog. init reads the saved language, asks the presenter for the list and prepares
 * the RecyclerView. A row tap marks that row as the only default and copies its code into the
 * language field. Confirming the dialog sends that field to the presenter, and LanguageSuccess
 * applies it, saves it and restarts the app at MainActivity.
 */
package com.brivetra.dating.minframe.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.MainActivity;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.LanguageBean;
import com.brivetra.dating.minframe.adapter.LanguageAdapter;
import com.brivetra.dating.mvp.contract.LanguageContract;
import com.brivetra.dating.mvp.impl.LanguagePresenterImpl;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.recutils.ListItemDecoration;
import com.brivetra.module_utils.utils.AppManager;
import com.brivetra.module_utils.utils.LanguageUtils;

import java.util.List;

/**
 * 语言切换
 */

public class LanguageActivity extends BaseActivity<LanguagePresenterImpl> implements LanguageContract.LanguageView {

    @BindView(R.id.language_back)
    TextView languageBack;
    @BindView(R.id.language_keep)
    TextView languageKeep;
    @BindView(R.id.language_rey)
    RecyclerView languageRey;

    private LanguageAdapter languageAdapter;
    /**
     * Language code sent on save. It starts as the stored value and then follows row taps, so
     * saving without a tap resends the stored code.
     */
    private String language;

    @Override
    protected int setLayout() {
        return R.layout.activity_language;
    }

    @Override
    protected LanguagePresenterImpl createPresenter() {
        return new LanguagePresenterImpl();
    }

    @Override
    protected void init() {
        language = SpUtils.getStr(this, Constant.Language);

        // The list is delivered to LanguageListSuccess, which fills the adapter that
        // setLanguageRey creates, so that callback has to arrive after init returns.
        mPresenter.setLanguageList();
        setLanguageRey();
    }

    private void setLanguageRey() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        languageRey.addItemDecoration(new ListItemDecoration(this));
        languageRey.setLayoutManager(linearLayoutManager);

        if (languageAdapter == null) {
            languageAdapter = new LanguageAdapter(R.layout.adapter_language);
            languageRey.setAdapter(languageAdapter);
        }
        languageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every row flagged 1 before flagging the tapped one, so exactly one row is
                // the default. For flags [1,0,0] and a tap on position 2, the result is [0,0,1]
                // and language takes row 2's code.
                for (int i = 0; i < languageAdapter.getData().size(); i++) {
                    if (languageAdapter.getData().get(i).getDefaultX() == 1) {
                        languageAdapter.getData().get(i).setDefaultX(0);
                    }
                }
                languageAdapter.getData().get(position).setDefaultX(1);
                language = languageAdapter.getData().get(position).getLanguage();
                // Two rows may have changed, so the whole list is redrawn rather than one item.
                languageAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.language_back, R.id.language_keep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.language_back:
                finish();
                break;
            case R.id.language_keep:
                //判断是否切换语言
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.dialog_language_title))
                        .setMessage(getString(R.string.dialog_language_msg))
                        .setPositiveButton(getString(R.string.dialog_language_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the positive button sends the choice; success comes back
                                // through LanguageSuccess.
                                mPresenter.setLanguage(language);
                                dialog.dismiss();
                            }
                        }).setNegativeButton(getString(R.string.dialog_language_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                break;
        }
    }


    @Override
    public void LanguageListSuccess(List<LanguageBean> languageBeans) {
        languageAdapter.setNewData(languageBeans);

    }

    @Override
    public void LanguageSuccess(String language) {
        // The parameter shadows the field. The locale is applied and saved before every open
        // activity is finished and MainActivity started, so the restarted screens load text in the
        // new language.
        LanguageUtils.changeAppLanguage(this, language);
        SpUtils.put(this, Constant.Language, language);

        AppManager.getAppManager().finishAllActivity();
        showStart(MainActivity.class);
    }
}
