/*
 * Shows a centred dialog with two wheels listing the 24 whole hours, "00:00" to "23:00", and on
 * confirm reports both selected labels to the OnClickSelect passed in. The left wheel starts at
 * 23:00 and the right at 08:00. Both the confirm and cancel buttons close the dialog.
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
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class SelectTimeDialog extends Dialog {
    private Context context;
    private OnClickSelect onClickSelect;
    /**
     * Labels for the left wheel, filled in onCreate; the confirm handler maps the wheel's current
     * position back into this list, so the two must stay in step.
     */
    private List<String> leftList = new ArrayList<>();
    private List<String> rightList = new ArrayList<>();

    public SelectTimeDialog(Context context, OnClickSelect onClickSelect) {
        super(context, R.style.dialogstyle_fuzzy);
        this.context = context;
        this.onClickSelect = onClickSelect;
    }

    /**
     * Unlike the other dialogs, the window wraps its content in both directions and is centred.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_time);
        ButterKnife.bind(this);
        // After the loop, lastTime is 23 and startTime is 8; these become the initial wheel
        // positions.
        int lastTime = 0;
        int startTime = 0;
        for (int i = 0; i < 24; i++) {
            if (i == 23)
                lastTime = i;
            if (i == 8)
                startTime = i;
            // Pads single digits: i=7 gives "07:00", i=15 gives "15:00", and i=9 still takes the
            // padded branch, giving "09:00".
            leftList.add(i > 9 ? "" + i + ":00" : "0" + i + ":00");
            rightList.add(i > 9 ? "" + i + ":00" : "0" + i + ":00");
        }

        // One style object is shared by both wheels, so a change to it affects both.
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.holoBorderColor = context.getResources().getColor(R.color.color_6252FF);//滚轮框线颜色
        style.selectedTextColor = context.getResources().getColor(R.color.color_060606);//滚轮中间颜色
        style.selectedTextSize = 18;
        // The selection is a list index, and it equals the hour because index i holds the label
        // for hour i.
        selectTimeLeft.setSelection(lastTime);
        selectTimeLeft.setWheelAdapter(new ArrayWheelAdapter(context));
        selectTimeLeft.setSkin(WheelView.Skin.Holo);
        selectTimeLeft.setStyle(style);
        selectTimeLeft.setWheelData(leftList);

        selectTimeRight.setSelection(startTime);
        selectTimeRight.setSkin(WheelView.Skin.Holo);
        selectTimeRight.setWheelAdapter(new ArrayWheelAdapter(context));
        selectTimeRight.setStyle(style);
        selectTimeRight.setWheelData(rightList);
    }

    @BindView(R.id.select_time_cancel)
    TextView selectTimeCancel;
    @BindView(R.id.select_time_btn)
    TextView selectTimeBtn;
    @BindView(R.id.select_time_left)
    WheelView selectTimeLeft;
    @BindView(R.id.select_time_right)
    WheelView selectTimeRight;

    @OnClick({R.id.select_time_cancel, R.id.select_time_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_time_cancel:
                dismiss();
                break;
            case R.id.select_time_btn:
                // The left label goes to the first parameter, named end, and the right label to
                // start; at the default positions this is OnTime("23:00", "08:00").
                if (onClickSelect != null)
                    onClickSelect.OnTime(leftList.get(selectTimeLeft.getCurrentPosition()), rightList.get(selectTimeRight.getCurrentPosition()));
                // Dismisses even when no listener was given, so confirm always closes the dialog.
                dismiss();
                break;
        }
    }

    public interface OnClickSelect {
        void OnTime(String end, String start);
    }
}
