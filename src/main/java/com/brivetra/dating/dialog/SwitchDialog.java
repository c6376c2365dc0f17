/*
 * Presents a centered account-switch dialog whose layout depends on the SwitchBean status: 1 shows
 * a message with cancel and a button that opens AccountActivity, 2 shows a tappable account list,
 * and 3 shows a message with cancel only. Tapping a list row sends the chosen user id to the
 * switch endpoint. On success the returned user is stored through AddList, the optional
 * OnClickItem listener runs, an EventDto with code 4 is posted on EventBus, and the dialog closes.
 * Views are bound in onCreate, so they exist only once the dialog has been created by its first
 * show.
 */
package com.brivetra.dating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.AccountActivity;
import com.brivetra.dating.adapter.SwitchDialogAdapter;
import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.bean.EventDto;
import com.brivetra.dating.bean.LoginBean;
import com.brivetra.dating.bean.SwitchBean;
import com.brivetra.dating.utils.AddList;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.dialog.LoadingDialog;
import com.brivetra.module_utils.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 切换数据弹框
 */
public class SwitchDialog extends Dialog {
    /**
     * Supplied at construction and read once in onCreate; when null, no branch runs and the layout
     * keeps its inflated visibilities and texts.
     */
    private SwitchBean bean;
    /**
     * Used for strings, the list's layout manager, the loading dialog, starting AccountActivity
     * and storing the switched user.
     */
    private Context context;
    /**
     * Created on the first status-2 build and reused afterwards.
     */
    private SwitchDialogAdapter switchAdapter;
    @BindView(R.id.dialog_switch_title)
    TextView dialogSwitchTitle;
    @BindView(R.id.dialog_switch_txt)
    TextView dialogSwitchTxt;
    @BindView(R.id.dialog_switch_rv)
    RecyclerView dialogSwitchRv;
    @BindView(R.id.dialog_switch_cancle)
    TextView dialogSwitchCancle;
    @BindView(R.id.dialog_switch_come)
    TextView dialogSwitchCome;

    public SwitchDialog(Context context, SwitchBean bean){
        super(context, R.style.dialogstyle_fuzzy);
        this.bean=bean;
        this.context= context;
    }

    /**
     * Attributes are applied after super.show() so the window already exists; wrapping both
     * dimensions sizes the dialog to its content.
     */
    public void show(){
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_switch);
        // Binding must follow setContentView because the views are looked up in the window's decor
        // view.
        ButterKnife.bind(this);
        if (bean!=null){
            // Any status other than 1, 2 or 3 leaves every view as inflated.
            switch (bean.getStatus()){
                case 1:
                    dialogSwitchTxt.setVisibility(View.VISIBLE);
                    dialogSwitchRv.setVisibility(View.GONE);
                    dialogSwitchCancle.setVisibility(View.VISIBLE);
                    dialogSwitchCome.setVisibility(View.VISIBLE);
                    dialogSwitchTxt.setText(bean.getMsg());
                    dialogSwitchTitle.setText(context.getString(R.string.dialog_switch_title1));
                    break;
                case 2:
                    dialogSwitchTxt.setVisibility(View.GONE);
                    dialogSwitchRv.setVisibility(View.VISIBLE);
                    dialogSwitchCancle.setVisibility(View.VISIBLE);
                    dialogSwitchCome.setVisibility(View.GONE);
                    // Fills the list whose row taps go through setSwitchs; the cancel button is
                    // the only way out besides a successful switch.
                    setDialogSwitchRv(bean.getList());
                    dialogSwitchTitle.setText(context.getString(R.string.dialog_switch_title2));
                    break;
                case 3:
                    dialogSwitchTxt.setVisibility(View.VISIBLE);
                    dialogSwitchRv.setVisibility(View.GONE);
                    dialogSwitchCancle.setVisibility(View.VISIBLE);
                    dialogSwitchCome.setVisibility(View.GONE);
                    dialogSwitchTxt.setText(bean.getMsg());
                    dialogSwitchTitle.setText(context.getString(R.string.dialog_switch_title3));
                    break;
            }
        }
    }

    private void setDialogSwitchRv(List<SwitchBean.ListBean> list) {
        LinearLayoutManager manager=new LinearLayoutManager(context);
        dialogSwitchRv.setLayoutManager(manager);
        // The adapter is attached only once, but the layout manager and item listener are set
        // again on every call.
        if (switchAdapter==null) {
            switchAdapter = new SwitchDialogAdapter(R.layout.adapter_dialog_switch);
            dialogSwitchRv.setAdapter(switchAdapter);
        }
        switchAdapter.setNewData(list);
        switchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from the adapter's current data rather than the captured
                // list, so it follows the latest setNewData.
                setSwitchs(switchAdapter.getData().get(position).getUser_id());
            }
        });
    }

    @OnClick({R.id.dialog_switch_cancle, R.id.dialog_switch_come})
    public void onViewClicked(View view) {
        // Cancel only closes the dialog; the come button opens AccountActivity from the dialog's
        // context and then closes it.
        switch (view.getId()) {
            case R.id.dialog_switch_cancle:
                dismiss();
                break;
            case R.id.dialog_switch_come:
                context.startActivity(new Intent(context, AccountActivity.class));
                dismiss();
                break;
        }
    }

    /**
     * Shows the shared loading dialog, runs the request on the io scheduler and delivers the
     * result on the main thread so callbacks can touch views and dismiss dialogs. Both callbacks
     * hide the loading dialog, but only success closes this dialog, so a failure leaves the list
     * open for another choice.
     */
    public void setSwitchs(int user_id) {
        LoadingDialog.getInstance(context).show();
        RetrofitHelper.getInstance().create(ApiService.class).setSwitchSubmit(user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    protected void onSuccess(LoginBean bean) {
                        //插入数据库
                        AddList.InsertUser(context,bean);
                        if(onClickItem!=null){
                            onClickItem.SelectItem();
                        }
                        //通知修改
                        EventDto eventDto=new EventDto();
                        eventDto.setCode(4);
                        // The id is sent as a string, e.g. user id 57 becomes "57".
                        eventDto.setUserid(bean.getUser_id()+"");
                        EventBus.getDefault().post(eventDto);
                        LoadingDialog.diss();
                        SwitchDialog.this.dismiss();
                    }

                    @Override
                    protected void onFail(String errorMsg, int errorCode) {
                        ToastUtils.showLongToast(errorMsg);
                        LoadingDialog.diss();
                    }
                });
    }

    public void dismiss(){
      super.dismiss();
    }

    /**
     * Null until setOnClickItem is called; onSuccess checks for null before invoking it.
     */
    private OnClickItem onClickItem;

    public void setOnClickItem(OnClickItem onclickitem){
        onClickItem=onclickitem;
    }

    /**
     * Callback run after a successful switch has been stored and before the EventBus post.
     */
    public interface OnClickItem{
        void SelectItem();
    }
}
