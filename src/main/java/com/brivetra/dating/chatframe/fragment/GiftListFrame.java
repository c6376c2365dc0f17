/*
 * Shows a given list of gifts in a four-column grid and sends the chosen gift straight to the chat
 * peer. The list, the peer id and the balance come only from the three-argument constructor and
 * are kept in fields, not in arguments. Tapping a gift opens SendGiftDialog with the peer, the
 * gift and the balance. When the dialog reports a send, the result goes out as a custom IM message
 * and the outcome is shown as a toast.
 */
package com.brivetra.dating.chatframe.fragment;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetra.dating.R;
import com.brivetra.dating.bean.ChatSysBean;
import com.brivetra.dating.bean.GiftBean;
import com.brivetra.dating.chatframe.adapter.GiftListAdapter;
import com.brivetra.dating.dialog.SendGiftDialog;
import com.brivetra.dating.utils.ChatUtils;
import com.brivetra.module_utils.base.BaseFragment;
import com.brivetra.module_utils.gson.GsonUtil;
import com.brivetra.module_utils.mvp.IPresenter;
import com.tencent.imsdk.TIMMessage;

import java.util.ArrayList;
import java.util.List;

public class GiftListFrame extends BaseFragment {
    @BindView(R.id.giftlist_rey)
    RecyclerView giftlistRey;
    /**
     * Holds the caller's list reference from the constructor. With the no-arg constructor it stays
     * empty and the grid shows nothing.
     */
    private List<GiftBean.ListBeanX.ListBean> list = new ArrayList<>();
    private String peer;
    /**
     * Balance text handed to SendGiftDialog. It is null when the no-arg constructor is used.
     */
    private String allmoney;
    private GiftListAdapter giftListAdapter;

    public GiftListFrame() {
    }

    public GiftListFrame(List<GiftBean.ListBeanX.ListBean> list1, String touser, String moeny) {
        list = list1;
        peer = touser;
        allmoney = moeny;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.frame_giftlist;
    }

    @Override
    protected void init() {
        setGiftlistRey();
    }

    private void setGiftlistRey() {
        GridLayoutManager manager = new GridLayoutManager(mActivity, 4);
        giftlistRey.setLayoutManager(manager);
        // The adapter is created once, and setNewData below then shows the current list.
        if (giftListAdapter == null) {
            giftListAdapter = new GiftListAdapter(R.layout.adapter_giftlist, 0);
            giftlistRey.setAdapter(giftListAdapter);
        }
        giftListAdapter.setNewData(list);
        giftListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The grid has no pages, so position indexes the adapter's data directly.
                SendGiftDialog dialog = new SendGiftDialog(mActivity, peer, giftListAdapter.getData().get(position), allmoney);
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogstyle_fuzzy);
                // Unlike GiftFrame, this fragment sends the message itself instead of passing the
                // result to a listener.
                dialog.setOnClickSend(new SendGiftDialog.OnClickSend() {
                    @Override
                    public void Send(ChatSysBean name) {
                        // Sends the ChatSysBean as JSON in a GIFT custom message to peer. Success
                        // and errors each show a toast; onSender does nothing.
                        ChatUtils.setMsgCustom(ChatUtils.setTIM(peer), mActivity, ChatUtils.GIFT, GsonUtil.GsonString(name), ChatUtils.GIFT, new ChatUtils.OnImMsgClick() {
                            @Override
                            public void onSuccess(TIMMessage msg) {
                                showToast(getString(R.string.toast_gift_ok));
                            }

                            @Override
                            public void onError(TIMMessage msg, int code, String desc) {
                                showToast(desc);
                            }

                            @Override
                            public void onSender(TIMMessage msg) {

                            }
                        });
                    }
                });
                dialog.show(getChildFragmentManager(), "");
            }
        });
    }
}
