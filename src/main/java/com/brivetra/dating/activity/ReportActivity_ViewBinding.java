/*
 * Looks up the report screen's views under a root view, stores them in the ReportActivity fields
 * and sends clicks on reportBack, reportBtn and reportAdd to the activity's single onViewClicked
 * method. The three clickable views are also kept here, so unbind can detach their listeners
 * without searching for them again. The constructor must run after the activity has its layout,
 * and unbind must be called at most once, because a second call throws.
 */
package com.brivetra.dating.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class ReportActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. A null value marks the bindings as already cleared.
     */
    private ReportActivity target;

    /**
     * Holds the clickable view so that unbind can remove its listener. The same applies to the
     * next two fields.
     */
    private View view1350;

    private View view1532;

    private View view2926;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportActivity_ViewBinding(final ReportActivity target, View source) {
        this.target = target;

        View view;
        // Looks the view up once and uses it both for the field and for the click listener. The
        // quoted text names the field in the error raised when the id is missing or has the wrong
        // type.
        view = Utils.findRequiredView(source, R.id.report_back, "field 'reportBack' and method 'onViewClicked'");
        target.reportBack = Utils.castView(view, R.id.report_back, "field 'reportBack'", TextView.class);
        view1350 = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views call the same method, which must tell them apart by
                // the view passed in.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.report_btn, "field 'reportBtn' and method 'onViewClicked'");
        target.reportBtn = Utils.castView(view, R.id.report_btn, "field 'reportBtn'", TextView.class);
        view1532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views only fill fields and have no listeners, so no reference to them is
        // kept for unbind.
        target.reportSpinner = Utils.findRequiredViewAsType(source, R.id.report_spinner, "field 'reportSpinner'", Spinner.class);
        target.reportEdit = Utils.findRequiredViewAsType(source, R.id.report_edit, "field 'reportEdit'", EditText.class);
        target.reportNum = Utils.findRequiredViewAsType(source, R.id.report_num, "field 'reportNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.report_add, "field 'reportAdd' and method 'onViewClicked'");
        target.reportAdd = Utils.castView(view, R.id.report_add, "field 'reportAdd'", ImageView.class);
        view2926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later call fails at the check above.
        this.target = null;

        target.reportBack = null;
        target.reportBtn = null;
        target.reportSpinner = null;
        target.reportEdit = null;
        target.reportNum = null;
        target.reportAdd = null;

        // The anonymous listeners capture the activity. Removing them stops the views from keeping
        // it reachable.
        view1350.setOnClickListener(null);
        view1350 = null;
        view1532.setOnClickListener(null);
        view1532 = null;
        view2926.setOnClickListener(null);
        view2926 = null;
    }
}
