/*
 * Shows one gift with its image, name, hint and price, lets the user choose a quantity, and sends
 * the gift to a peer through ApiService.setSendGift. The constructor's values travel in the
 * fragment arguments, and onViewCreated reads them back. It then picks a starting quantity from
 * the balance divided by the price and builds the quantity popup. The send button passes a
 * two-second tap guard before calling setSendGift, which shows a loading dialog, runs the request
 * on an io thread and handles the reply on the main thread. A success becomes a ChatSysBean handed
 * to the OnClickSend listener before the dialog closes. A failure closes the dialog and shows
 * either a MoneyDialog or a toast.
 */
package com.brivetra.dating.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetra.dating.R;
import com.brivetra.dating.adapter.GiftSprinAdapter;
import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.bean.ChatSysBean;
import com.brivetra.dating.bean.GiftBean;
import com.brivetra.dating.bean.MoneyBean;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.dialog.LoadingDialog;
import com.brivetra.module_utils.gson.GsonUtil;
import com.brivetra.module_utils.imge.GlideUtils;
import com.brivetra.module_utils.utils.DensityUtil;
import com.brivetra.module_utils.utils.ToastUtils;
import com.brivetra.module_utils.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Built with the four-argument constructor. After the system re-creates it with the no-argument
 * one, onViewCreated restores the peer, gift and balance from the arguments.
 */
public class SendGiftDialog extends DialogFragment {

    @BindView(R.id.send_gift_cancel)
    TextView sendGiftCancel;
    @BindView(R.id.send_gift_img)
    ImageView sendGiftImg;
    @BindView(R.id.send_gift_name)
    TextView sendGiftName;
    @BindView(R.id.send_gift_relation)
    TextView sendGiftRelation;
    @BindView(R.id.send_gift_edit)
    EditText sendGiftEdit;
    @BindView(R.id.send_gift_btn)
    TextView sendGiftBtn;
    @BindView(R.id.send_gift_spin)
    TextView sendGiftSpin;
    @BindView(R.id.send_gift_lay)
    ConstraintLayout sendGiftLay;
    @BindView(R.id.send_gift_price)
    TextView sendGiftPrice;

    private Context context;
    private GiftBean.ListBeanX.ListBean giftbean;
    private View rootView;//缓存Fragment view
    private OnClickSend onClickSend;
    private PopupWindow popupWindow;
    private GiftSprinAdapter sprinAdapter;
    /**
     * Quantity choices for the popup: "1", "10", "100" and a last text entry whose click clears
     * the field so a custom amount can be typed.
     */
    private List<String> list = new ArrayList<>();
    private String peer;
    /**
     * Time of the last send-button tap in milliseconds. It is updated on every tap, even a blocked
     * one, and its starting value of 0 lets the first tap through.
     */
    private long lasttime = 0;
    /**
     * Balance as a decimal string. It is parsed with Double.parseDouble only when non-empty.
     */
    private String allmoney;

    /**
     * Keeps the values in fields and in the arguments bundle. The gift is stored there as JSON and
     * parsed back into a ListBean in onViewCreated.
     */
    public SendGiftDialog(Context context, String peer, GiftBean.ListBeanX.ListBean giftbean, String allmoney) {
        this.context = context;
        this.giftbean = giftbean;
        this.peer = peer;
        this.allmoney = allmoney;
        // Kept in the arguments too, so a dialog that the system re-creates gets them back.
        Bundle bundle = new Bundle();
        bundle.putString("peer", peer);
        bundle.putString("gift", GsonUtil.GsonString(giftbean));
        bundle.putString("allmoney", allmoney);
        setArguments(bundle);
    }

    public SendGiftDialog() {
    }

