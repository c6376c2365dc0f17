/*
 * Shows a batch of users from a SodokuBean as a three-column grid, together with a list of
 * greeting lines. The chosen greeting, saytxt, starts as the bean's default and is replaced when a
 * list item is tapped. The send button sends that greeting as a custom IM message to each user in
 * the bean's data, then dismisses. Tapping the greeting text switches between the grid and the
 * greeting layout. Custom and refresh taps go to an OnCharmClick listener if one is set, and
 * setSodokuBean swaps both adapters' data once onCreate has created them.
 */
package com.brivetra.dating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetra.dating.R;
import com.brivetra.dating.adapter.CharmImgAdapter;
import com.brivetra.dating.adapter.CharmTxtAdapter;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.SodokuBean;
import com.brivetra.dating.minframe.activity.MinDetailsActivity;
import com.brivetra.dating.utils.ChatUtils;
import com.brivetra.module_utils.cache.SpUtils;
import com.tencent.imsdk.TIMMessage;

/**
 * 功能描述：自定义Dialog（一键魅力）
 */
public class CharmDialog extends Dialog {
    @BindView(R.id.dialog_charm_cance)
    ImageView dialogCharmCance;
    @BindView(R.id.dialog_charm_rv)
    RecyclerView dialogCharmRv;
    @BindView(R.id.dialog_txt_rv)
    RecyclerView dialogTxtRv;
    @BindView(R.id.dialog_custom)
    TextView     dialogCustom;
    @BindView(R.id.dialog_charm_lay)
    LinearLayout dialogCharmLay;
    @BindView(R.id.dialog_charm_txt)
    TextView     dialogCharmTxt;
    @BindView(R.id.dialog_charm_refresh)
    TextView     dialogCharmRefresh;
    @BindView(R.id.dialog_charm_btn)
    Button       dialogCharmBtn;
    private Context       context;
    private CharmImgAdapter imgAdapter;
    private CharmTxtAdapter txtAdapter;
    /**
     * True while the greeting layout is visible and the grid hidden; each tap on the greeting text
     * flips it.
     */
    private       boolean  tag = false; //判断开启关闭话术界面

    /**
     * Source for both lists and for the send targets; setSodokuBean replaces it.
     */
    private SodokuBean   bean;

    /**
     * Both adapters are created in setDialogCharmRv during onCreate, so this must be called after
     * the dialog has first been shown. It does not reset saytxt, so a greeting chosen earlier is
     * kept.
     */
    public void setSodokuBean(SodokuBean bean){
        this.bean=bean;
        imgAdapter.setNewData(bean.getData());
        txtAdapter.setNewData(bean.getSay_hi_list());
    }
    /**
     * Only stores its arguments; views and adapters are built later, in onCreate.
     */
    public CharmDialog(Context context,SodokuBean bean) {
        super(context, R.style.dialogstyle_fuzzy);
        this.context = context;
        this.bean=bean;
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_charm);
        ButterKnife.bind(this);

        setDialogCharmRv();

        //默认招呼语
        saytxt = bean.getSay_hi_default();
        // The message is the default greeting, four spaces, then the title string inside a font
        // color tag; Html.fromHtml renders the tag as styling instead of showing it.
        String msg = saytxt + "    <font color='#4A90E2'>" + context.getString(R.string.dialog_charm_title) + "</font>";
        dialogCharmTxt.setText(Html.fromHtml(msg));

