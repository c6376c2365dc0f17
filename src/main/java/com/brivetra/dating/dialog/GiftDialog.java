/*
 * A full-width, bottom-anchored dialog fragment that hosts a GiftFrame in its dialog_gift_frame
 * container and sends the gift the user picks to the peer set through setPeer. The root view is
 * inflated once and reused. The child fragment is created once and shown again each time the view
 * is created. A picked gift is turned into JSON and sent as a custom IM message, and the dialog
 * then dismisses without waiting for the result.
 */
package com.brivetra.dating.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivetra.dating.MyApp;
import com.brivetra.dating.R;
import com.brivetra.dating.bean.ChatSysBean;
import com.brivetra.dating.chatframe.fragment.GiftFrame;
import com.brivetra.dating.utils.ChatUtils;
import com.brivetra.module_utils.gson.GsonUtil;
import com.brivetra.module_utils.utils.ToastUtils;
import com.tencent.imsdk.TIMMessage;

public class GiftDialog extends DialogFragment {
    /**
     * Must be set before the view is first created, because GiftFrame receives the value at
     * construction; the send path reads the current field.
     */
    private String peer;
    private View rootView;

    @BindView(R.id.dialog_gift_frame)
    FrameLayout dialogGiftFrame;
    private GiftFrame giftFrame;

    @Override
    public void onResume() {
        // 全宽、自适应高度、贴底显示
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(layoutParams);
        // The window attributes are set before super.onResume on every resume, so the size and
        // gravity are applied again each time the fragment returns.
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached rootView outlives view destruction; ButterKnife binds only on first
        // inflation, so dialogGiftFrame keeps pointing into this same root.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_gift, container, false);
            ButterKnife.bind(this, rootView);
        } else {
            // A reused root may still sit in its old container, and the framework throws when a
            // view that already has a parent is added again.
            ViewGroup mViewGroup = ((ViewGroup) rootView.getParent());
            if (mViewGroup != null) {
                //如果要添加的view已经添加了父节点，那么就应该把该view从原始父节点remove掉，再把要添加的view添加到指定的父节点
                mViewGroup.removeView(rootView);
            }
        }
        return rootView;
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setMainFrames();
    }

    private void setMainFrames() {
        FragmentManager manage = getChildFragmentManager();
        FragmentTransaction transaction = manage.beginTransaction();
        // GiftFrame is added only once; later passes reuse the instance and only show it, so it is
        // never added to the container twice.
        if (giftFrame == null) {
            giftFrame = new GiftFrame("call",peer);
            transaction.add(R.id.dialog_gift_frame, giftFrame);
            giftFrame.setOnClickGift(new GiftFrame.OnClickGift() {
                @Override
                public void onGlift(ChatSysBean bean) {

                    // The chosen gift is sent to peer as a custom IM message. Success and errors
                    // each show a toast.
                    ChatUtils.setMsgCustom(ChatUtils.setTIM( peer), getContext(), ChatUtils.GIFT,
                            GsonUtil.GsonString(bean), ChatUtils.GIFT, new ChatUtils.OnImMsgClick() {
                                @Override
                                public void onSender(TIMMessage timMessage) {

                                }

                                @Override
                                public void onError(TIMMessage timMessage, int i, String s) {
                                    // The error text from the IM callback is shown as given.
                                    ToastUtils.showShortToast(s);
                                }

                                @Override
                                public void onSuccess(TIMMessage timMessage) {

                                    // The text comes from the application context, which still
                                    // resolves after this dialog is gone.
                                    ToastUtils.showShortToast(MyApp.mContext.getString(R.string.toast_gift_ok));
                                }
                            });

                   // Runs right after the send starts, with getContext() already read, so the
                   // result toasts appear once the dialog has closed.
                   dismiss();
                }
            });
        }
        // Called on every pass, for both a new and a reused GiftFrame, before the transaction is
        // committed.
        giftFrame.setsetGift();
        transaction.show(giftFrame);
        transaction.commit();
    }

    public void setPeer(String peer) {
        this.peer = peer;
    }
}
