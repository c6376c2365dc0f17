// Stand-in for Android-PickerView's OptionsPickerView, written from this app's calls: linked NumberPicker columns in a dialog.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Column 2 shows the list of the row picked in column 1, and column 3 the list of the rows picked in
 * columns 1 and 2. OK reports the three indices (0 for a missing column); Cancel reports nothing.
 */
public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private int option1;
    private int option2;
    private int option3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title) {
        this.context = context;
        this.listener = listener;
        this.title = title;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
    }

    public void setSelectOptions(int option1) {
        this.option1 = option1;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
    }

    /**
     * In this stub the columns are platform NumberPickers inside an AlertDialog, titled with the
     * builder's title and given OK and Cancel buttons; the library lays out its own wheel views
     * and buttons in its own dialog.
     */
    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        NumberPicker wheel1 = column(layout, items1, option1);
        NumberPicker wheel2 = items2 == null ? null : column(layout, items2.get(wheel1.getValue()), option2);
        NumberPicker wheel3 = items3 == null ? null : column(layout, items3.get(wheel1.getValue()).get(wheel2.getValue()), option3);
        if (wheel2 != null) {
            wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
                fill(wheel2, items2.get(newVal), wheel2.getValue());
                if (wheel3 != null) {
                    fill(wheel3, items3.get(newVal).get(wheel2.getValue()), wheel3.getValue());
                }
            });
        }
        if (wheel3 != null) {
            wheel2.setOnValueChangedListener((picker, oldVal, newVal) ->
                    fill(wheel3, items3.get(wheel1.getValue()).get(newVal), wheel3.getValue()));
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onOptionsSelect(wheel1.getValue(),
                        wheel2 == null ? 0 : wheel2.getValue(), wheel3 == null ? 0 : wheel3.getValue(), null))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private NumberPicker column(LinearLayout layout, List<?> items, int selected) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        layout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        fill(wheel, items, selected);
        return wheel;
    }

    /** An empty list shows one blank row at index 0; the selection is kept within the list. */
    private static void fill(NumberPicker wheel, List<?> items, int selected) {
        String[] texts = new String[items == null || items.isEmpty() ? 1 : items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = items == null || items.isEmpty() ? "" : String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(selected);
    }
}
