/*
 * A centered dialog with an animated play indicator and an elapsed-time counter. show starts a
 * one-second RxTimer interval that writes hours, minutes and seconds. setCancel switches the text
 * and image to the cancel state. dismiss stops both the animation and the timer.
 */
package com.brivetra.dating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivetra.dating.R;
import com.brivetra.module_utils.rxbus.RxTimer;

public class SoundsDialog extends Dialog {

    @BindView(R.id.dialog_sound_time)
    TextView dialogSoundTime;
    @BindView(R.id.dialog_sound_txt)
    TextView dialogSoundTxt;
    @BindView(R.id.dialog_sound_img)
    ImageView dialogSoundImg;

    private Context context;
    private AnimationDrawable anim;
    private RxTimer rxTimer;

    public SoundsDialog(Context context) {
        super(context, R.style.dialogstyle_fuzzy);
        this.context = context;
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        getWindow().setAttributes(attributes);
        // rxTimer is created in onCreate, which super.show() triggers on the first show, and
        // dismiss only cancels it, so it exists at this point.
        rxTimer.interval(1000, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                // Splits the count into hours, minutes and seconds. For example, num 3725 gives
                // 3725/3600 = 1, 3725/60 % 60 = 2 and 3725 % 60 = 5, shown as 01:02:05. Locale.US
                // keeps the digits ASCII.
                long num=number+1;
                dialogSoundTime.setText(String.format(Locale.US, "%02d:%02d:%02d", num/3600, num/60%60, num%60));

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sounds);
        ButterKnife.bind(this);
        // setSounds needs the bound views, so it runs after ButterKnife.bind. The timer is created
        // here once and is only cancelled by dismiss, so later shows reuse it.
        setSounds();
        rxTimer=new RxTimer();

    }

    public void setSounds() {
        dialogSoundTxt.setText(context.getString(R.string.dialog_sound_play));
        dialogSoundImg.setImageResource(R.drawable.play_sounds);
        // The drawable set from play_sounds is cast to AnimationDrawable, so that resource has to
        // be an animation.
        anim = (AnimationDrawable) dialogSoundImg.getDrawable();
        anim.start();
    }
    /**
     * Uses anim, which setSounds sets, so this may only be called after the dialog has been
     * created.
     */
    public void setCancel() {
        dialogSoundTxt.setText(context.getString(R.string.dialog_sound_cancle));
        anim.stop();
        dialogSoundImg.setImageResource(R.mipmap.sound_cancel);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null checks cover a dismiss before onCreate has run.
        if (anim!=null){
            anim.stop();
        }
        if (rxTimer!=null){
            rxTimer.cancel();
        }

    }
}
