/*
 * Shows one of several full-screen guide layouts, chosen by the type given at construction, and
 * records in shared preferences that the matching guide was shown. Types 0 and 1 set Guide_Video,
 * 3 and 5 set Guide_Min, and 4 sets Guide_Chat; types 1 and 4 also start animations on views in
 * their layouts. Each layout must contain new_guide_next and new_guide_lay, because both get click
 * handlers that close the dialog.
 */
package com.brivetra.dating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivetra.dating.R;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.utils.AnimationUtils;
import com.brivetra.module_utils.cache.SpUtils;

public class NewGuideDialog extends Dialog {

    private TextView newGuideNext;
    private ConstraintLayout layout;
    private Context context;
    /**
     * Picks the layout in onCreate: 0 uses guide1, 1 guide2, 3 guide5, 4 guide6 and 5 guide3.
     */
    private int type;


    public NewGuideDialog(Context context, int type) {
        super(context, R.style.dialog);
        this.type = type;
        this.context = context;
    }

    @Override
    public void show() {
        super.show();
        // Applied after super.show() on every show, so the window fills the screen in both
        // directions.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        switch (type) {
            default:
                break;
            case 0:
                // The flag is stored as soon as the guide is created, so the guide counts as seen
                // even if the user never taps it.
                SpUtils.put(context, Constant.Guide_Video, true);
                setContentView(R.layout.dialog_new_guide1);
                break;
            case 1:
                SpUtils.put(context, Constant.Guide_Video, true);
                setContentView(R.layout.dialog_new_guide2);
                ImageView guide2_left = findViewById(R.id.guide2_left);
                ImageView guide2_top = findViewById(R.id.guide2_top);
                TextView guide2_left_txt=findViewById(R.id.guide2_left_txt);
                TextView guide2_top_txt=findViewById(R.id.guide2_top_txt);
                // Hands the two images and two labels found above to AnimationUtils.setGuideVideo.
                AnimationUtils.setGuideVideo(guide2_left,guide2_top,guide2_left_txt,guide2_top_txt);
                break;
            case 3:
                SpUtils.put(context, Constant.Guide_Min, true);
                setContentView(R.layout.dialog_new_guide5);
                break;
            case 4:
                SpUtils.put(context, Constant.Guide_Chat, true);
                setContentView(R.layout.dialog_new_guide6);
                TextView guide6_txt1 = findViewById(R.id.guide6_txt1);
                TextView guide6_txt2 = findViewById(R.id.guide6_txt2);
                TextView guide6_txt3 = findViewById(R.id.guide6_txt3);
                ImageView guide6_img1 = findViewById(R.id.guide6_img1);
                ImageView guide6_img2 = findViewById(R.id.guide6_img2);
                ImageView guide6_img3 = findViewById(R.id.guide6_img3);
                // Hands the three labels and three images to AnimationUtils.setGuideChat, starting
                // from the value 0.
                AnimationUtils.setGuideChat(0, guide6_txt1, guide6_txt2, guide6_txt3, guide6_img1, guide6_img2, guide6_img3);
                break;
            case 5:
                SpUtils.put(context, Constant.Guide_Min, true);
                setContentView(R.layout.dialog_new_guide3);
                break;
        }

        // These ids are looked up after the switch, in whichever layout it set.
        newGuideNext = findViewById(R.id.new_guide_next);
        layout = findViewById(R.id.new_guide_lay);
        // The next button only dismisses; the flag was already written in onCreate.
        newGuideNext.setOnClickListener(v -> {
            dismiss();
        });
        layout.setOnClickListener(v -> {
            // Writes the same flag per type as onCreate did, then dismisses.
            switch (type) {
                default:
                    break;
                case 0:
                    SpUtils.put(context, Constant.Guide_Video, true);
                    break;
                case 1:
                    SpUtils.put(context, Constant.Guide_Video, true);
                    break;
                case 3:
                    SpUtils.put(context, Constant.Guide_Min, true);
                    break;
                case 4:
                    SpUtils.put(context, Constant.Guide_Chat, true);
                    break;
                case 5:
                    SpUtils.put(context, Constant.Guide_Min, true);
                    break;
            }
            dismiss();
        });


    }


}