        // A stored sex of 1 selects the dialog_charm_all label; any other value selects
        // dialog_charm_man_all.
        if (SpUtils.getInt(context, Constant.Sex) == 1) {
            dialogCharmBtn.setText(context.getString(R.string.dialog_charm_all));
        } else {
            dialogCharmBtn.setText(context.getString(R.string.dialog_charm_man_all));
        }
    }

    /**
     * 列表设置
     */
    private void setDialogCharmRv() {
        //用户列表
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        // Three columns, so six users fill two rows.
        dialogCharmRv.setLayoutManager(manager);
        // The null checks create each adapter only once, while its data is reset on every call.
        if (imgAdapter == null) {
            imgAdapter = new CharmImgAdapter(R.layout.adapter_charm_img);
            dialogCharmRv.setAdapter(imgAdapter);
        }
        imgAdapter.setNewData(bean.getData());
        // A tap opens MinDetailsActivity with the tapped user's id in the "number" extra, then
        // closes the dialog; i indexes the adapter's current data.
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(context, MinDetailsActivity.class);
                intent.putExtra("number", imgAdapter.getData().get(i).getUser_id());
                context.startActivity(intent);
                dismiss();
            }
        });

        //招呼语列表
        LinearLayoutManager manager1 = new LinearLayoutManager(context);
        dialogTxtRv.setLayoutManager(manager1);
        if (txtAdapter == null) {
            txtAdapter = new CharmTxtAdapter(R.layout.adapter_charm_txt);
            dialogTxtRv.setAdapter(txtAdapter);
        }
        txtAdapter.setNewData(bean.getSay_hi_list());
        // A tap makes the tapped line the greeting to send and redraws the preview; this format
        // puts the title in a small tag with no spacing, unlike the initial one.
        txtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                saytxt = txtAdapter.getData().get(i);
                String msg = saytxt + "<font color='#4A90E2'><small>" + context.getString(R.string.dialog_charm_title) + "</small></font>";
                dialogCharmTxt.setText(Html.fromHtml(msg));
            }
        });
    }

    /**
     * The greeting the send button uses; it starts as the bean's default and changes on each
     * greeting tap.
     */
    private String saytxt;

    @OnClick({R.id.dialog_charm_cance, R.id.dialog_custom, R.id.dialog_charm_txt, R.id.dialog_charm_refresh, R.id.dialog_charm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_charm_cance:
                dismiss();
                break;
            case R.id.dialog_custom:
                if (onCharmClick != null) {
                    onCharmClick.OnCustom();
                }
                break;
            case R.id.dialog_charm_txt:
                // For example, starting at false, the first tap shows the greeting layout and
                // hides the grid, and the second tap restores the grid.
                if (!tag) {
                    tag = true;
                    dialogCharmLay.setVisibility(View.VISIBLE);
                    dialogCharmRv.setVisibility(View.GONE);
                } else {
                    tag = false;
                    dialogCharmLay.setVisibility(View.GONE);
                    dialogCharmRv.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.dialog_charm_refresh:
                if (onCharmClick != null) {
                    onCharmClick.OnSerf();
                }
                break;
            case R.id.dialog_charm_btn:
                // Sends one message per user; three users means three calls. Each id becomes a
                // string by concatenation with "" before ChatUtils.setTIM, and saytxt goes out
                // with SAYHI as the type.
                for (SodokuBean.DataBean dataBean : bean.getData()) {
                    ChatUtils.setMsgCustom(ChatUtils.setTIM("" + dataBean.getUser_id()), context, ChatUtils.SAYHI,saytxt,ChatUtils.SAYHI, new ChatUtils.OnImMsgClick() {
                        @Override
                        public void onSuccess(TIMMessage msg) {

                        }

                        @Override
                        public void onError(TIMMessage msg, int code, String desc) {

                        }

                        @Override
                        public void onSender(TIMMessage msg) {

                        }
                    });
                }
                // Called once the loop has issued every send call, without waiting for any
                // callback.
                dismiss();
                break;
        }
    }

    /**
     * Optional; while it is null, the custom and refresh taps do nothing.
     */
    private OnCharmClick onCharmClick;

    public void setOnCharmClick(OnCharmClick onCharmClick) {
        this.onCharmClick = onCharmClick;
    }

    /**
     * OnCustom answers the dialog_custom tap and OnSerf the refresh tap; in both cases the dialog
     * stays open.
     */
    public interface OnCharmClick {
        void OnCustom();

        void OnSerf();
    }
}
