/*
 * Binds the views of a VoiceActivity screen into the activity's fields by resource id and routes
 * clicks on six of them to the activity's single onViewClicked handler, using the Butterknife
 * helper classes. The constructor looks up every required view under one root view, casts it to
 * the field's type and stores it on the target. For each clickable view it also keeps the view in
 * a private field here, so that unbind can detach the listener later. unbind may run only once: it
 * clears the target's view fields, removes those six listeners and drops every reference this
 * object holds.
 */
package com.brivetra.dating.chatframe.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class VoiceActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
     */
    private VoiceActivity target;

    @UiThread
    public VoiceActivity_ViewBinding(VoiceActivity target) {
        // Searches the whole window's decor view, so the activity's content view must already be
        // set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoiceActivity_ViewBinding(VoiceActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is absent or the view has a different type; the
        // quoted field name only appears in that error message.
        target.voiceHead = Utils.findRequiredViewAsType(source, R.id.voice_head, "field 'voiceHead'", ImageView.class);
        target.voiceName = Utils.findRequiredViewAsType(source, R.id.voice_name, "field 'voiceName'", TextView.class);
        target.voice_txt = Utils.findRequiredViewAsType(source, R.id.voice_txt, "field 'voice_txt'", TextView.class);
        target.voiceTime = Utils.findRequiredViewAsType(source, R.id.voice_time, "field 'voiceTime'", TextView.class);
        View view;
        // Each clickable view is looked up once as a plain View, then cast for the field, so the
        // same instance gets both the field and the listener.
        view = Utils.findRequiredView(source, R.id.voice_gift, "field 'voiceGift' and method 'onViewClicked'");
        target.voiceGift = Utils.castView(view, R.id.voice_gift, "field 'voiceGift'", TextView.class);
        // Kept here only so unbind can remove this listener.
        voiceGiftView = view;
        // The debouncing listener suppresses rapid repeated clicks before forwarding one to
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same handler with the clicked view, so the activity
                // must tell the buttons apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.voice_hands, "field 'voiceHands' and method 'onViewClicked'");
        target.voiceHands = Utils.castView(view, R.id.voice_hands, "field 'voiceHands'", TextView.class);
        voiceHandsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.voice_mute, "field 'voiceMute' and method 'onViewClicked'");
        target.voiceMute = Utils.castView(view, R.id.voice_mute, "field 'voiceMute'", TextView.class);
        voiceMuteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.voice_hangup, "field 'voiceHangup' and method 'onViewClicked'");
        target.voiceHangup = Utils.castView(view, R.id.voice_hangup, "field 'voiceHangup'", TextView.class);
        voiceHangupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.voice_answer, "field 'voiceAnswer' and method 'onViewClicked'");
        target.voiceAnswer = Utils.castView(view, R.id.voice_answer, "field 'voiceAnswer'", TextView.class);
        voiceAnswerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.voice_hangup_one, "field 'voiceHangupOne' and method 'onViewClicked'");
        target.voiceHangupOne = Utils.castView(view, R.id.voice_hangup_one, "field 'voiceHangupOne'", TextView.class);
        voiceHangupOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This background image is bound without a click listener, so it needs no entry in unbind.
        target.voiceBrg = Utils.findRequiredViewAsType(source, R.id.voice_brg, "field 'voiceBrg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceActivity target = this.target;
        // A second call to unbind throws here instead of touching views a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.voiceHead = null;
        target.voiceName = null;
        target.voice_txt = null;
        target.voiceTime = null;
        target.voiceGift = null;
        target.voiceHands = null;
        target.voiceMute = null;
        target.voiceHangup = null;
        target.voiceAnswer = null;
        target.voiceHangupOne = null;
        target.voiceBrg = null;

        // Only the six clickable views carry listeners, so only they are detached; each listener
        // holds a reference to the target.
        voiceGiftView.setOnClickListener(null);
        voiceGiftView = null;
        voiceHandsView.setOnClickListener(null);
        voiceHandsView = null;
        voiceMuteView.setOnClickListener(null);
        voiceMuteView = null;
        voiceHangupView.setOnClickListener(null);
        voiceHangupView = null;
        voiceAnswerView.setOnClickListener(null);
        voiceAnswerView = null;
        voiceHangupOneView.setOnClickListener(null);
        voiceHangupOneView = null;
    }

    /**
     * These fields are set in the constructor and read only in unbind; declaring them after their
     * use is legal in Java.
     */
    private View voiceGiftView;
    private View voiceHandsView;
    private View voiceMuteView;
    private View voiceHangupView;
    private View voiceAnswerView;
    private View voiceHangupOneView;
}
