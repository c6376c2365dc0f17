/*
 * Connects an EditDataActivity to the views of its layout and sends their clicks back to it. The
 * constructor looks up each required id under a source view, checks it against the declared widget
 * type and stores it in the activity's fields. It also gives 22 of those views a debounced click
 * listener that calls the activity's single onViewClicked, so that method must tell the views
 * apart by id. unbind may run only once after construction: it nulls the activity's view fields,
 * detaches every listener and drops this object's own references.
 */
package com.brivetra.dating.minframe.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

/**
 * Holds what is needed to undo the binding later: the bound activity and every view that received
 * a click listener.
 */
public class EditDataActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is the only marker that the
   * bindings were already cleared.
   */
  private EditDataActivity target;

  /**
   * This and each following view field keep one clickable view only so unbind can remove its
   * listener; display-only views such as edit_data_pop get no field here.
   */
  private View view2131296602;

  private View view2131296612;

  private View view2131296609;

  private View view2131296622;

  private View view2131296606;

  private View view2131296617;

  private View view2131296625;

  private View view2131296635;

  private View view2131296627;

  private View view2131296628;

  private View view2131296641;

  private View view2131296638;

  private View view2131296639;

  private View view2131296640;

  private View view2131296630;

  private View view2131296631;

  private View view2131296632;

  private View view2131296633;

  private View view2131296634;

  private View view2131296636;

  private View view2131296637;

  private View view2131296629;

  /**
   * Shortcut for when the activity's own window holds the layout.
   */
  @UiThread
  public EditDataActivity_ViewBinding(EditDataActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another class makes ButterKnife throw,
   * with the description string naming the field or method. Fields assigned before that point stay
   * set on the activity.
   */
  @UiThread
  public EditDataActivity_ViewBinding(final EditDataActivity target, View source) {
    // Kept so unbind later clears the fields of this same activity.
    this.target = target;

    // Scratch variable reused for each clickable view: find it once, cast and store it, then
    // attach its listener.
    View view;
    // The description string is used only in the error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.edit_data_back, "field 'editDataBack' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView before the assignment, so changing
    // the widget class in the layout fails here at bind time.
    target.editDataBack = Utils.castView(view, R.id.edit_data_back, "field 'editDataBack'", TextView.class);
    view2131296602 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap runs the handler once. The anonymous listener captures
    // target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, so the shared handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_data_keep, "field 'editDataKeep' and method 'onViewClicked'");
    target.editDataKeep = Utils.castView(view, R.id.edit_data_keep, "field 'editDataKeep'", Button.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_data_headimg, "field 'editDataHeadimg' and method 'onViewClicked'");
    target.editDataHeadimg = Utils.castView(view, R.id.edit_data_headimg, "field 'editDataHeadimg'", ImageView.class);
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only view: find and cast in one call, with no listener and so no view field to clean
    // up.
    target.editDataPop = Utils.findRequiredViewAsType(source, R.id.edit_data_pop, "field 'editDataPop'", TextView.class);
    target.editDataNickname = Utils.findRequiredViewAsType(source, R.id.edit_data_nickname, "field 'editDataNickname'", TextView.class);
    target.editDataBirthday = Utils.findRequiredViewAsType(source, R.id.edit_data_birthday, "field 'editDataBirthday'", TextView.class);
    target.editDataSign = Utils.findRequiredViewAsType(source, R.id.edit_data_sign, "field 'editDataSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_data_yuyin, "field 'editDataYuyin' and method 'onViewClicked'");
    target.editDataYuyin = Utils.castView(view, R.id.edit_data_yuyin, "field 'editDataYuyin'", ImageView.class);
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editDataCity = Utils.findRequiredViewAsType(source, R.id.edit_data_city, "field 'editDataCity'", TextView.class);
    target.editDataHeight = Utils.findRequiredViewAsType(source, R.id.edit_data_height, "field 'editDataHeight'", TextView.class);
    target.editDataBust = Utils.findRequiredViewAsType(source, R.id.edit_data_bust, "field 'editDataBust'", TextView.class);
    target.editDataWork = Utils.findRequiredViewAsType(source, R.id.edit_data_work, "field 'editDataWork'", TextView.class);
    target.editDataIntert = Utils.findRequiredViewAsType(source, R.id.edit_data_intert, "field 'editDataIntert'", TextView.class);
    target.editDataVdprice = Utils.findRequiredViewAsType(source, R.id.edit_data_vdprice, "field 'editDataVdprice'", TextView.class);
    target.editDataYyprice = Utils.findRequiredViewAsType(source, R.id.edit_data_yyprice, "field 'editDataYyprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_data_data, "field 'editDataData' and method 'onViewClicked'");
    target.editDataData = Utils.castView(view, R.id.edit_data_data, "field 'editDataData'", ImageView.class);
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editDataStatus = Utils.findRequiredViewAsType(source, R.id.edit_data_status, "field 'editDataStatus'", TextView.class);
    target.editDataFacebook = Utils.findRequiredViewAsType(source, R.id.edit_data_facebook, "field 'editDataFacebook'", TextView.class);
    target.editDataGoogle = Utils.findRequiredViewAsType(source, R.id.edit_data_google, "field 'editDataGoogle'", TextView.class);
    target.editDataLine = Utils.findRequiredViewAsType(source, R.id.edit_data_line, "field 'editDataLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_data_sounds, "field 'editDataSounds' and method 'onViewClicked'");
    target.editDataSounds = Utils.castView(view, R.id.edit_data_sounds, "field 'editDataSounds'", ImageView.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit_relay rows bound as fields are RelativeLayouts with listeners, so the whole row is
    // the tap target.
    view = Utils.findRequiredView(source, R.id.edit_relay1, "field 'editRelay1' and method 'onViewClicked'");
    target.editRelay1 = Utils.castView(view, R.id.edit_relay1, "field 'editRelay1'", RelativeLayout.class);
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_relay7, "field 'editRelay7' and method 'onViewClicked'");
    target.editRelay7 = Utils.castView(view, R.id.edit_relay7, "field 'editRelay7'", RelativeLayout.class);
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the other relay ids stored on the activity, edit_relay10 is a TextView and gets no
    // click listener.
    target.editRelay10 = Utils.findRequiredViewAsType(source, R.id.edit_relay10, "field 'editRelay10'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_relay11, "field 'editRelay11' and method 'onViewClicked'");
    target.editRelay11 = Utils.castView(view, R.id.edit_relay11, "field 'editRelay11'", RelativeLayout.class);
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_relay12, "field 'editRelay12' and method 'onViewClicked'");
    target.editRelay12 = Utils.castView(view, R.id.edit_relay12, "field 'editRelay12'", RelativeLayout.class);
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editDataTwitter = Utils.findRequiredViewAsType(source, R.id.edit_data_twitter, "field 'editDataTwitter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_relay_tw, "field 'editRelayTw' and method 'onViewClicked'");
    target.editRelayTw = Utils.castView(view, R.id.edit_relay_tw, "field 'editRelayTw'", RelativeLayout.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_relay_fc, "field 'editRelayFc' and method 'onViewClicked'");
    target.editRelayFc = Utils.castView(view, R.id.edit_relay_fc, "field 'editRelayFc'", RelativeLayout.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_relay_gp, "field 'editRelayGp' and method 'onViewClicked'");
    target.editRelayGp = Utils.castView(view, R.id.edit_relay_gp, "field 'editRelayGp'", RelativeLayout.class);
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_relay_line, "field 'editRelayLine' and method 'onViewClicked'");
    target.editRelayLine = Utils.castView(view, R.id.edit_relay_line, "field 'editRelayLine'", RelativeLayout.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views only need a listener: nothing is stored on the activity, and the view
    // field is the only reference kept, for unbind.
    view = Utils.findRequiredView(source, R.id.edit_relay2, "method 'onViewClicked'");
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_relay3, "method 'onViewClicked'");
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_relay4, "method 'onViewClicked'");
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_relay5, "method 'onViewClicked'");
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_relay6, "method 'onViewClicked'");
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_relay8, "method 'onViewClicked'");
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_relay9, "method 'onViewClicked'");
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_relay13, "method 'onViewClicked'");
    view2131296629 = view;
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
    EditDataActivity target = this.target;
    // A second call lands here, because the next line cleared target on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest runs, so the binding counts as cleared even if a later line throws.
    this.target = null;

    // Every activity field the constructor set is nulled, so code that reads them after unbind
    // sees null rather than views of a torn-down layout.
    target.editDataBack = null;
    target.editDataKeep = null;
    target.editDataHeadimg = null;
    target.editDataPop = null;
    target.editDataNickname = null;
    target.editDataBirthday = null;
    target.editDataSign = null;
    target.editDataYuyin = null;
    target.editDataCity = null;
    target.editDataHeight = null;
    target.editDataBust = null;
    target.editDataWork = null;
    target.editDataIntert = null;
    target.editDataVdprice = null;
    target.editDataYyprice = null;
    target.editDataData = null;
    target.editDataStatus = null;
    target.editDataFacebook = null;
    target.editDataGoogle = null;
    target.editDataLine = null;
    target.editDataSounds = null;
    target.editRelay1 = null;
    target.editRelay7 = null;
    target.editRelay10 = null;
    target.editRelay11 = null;
    target.editRelay12 = null;
    target.editDataTwitter = null;
    target.editRelayTw = null;
    target.editRelayFc = null;
    target.editRelayGp = null;
    target.editRelayLine = null;

    // Removing the listener cuts the link from the view back to the activity captured by the
    // anonymous class. None of these fields can be null here, because a constructor that fails
    // throws and leaves no binding object.
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
  }
}
