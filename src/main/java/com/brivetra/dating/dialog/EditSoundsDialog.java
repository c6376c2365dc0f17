/*
 * Shows a centred recording indicator that plays the play_sounds frame animation beside a seconds
 * counter, which a Handler updates once per second. onCreate starts both. The counter closes the
 * dialog after it reaches 60, and tapping the text view closes it too. Every way of closing goes
 * through dismiss, which stops the animation, removes pending ticks and reports to the OnStopSound
 * callback.
 */
package com.brivetra.dating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivetra.dating.R;

public class EditSoundsDialog extends Dialog {


    @BindView(R.id.dialog_sound_img)
    ImageView dialogSoundImg;
    @BindView(R.id.dialog_sound_time)
    TextView dialogSoundTime;
    @BindView(R.id.dialog_sound_txt)
    TextView dialogSoundTxt;
    private Context context;
    private AnimationDrawable anim;
    /**
     * new Handler() binds to the constructing thread's looper, so the dialog must be built on the
     * main thread for the ticks to update views.
     */
    private Handler handler = new Handler();
    private int num=0;
    private OnStopSound onStopSound;



    public EditSoundsDialog(Context context) {

        super(context, R.style.dialogstyle_fuzzy);
        this.context = context;
    }

    @Override
    public void show() {
        super.show();
        // Applied on every show, after super.show(), sizing the window to its content and centring
        // it.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        getWindow().setAttributes(attributes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_sounds);
        ButterKnife.bind(this);
        // The first tick comes one second after creation, so the counter then reads 00:00:01.
        handler.postDelayed(runnable, 1000);
        dialogSoundImg.setImageResource(R.drawable.play_sounds);
        // The cast requires play_sounds to be an animation-list drawable.
        anim = (AnimationDrawable) dialogSoundImg.getDrawable();
        anim.start();
    }

    public interface OnStopSound{
        void OnStop();
    }

    // 每秒更新录音时长，到 60 秒自动关闭
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Values below 10 get a leading zero, e.g. 00:00:07. After the 60th tick num is 60 and
            // the text reads 00:00:60; the next tick finds num not below 60 and dismisses.
            if (num<60){
                num= num +1;
                dialogSoundTime.setText("00:00:"+(num<10 ? "0" + num : num));
                handler.postDelayed(runnable, 1000);
            }else {
                dismiss();
            }
        }
    };


    @OnClick(R.id.dialog_sound_txt)
    public void onViewClicked() {

        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (anim!=null){
            anim.stop();
        }
        if (handler!=null){
            handler.removeCallbacks(runnable);
            // Nulling handler makes later dismiss calls skip this block, while onStopSound below
            // still fires on every dismiss.
            handler=null;
            runnable=null;
        }
        if (onStopSound!=null){
            onStopSound.OnStop();
        }
    }

    public void setOnStopSound(OnStopSound onStopSound) {
        this.onStopSound = onStopSound;
    }
}
