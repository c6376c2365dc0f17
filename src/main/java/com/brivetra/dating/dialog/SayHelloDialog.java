/*
 * Shows a centred greeting dialog for one target user, with their avatar and nickname, up to three
 * preset greeting lines and a free-text box. Tapping a preset line, or sending typed text that is
 * not empty, passes the text to setMsgTxt. setMsgTxt sends it through ChatUtils as a custom
 * message addressed to peer and closes the dialog once the send succeeds. Views are filled in
 * onCreate after ButterKnife binds them, so every bound field stays null until the first show.
 */
package com.brivetra.dating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivetra.dating.R;
import com.brivetra.dating.bean.DynamicBean;
import com.brivetra.dating.utils.ChatUtils;
import com.brivetra.module_utils.imge.GlideUtils;
import com.brivetra.module_utils.utils.ToastUtils;
import com.brivetra.module_utils.utils.Utils;
import com.tencent.imsdk.TIMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 打招呼弹窗
 */
public class SayHelloDialog extends Dialog {


    /**
     * Used for image loading, string lookups and toasts in callbacks that run long after the
     * constructor returns.
     */
    private Context context;
    /**
     * Numeric id of the user who receives the greeting; it is sent as its decimal string, so 1024
     * becomes "1024".
     */
    private int peer;
    /**
     * Preset greetings; only the first three entries are shown and clickable, and any further
     * entries are ignored.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Optional profile of the target; when null, the avatar and nickname views keep what the
     * layout gives them.
     */
    private DynamicBean.ListBeanX item;

    public SayHelloDialog(Context context, List<String> list, int peer, DynamicBean.ListBeanX item) {
        super(context, R.style.dialogstyle_fuzzy);
        this.context=context;
        this.list=list;
        this.peer=peer;
        this.item=item;
    }

    /**
     * Calls super.show() first because the first show creates the dialog and its content; the
     * window is then stretched to full width, sized to its content and centred.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sayhello);
        ButterKnife.bind(this);
        if (item!=null){
            //加载头像
            GlideUtils.into(context,item.getAvatar(),dialogSayhelloHead,156);
            //设置昵称
            dialogSayhelloName.setText(item.getNickname());
        }
        // Each index is checked on its own, so a two-item list fills txt1 and txt2 and leaves txt3
        // as laid out.
        if (!list.isEmpty()){
            if (list.size()>0){
                dialogSayhelloTxt1.setText(list.get(0));
            }
            if (list.size()>1){
                dialogSayhelloTxt2.setText(list.get(1));
            }
            if (list.size()>2){
                dialogSayhelloTxt3.setText(list.get(2));
            }
        }
    }

    @BindView(R.id.dialog_sayhello_close)
    ImageView dialogSayhelloClose;
    @BindView(R.id.dialog_sayhello_head)
    ImageView dialogSayhelloHead;
    @BindView(R.id.dialog_sayhello_name)
    TextView dialogSayhelloName;
    @BindView(R.id.dialog_sayhello_txt1)
    TextView dialogSayhelloTxt1;
    @BindView(R.id.dialog_sayhello_txt2)
    TextView dialogSayhelloTxt2;
    @BindView(R.id.dialog_sayhello_txt3)
    TextView dialogSayhelloTxt3;
    @BindView(R.id.dialog_sayhello_edit)
    EditText dialogSayhelloEdit;
    @BindView(R.id.dialog_sayhello_send)
    Button dialogSayhelloSend;
    @BindView(R.id.dialog_sayhello_btn)
    Button dialogSayhelloBtn;

    /**
     * Handles clicks from the close icon, the three preset lines and the send button; the binder
     * attaches it to each of those five views.
     */
    @OnClick({R.id.dialog_sayhello_close, R.id.dialog_sayhello_txt1, R.id.dialog_sayhello_txt2, R.id.dialog_sayhello_txt3, R.id.dialog_sayhello_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_sayhello_close:
                dismiss();
                break;
            case R.id.dialog_sayhello_txt1:
                // Matches the checks in onCreate: a preset line with no matching entry does
                // nothing when tapped.
                if (list.size()>0)
                    setMsgTxt(list.get(0));
                break;
            case R.id.dialog_sayhello_txt2:
                if (list.size()>1)
                    setMsgTxt(list.get(1));
                break;
            case R.id.dialog_sayhello_txt3:
                if (list.size()>2)
                    setMsgTxt(list.get(2));
                break;
            case R.id.dialog_sayhello_send:
                // When Utils.isEmpty reports the typed text empty, a hint toast is shown and
                // nothing is sent; otherwise the text is sent unchanged.
                if (Utils.isEmpty(dialogSayhelloEdit.getText().toString()))
                    ToastUtils.showShortToast(context.getString(R.string.dialog_sayhello_hint));
                else
                    setMsgTxt(dialogSayhelloEdit.getText().toString());
                break;
        }
    }

    /**
     * Sends msg as a custom message to peer, passing ChatUtils.SAYHI in two argument positions,
     * and reacts to the result through the OnImMsgClick callbacks.
     */
    private void setMsgTxt(String msg) {

        ChatUtils.setMsgCustom(ChatUtils.setTIM(peer+""), context, ChatUtils.SAYHI, msg, ChatUtils.SAYHI, new ChatUtils.OnImMsgClick() {
            @Override
            public void onSuccess(TIMMessage msg) {
                // Confirms with a toast and closes the dialog; apart from the close icon, this is
                // the only path that dismisses it.
                ToastUtils.showShortToast(context.getString(R.string.toast_send_ok));

                dismiss();
            }

            // A failed send shows nothing and leaves the dialog open with its input as it was.
            @Override
            public void onError(TIMMessage msg, int code, String desc) {

            }

            @Override
            public void onSender(TIMMessage msg) {

            }
        });
    }
}
