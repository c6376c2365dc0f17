package com.brivetra.module_utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.brivetra.module_utils.R;

/**
 * Spinner dialog with a short text. Screens keep their own instance; getInstance/diss share one
 * static instance for code that has no screen of its own (adapters, dialogs).
 */
public class LoadingDialog extends Dialog {
    private static LoadingDialog dialog;

    public LoadingDialog(Context context) {
        this(context, null);
    }

    private LoadingDialog(Context context, String msg) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loading_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        if (msg != null) {
            ((TextView) findViewById(R.id.loading_dialog_msg)).setText(msg);
        }
    }

    public static LoadingDialog getInstance(Context context) {
        return getInstance(context, null);
    }

    /**
     * Replaces the shared instance (dismissing the old one) with a new dialog; call show() on it.
     */
    public static LoadingDialog getInstance(Context context, String msg) {
        diss();
        dialog = new LoadingDialog(context, msg);
        return dialog;
    }

    public static void diss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
