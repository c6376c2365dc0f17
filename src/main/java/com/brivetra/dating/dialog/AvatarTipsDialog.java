/*
 * Shows a centered dialog sized to its content, with one toggle and one confirm button. onCreate
 * reads the toggle state from SpUtils under Constant.AvatarTip. Each tap on avatarTipsNo flips the
 * flag in memory and swaps its icon to match. The flag is written back only when avatarTipsBtn is
 * tapped, which also dismisses the dialog, so closing the dialog any other way keeps the stored
 * value unchanged.
 */
package com.brivetra.dating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivetra.dating.R;
import com.brivetra.dating.api.Constant;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.utils.DrawUtils;

/**
 * 功能描述：头像提示弹窗
 */
public class AvatarTipsDialog extends Dialog {

    private Context context;
    /**
     * Working copy of the AvatarTip flag; it can differ from the stored value until the confirm
     * button saves it.
     */
    private boolean istips;

    @BindView(R.id.avatar_tips_no)
    TextView avatarTipsNo;
    @BindView(R.id.avatar_tips_btn)
    TextView avatarTipsBtn;

    public AvatarTipsDialog(Context context) {
        super(context, R.style.dialogstyle_fuzzy);
        this.context = context;
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() so the new size and gravity apply to the window that is now
        // showing.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_avatar_tips);
        // Must follow setContentView, because the binding looks up required views in the window
        // and throws if one is absent.
        ButterKnife.bind(this);
        istips = SpUtils.getBoolean(context, Constant.AvatarTip);
        // The left slot shows avatar_select when the flag is true and avatar_select_no otherwise;
        // the other three slots are cleared.
        avatarTipsNo.setCompoundDrawables(DrawUtils.setDrawable(context,istips ? R.mipmap.avatar_select : R.mipmap.avatar_select_no),null,null,null);
    }

    @OnClick({R.id.avatar_tips_no, R.id.avatar_tips_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.avatar_tips_no:
                // Only the local flag changes here; for example, stored false, one tap gives true
                // and the avatar_select icon, but nothing is saved yet.
                istips = !istips;
                avatarTipsNo.setCompoundDrawables(DrawUtils.setDrawable(context,istips ? R.mipmap.avatar_select : R.mipmap.avatar_select_no),null,null,null);
                break;
            case R.id.avatar_tips_btn:
                // The value is saved before dismiss, so it is stored even though the dialog closes
                // right after.
                SpUtils.put(context, Constant.AvatarTip, istips);
                dismiss();
                break;
        }
    }

}
