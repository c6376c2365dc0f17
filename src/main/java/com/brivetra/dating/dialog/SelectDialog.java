/*
 * Shows a list of text options anchored to the bottom of the screen with a cancel label, drawing
 * the rows and the label in one caller-chosen colour. Selecting a row passes its index to the
 * registered setOnClickItem listener and closes the dialog; the cancel label just closes it. The
 * listener is read at click time, so it can be set at any point before a row is tapped.
 */
package com.brivetra.dating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetra.dating.R;
import com.brivetra.dating.adapter.SelectAdapter;
import com.brivetra.module_utils.recutils.ListItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择弹窗
 */
public class SelectDialog extends Dialog {
    private Context context;
    /**
     * A colour resource id, not a packed colour value: it is resolved with ContextCompat.getColor
     * for both the adapter and the cancel label.
     */
    private int color;
    /**
     * Rows are shown in list order, and the index reported to the listener is the position in this
     * list, so with ["A", "B"] tapping B reports 1.
     */
    private List<String> list = new ArrayList<>();
    private SelectAdapter adapter;
    private setOnClickItem onClickItem;

    public SelectDialog(Context context, int color, List<String> list) {
        super(context, R.style.dialogstyle_fuzzy);
        this.context = context;
        this.color = color;
        this.list = list;
    }

    /**
     * Resizes after super.show() has created the content: full width, content height, pinned to
     * the bottom edge.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_selects);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because setDialogSelectRv uses the bound RecyclerView.
        setDialogSelectRv();
        dialogSelectCance.setTextColor(ContextCompat.getColor(context, color));
    }

    private void setDialogSelectRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        dialogSelectRv.addItemDecoration(new ListItemDecoration(context));
        dialogSelectRv.setLayoutManager(linearLayoutManager);
        adapter = new SelectAdapter(R.layout.adapter_select, ContextCompat.getColor(context, color));
        dialogSelectRv.setAdapter(adapter);
        adapter.setNewData(list);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Without a listener a row tap does nothing and the dialog stays open; with one,
                // the listener runs before dismiss.
                if (onClickItem != null) {
                    onClickItem.Item(i);
                    dismiss();
                }
            }
        });
    }

    @BindView(R.id.dialog_select_rv)
    RecyclerView dialogSelectRv;
    @BindView(R.id.dialog_select_cance)
    TextView dialogSelectCance;

    @OnClick(R.id.dialog_select_cance)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Callback that receives the zero-based position of the tapped row.
     */
    public interface setOnClickItem {
        void Item(int i);
    }

    public void setOnClickItem(setOnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }
}