    /**
     * Makes the window wrap its content and centers it on screen each time the fragment resumes,
     * before super.onResume runs.
     */
    @Override
    public void onResume() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates and binds the layout only once. Later calls return the cached view, so the
        // bound fields keep pointing at the same widgets.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_send_gift, container, false);
            ButterKnife.bind(this, rootView);
        } else {
            // A reused view may still be attached to its old parent, and a view can have only one
            // parent, so it is detached before being returned.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fields are reloaded from the arguments here, so the dialog works the same whether it
        // was built with the full constructor or re-created with the empty one.
        context = getContext();
        peer = getArguments().getString("peer");
        giftbean = GsonUtil.GsonToBean(getArguments().getString("gift"), GiftBean.ListBeanX.ListBean.class);
        allmoney = getArguments().getString("allmoney");
        String money = null;
        if (giftbean != null) {
            GlideUtils.into(context, giftbean.getImage(), sendGiftImg);
            sendGiftName.setText(giftbean.getName());
            sendGiftRelation.setText(giftbean.getHint());
            sendGiftPrice.setText(giftbean.getPrice());
            money = giftbean.getPrice();
        }
        // Picks the starting quantity from how many of this gift the balance covers, truncated to
        // an int. For example, balance 250 and price 20 give 12.5, then 12, so the field shows
        // "10". Under 10 gives "1", and 100 or more gives "100". A price of "0" divides to
        // Infinity, which casts to Integer.MAX_VALUE and so gives "100". If either string is
        // empty, the field keeps its layout text. A non-numeric string makes parseDouble throw
        // NumberFormatException.
        if (!Utils.isEmpty(allmoney) && !Utils.isEmpty(money)) {
            int num = (int) (Double.parseDouble(allmoney) / Double.parseDouble(money));
            if (num < 10) {
                sendGiftEdit.setText("1");
            } else if (num < 100) {
                sendGiftEdit.setText("10");
            } else if (num >= 100) {
                sendGiftEdit.setText("100");
            }
        }
        // Cleared first because onViewCreated can run again on the same instance, which would
        // otherwise repeat the four entries.
        list.clear();
        list.add("1");
        list.add("10");
        list.add("100");
        list.add(context.getString(R.string.send_gift_txt8));
        // Must run before the quantity view can be tapped, since that click shows popupWindow.
        setPopWindos();
    }

    /**
     * Builds the quantity picker popup. The adapter is created once, then set on each call's new
     * list and refilled from list.
     */
    private void setPopWindos() {
        //声明一个popupwindow
        View view = getLayoutInflater().inflate(R.layout.popupwind_spinner, null, false);
        //定义pop显示布局中的视图
        RecyclerView pop_sprin_rv = view.findViewById(R.id.pop_sprin_rv);
        pop_sprin_rv.setLayoutManager(new LinearLayoutManager(context));
        if (sprinAdapter == null) {
            sprinAdapter = new GiftSprinAdapter(R.layout.adapter_giftsprin);
        }
        pop_sprin_rv.setAdapter(sprinAdapter);
        //填充数据
        sprinAdapter.setNewData(list);
        //定义popupwindow
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置popupwindow可获得焦点
        popupWindow.setFocusable(true);
        //列表item点击监听
        sprinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The final custom entry (position 3 in the four-entry list) is tested before the
                // presets and clears the field for a typed amount. Positions 0, 1 and 2 write "1",
                // "10" and "100".
                if (position == list.size() - 1) {
                    sendGiftEdit.setText("");
                } else if (position == 0) {
                    sendGiftEdit.setText("1");
                } else if (position == 1) {
                    sendGiftEdit.setText("10");
                } else if (position == 2) {
                    sendGiftEdit.setText("100");
                }

                // Any choice closes the popup. The isShowing check skips dismissing one that is
                // already closed.
                if (popupWindow.isShowing()) {
                    //使其消失
                    popupWindow.dismiss();
                }
            }
        });
    }

    @OnClick({R.id.send_gift_btn, R.id.send_gift_cancel, R.id.send_gift_spin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_gift_btn:
                // The quantity is the raw text of the field. Only emptiness is checked before
                // sending.
                String num = sendGiftEdit.getText().toString();
                if (Utils.isEmpty(num)) {
                    ToastUtils.showShortToast(context.getString(R.string.toast_send_gift));
                } else if (giftbean != null) {
                    // Each tap is measured against the tap just before it, blocked or not. The
                    // first tap sends. Taps 1.5 s and then 3 s after it are both blocked, because
                    // each comes within 2 s of the previous tap. A tap 2.1 s after the last one
                    // sends.
                    if (System.currentTimeMillis() - lasttime > 2000) {
                        setSendGift(giftbean.getGift_id(), num, peer, "message");
                    }
                    lasttime = System.currentTimeMillis();
                }
                break;
            case R.id.send_gift_cancel:
                dismiss();
                break;
            case R.id.send_gift_spin:
                // Shows the quantity popup in the edit field's window, horizontally centered with
                // a 20 dp x offset converted to pixels.
                popupWindow.showAtLocation(sendGiftEdit, Gravity.CENTER_HORIZONTAL, DensityUtil.dp2px(20), 0);
                break;
        }
    }

    /**
     * @param giftId
     * @param gif_num 礼物数量
     * @param peerId  接收者id
     */
    private void setSendGift(Integer giftId, final String gif_num, String peerId, String messagetype) {
        // The loading dialog stays up until LoadingDialog.diss() runs in onSuccess or onFail.
        LoadingDialog.getInstance(context, context.getString(R.string.sendgif_toast)).show();
        // The request runs on an io thread and the callbacks run on the main thread, so they can
        // update views and dismiss the dialog.
        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .setSendGift(giftId, gif_num, peerId, messagetype)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MoneyBean>() {
                    @Override
                    protected void onSuccess(MoneyBean lists) {
                        LoadingDialog.diss();
                        // The message for the caller carries the count, the local gift name and
                        // image, and a text taken from the reply's gift_name, or from the local
                        // name when the reply is null.
                        ChatSysBean backmodel = new ChatSysBean();
                        backmodel.setNum(gif_num);
                        backmodel.setNewname(giftbean.getName());
                        if (lists != null) {
                            backmodel.setText(lists.getGift_name());
                        } else {
                            backmodel.setText(giftbean.getName());
                        }
                        backmodel.setUrl(giftbean.getImage());
                        // The listener is optional. Without it the gift is still sent and the
                        // dialog still closes.
                        if (onClickSend != null)
                            onClickSend.Send(backmodel);
                        dismiss();
                    }

                    @Override
                    protected void onFail(String message, int state) {
                        LoadingDialog.diss();
                        // The dialog closes before the error is shown. State 3 opens a MoneyDialog
                        // with the server message, and any other state shows the message as a
                        // toast.
                        dismiss();
                        if (state == 3) {
                            new MoneyDialog(context, message).show();
                        } else {
                            ToastUtils.showShortToast(message);
                        }
                    }
                });
    }

    /**
     * 定义回调接口
     */
    public interface OnClickSend {
        void Send(ChatSysBean message);
    }

    /**
     * The listener is read only when a send succeeds, so it has to be set before that reply
     * arrives.
     */
    public void setOnClickSend(OnClickSend onClickSend) {
        this.onClickSend = onClickSend;
    }
}
