/*
 * Completes sign-up by collecting an avatar, a display name, a gender choice, an optional invite
 * code and a passed slide check, then hands them to the presenter's Fillin call together with the
 * account data from the launching intent. init works out whether the account came with a password
 * (phone or email, chosen by the way extra) or from a third-party login, and sets up the policy
 * links and the slide listener. Picking an avatar goes through a permission request, a
 * photo-or-camera dialog and onActivityResult, which shows the image and forwards the file to the
 * presenter. The avatar path then arrives through PathSuccess. The presenter's callbacks re-enable
 * the submit button and, on success, choose the next screen by gender and close the other
 * activities.
 */
package com.brivetra.dating.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetra.dating.MyApp;
import com.brivetra.dating.R;
import com.brivetra.dating.api.Apikey;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.LoginBean;
import com.brivetra.dating.bean.SevenBean;
import com.brivetra.dating.dialog.SelectDialog;
import com.brivetra.dating.minframe.activity.EditDataActivity;
import com.brivetra.dating.mvp.contract.FillinContract;
import com.brivetra.dating.mvp.impl.FillinPresenterImpl;
import com.brivetra.dating.utils.AddList;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.customview.SlideLayout;
import com.brivetra.module_utils.imge.GlideUtils;
import com.brivetra.module_utils.permission.PermissionPresenter;
import com.brivetra.module_utils.permission.PermissionView;
import com.brivetra.module_utils.picture.PictureUtils;
import com.brivetra.module_utils.utils.AppManager;
import com.brivetra.module_utils.utils.PhoneUtils;
import com.brivetra.module_utils.utils.SpanUtils;
import com.brivetra.module_utils.utils.ToastUtils;
import com.brivetra.module_utils.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FillinMyActivity extends BaseActivity<FillinPresenterImpl> implements FillinContract.FillinView , PermissionView {
    @BindView(R.id.fillin_my_head)
    ImageView fillinMyHead;
    @BindView(R.id.fillin_my_name)
    EditText fillinMyName;
    @BindView(R.id.fillin_my_gril)
    TextView fillinMyGril;
    @BindView(R.id.fillin_my_boy)
    TextView fillinMyBoy;
    @BindView(R.id.fillin_my_btn)
    Button fillinMyBtn;
    @BindView(R.id.fil_treaty)
    TextView flTreaty;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.finlin_slide)
    SlideLayout finlinSlide;
    @BindView(R.id.fillin_et_code)
    EditText fillinEtCode;
    @BindView(R.id.fillin_code_hint)
    TextView fillinCodeHint;
    @BindView(R.id.finlin_verify_hint)
    TextView finlinVerifyHint;
    @BindView(R.id.finlin_drag_hint)
    TextView finlinDragHint;
    /**
     * Device locale read in init; only its country code is sent with the sign-up, and an empty
     * string is sent when it is null.
     */
    private Locale locale;
    /**
     * Upload data delivered by ImgSuccess; while it is null, picked images are only displayed and
     * are never passed to setPath.
     */
    private SevenBean sevenBean;
    /**
     * Phone number or email, set only for the password flow; it stays null for third-party logins,
     * so both account arguments of Fillin are then null.
     */
    private String account = null;
    private String password = null;
    /**
     * Gender picked by the user: 2 for the gril view, 1 for the boy view, null until one is
     * tapped; submit refuses while it is null.
     */
    private Integer gander;
    /**
     * Avatar path, set only by PathSuccess; submit is blocked while it is empty.
     */
    private String imgpath;
    /**
     * "tel" or "email" for the password flow, otherwise whatever the come_from extra holds.
     */
    private String come_from = null;
    /**
     * Third-party account id taken from the value extra; null in the password flow.
     */
    private String openid = null;
    private String nickname = null;
    private int mWay;  /* 0 为手机号 其他为邮箱 */
    /**
     * True only after the last slide attempt unlocked; a later failed attempt resets it to false.
     */
    private boolean isSlide;

    @Override
    protected int setLayout() {
        return R.layout.activity_fillin_my;
    }

    @Override
    protected FillinPresenterImpl createPresenter() {
        return new FillinPresenterImpl();
    }

    @Override
    protected void init() {

        // A non-empty pass extra marks a phone or email sign-up; without it the intent is treated
        // as a third-party login, and value holds the openid instead of the account.
        password = getIntent().getStringExtra("pass");
        mWay = getIntent().getIntExtra("way",0);

        if (!Utils.isEmpty(password)) {//手机号++邮箱
            // Example: way 0 gives "tel", while way 1 or any other non-zero value gives "email".
            come_from = mWay == 0 ? "tel" : "email";
            account = getIntent().getStringExtra("value");
        } else {//第三方
            come_from = getIntent().getStringExtra("come_from");
            openid = getIntent().getStringExtra("value");
            nickname = getIntent().getStringExtra("nickname");
            // The third-party nickname only pre-fills the name field; the user can still edit it
            // before submitting.
            if(!TextUtils.isEmpty(nickname)){
                fillinMyName.setText(nickname);
            }
        }

        // With a stored Invite value of 0 the invite code field and its hint are hidden; any other
        // value shows both.
        fillinEtCode.setVisibility(SpUtils.getInt(this,Constant.Invite) == 0 ? View.GONE : View.VISIBLE);
        fillinCodeHint.setVisibility(SpUtils.getInt(this,Constant.Invite) != 0 ? View.VISIBLE : View.GONE);

        initListener();
        // Configuration.getLocales exists from API 24 on; older devices fall back to the
        // deprecated locale field.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            locale = getResources().getConfiguration().getLocales().get(0);
        }else {
            locale =  getResources().getConfiguration().locale;
        }
    }

    private void initListener() {
        // Builds the agreement sentence from plain text and two blue clickable policy links; each
        // link opens a web page whose URL ends with the stored language value.
        SpanUtils utils = new SpanUtils();

        utils.append(getString(R.string.select_enter)).append(getString(R.string.service_policy))
                .setForegroundColor(getResources().getColor(R.color.color_0091ff))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // super applies the default link color and underline; setting the color
                        // again here keeps the link blue while the underline stays.
                        ds.setColor(getResources().getColor(R.color.color_0091ff));
                    }
                    @Override
                    public void onClick(@NonNull View view) {
                        showStart(PayWebActivity.class, Apikey.SERVICE_AGREEMENT + SpUtils.getStr(MyApp.mContext, Constant.Language)); //用户服务协议
                    }
                }).append(getString(R.string.and)).append(getString(R.string.privacy_policy))
                .setForegroundColor(getResources().getColor(R.color.color_0091ff))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(R.color.color_0091ff));
                    }
                    @Override
                    public void onClick(@NonNull View view) {
                        showStart(PayWebActivity.class, Apikey.LOGIN_POLICY + SpUtils.getStr(MyApp.mContext, Constant.Language)); //隐私政策
                    }
                });

        flTreaty.setText(utils.create());
        // Without LinkMovementMethod the spans are drawn, but taps on them never reach onClick.
        flTreaty.setMovementMethod(LinkMovementMethod.getInstance());
        finlinSlide.setOnLockListener(new SlideLayout.onUnLockListener() {
            @Override
            public void onUnlock() {
               ToastUtils.showShortToast(getString(R.string.fillin_move_ok));
                isSlide = true;
            }

            @Override
            public void onFail() {
                ToastUtils.showShortToast(getString(R.string.fillin_verify_failure));
                isSlide = false;
            }
        });
    }


    @OnClick({R.id.fillin_my_head, R.id.fillin_my_gril, R.id.fillin_my_boy, R.id.fillin_my_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fillin_my_head:
                // The avatar tap does not open the picker directly. The picker dialog appears in
                // onAuthSuccess once storage and camera permission are granted, and onAuthFailure
                // only shows a toast.
                PermissionPresenter.getInstance()
                        .init(this)
                        .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .addPermission(Manifest.permission.CAMERA)
                        .requestPermissions(this);
                break;
            case R.id.fillin_my_gril:
                gander = 2;
                // setTextBrg restyles both gender views so that only the chosen one looks
                // selected.
                setTextBrg();
                break;
            case R.id.fillin_my_boy:
                gander = 1;
                setTextBrg();
                break;
            case R.id.fillin_my_btn:
                String name = fillinMyName.getText().toString();
                // The checks run in a fixed order (avatar, name, gender, slide) and stop at the
                // first one that fails, so each tap shows at most one toast.
                if(Utils.isEmpty(imgpath)){
                    showToast(getString(R.string.toast_fillin_head));
                    return;
                }
                if(Utils.isEmpty(name)){
                    showToast(getString(R.string.toast_fillin_name));
                    return;
                }

              if(gander == null){
                  showToast(getString(R.string.toast_fillin_gender));
                  return;
              }

              if (!isSlide) {
                  showToast(getString(R.string.finlin_drag_hint));
                  return;
              }
                // Stays disabled until FillinSuccess or FillinFailed re-enables it, so repeated
                // taps cannot send a second request while one is pending.
                fillinMyBtn.setEnabled(false);
                // The account goes into the first (email) slot when way is non-zero and into the
                // second slot when way is 0. For example, way 1 gives (account, null) and way 0
                // gives (null, account). The last argument is an empty string.
                mPresenter.Fillin(mWay == 0 ? null : account,            //手机登录时邮箱号为空
                                  mWay == 0 ? account : null,            //手机或第三方登录
                                  fillinEtCode.getText().toString(),
                                  password,
                                  imgpath,
                                  name,
                                  gander,
                                  come_from,
                                  openid,
                                  nickname,
                                  PhoneUtils.getIMEI(this),
                                  PhoneUtils.getMac(this),
                                  PhoneUtils.getIMSI(this),
                                  SpUtils.getStr(this,Constant.Language),
                                  locale == null ? "" :locale.getCountry(),"");
                break;
        }

    }
    //切换性别
    private void setTextBrg() {
       // Each view compares gander with its own code, so once a gender is set the two views are
       // always in opposite states.
       fillinMyGril.setBackgroundResource(gander == 2 ? R.drawable.fillin_my_girl : R.drawable.fillin_my_edi);
       fillinMyBoy.setBackgroundResource(gander == 1 ? R.drawable.fillin_my_boy : R.drawable.fillin_my_edi);

       fillinMyGril.setTextColor(ContextCompat.getColor(this,gander == 2 ? R.color.white : R.color.color_C0C0C0));
       fillinMyBoy.setTextColor(ContextCompat.getColor(this,gander == 1 ? R.color.white : R.color.color_C0C0C0));


        // Only the left drawable is set; the other three positions are cleared with null.
        fillinMyGril.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(this,gander == 2 ? R.mipmap.fillin_girl_press : R.mipmap.girl),null,null,null);
        fillinMyBoy.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(this,gander == 1 ? R.mipmap.fillin_boy_press : R.mipmap.boy),null,null,null);

    }



    @Override
    public void FillinSuccess(LoginBean loginBean) {
        // Re-enables submit and stores the returned user through AddList, then starts the next
        // screen before finishing all activities held by AppManager.
        fillinMyBtn.setEnabled(true);
        AddList.InsertUser(this,loginBean);
        // A gender of 1 opens MainActivity; any other value opens EditDataActivity with argument
        // 1.
        if (gander == 1) {//m
            showStart(MainActivity.class);
        } else {
            showStart(EditDataActivity.class,1);
        }
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void FillinFailed(String msg) {
        // Only re-enables submit so the user can try again.
        fillinMyBtn.setEnabled(true);
    }

    @Override
    public void ImgSuccess(SevenBean sevenBean) {
        this.sevenBean = sevenBean;
    }

    @Override
    public void ImgFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void PathSuccess(String path) {
        this.imgpath = path;
    }

    @Override
    public void onAuthSuccess() {
        // The upload request is made before the dialog opens, so sevenBean can arrive before an
        // image is picked; onActivityResult skips setPath if it has not arrived.
        mPresenter.setCosImg("avatar", "image");
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.dialog_select_photo));
        items.add(getString(R.string.dialog_select_play));
        SelectDialog dialog = new SelectDialog(this,R.color.color_333333,items);
        dialog.setOnClickItem(new SelectDialog.setOnClickItem() {
            @Override
            public void Item(int position) {
                // Position 0 is the first item, the album with request code 100; any other
                // position opens the camera with request code 101.
                if(position == 0){
                    PictureUtils.setSelectImgOne(FillinMyActivity.this, 100);
                }else {
                    PictureUtils.setPlayPhoto(FillinMyActivity.this, 101);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onAuthFailure(String[] permission) {
        showToast(getString(R.string.toast_permission));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, leaves the avatar and imgpath
        // untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100://相册
                    // Only the first selected item is used, through its compressed file path, and
                    // it is shown in the avatar view at once, before any upload path exists.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if(selectList!=null && selectList.size() > 0){
                        File newFile = new File(selectList.get(0).getCompressPath());
                        GlideUtils.into(this,newFile,fillinMyHead,168);
                        if(sevenBean!=null){
                            mPresenter.setPath(newFile, sevenBean);
                        }
                    }
                    break;
                // The camera result is handled exactly like the album result.
                case 101:
                    List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                    if(selectList1!=null && selectList1.size() > 0){
                        File newFile = new File(selectList1.get(0).getCompressPath());
                        GlideUtils.into(this,newFile,fillinMyHead,168);
                        if(sevenBean!=null){
                            mPresenter.setPath(newFile, sevenBean);
                        }
                    }
                    break;
            }
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results on to the shared PermissionPresenter, which was given this activity
        // as its view in requestPermissions(this).
        PermissionPresenter.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picture cache and releases the singleton PermissionPresenter that was set up
        // with this activity through init(this).
        PictureFileUtils.deleteCacheDirFile(this);
        PermissionPresenter.getInstance().destroy();
    }
}
