/*
 * Lets the signed-in user view and edit their own profile and save it through the presenter. init
 * requests the user's details and the allowed call prices, and MinDetailsSuccess and PriceSuccess
 * copy those replies into the fields and labels. Later edits only change the fields and labels:
 * pickers, the text editor screen, toggles, and photo or voice uploads that end by storing a path.
 * The profile is sent only when the keep button or the leave dialog calls setEditUser with every
 * field at once, and EditDataSuccess then closes the screen. Google, Facebook, Twitter and LINE
 * logins each end in setBindThird, and its reply, BindThirdSuccess, fills the matching nickname
 * label.
 */
package com.brivetra.dating.minframe.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.MainActivity;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.BindThirdBean;
import com.brivetra.dating.bean.DetailsBean;
import com.brivetra.dating.bean.JsonBean;
import com.brivetra.dating.bean.PriceBean;
import com.brivetra.dating.bean.SevenBean;
import com.brivetra.dating.dialog.AvatarTipsDialog;
import com.brivetra.dating.dialog.EditSoundsDialog;
import com.brivetra.dating.dialog.SelectDialog;
import com.brivetra.dating.manager.TwitterLoginManager;
import com.brivetra.dating.mvp.contract.EditDataContract;
import com.brivetra.dating.mvp.impl.EditDataPresenterImpl;
import com.brivetra.dating.utils.AddList;
import com.brivetra.module_utils.audioutils.AudioPlayer;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.gson.GsonUtil;
import com.brivetra.module_utils.imge.GlideUtils;
import com.brivetra.module_utils.permission.PermissionPresenter;
import com.brivetra.module_utils.permission.PermissionView;
import com.brivetra.module_utils.picture.PictureUtils;
import com.brivetra.module_utils.utils.ToastUtils;
import com.brivetra.module_utils.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as the view for the edit-data presenter and for the permission presenter, and receives
 * Twitter login results through OnTwiLoginSuccess. The profile fields below are exactly what
 * setEditUser sends. Most start from the details reply; areaStr and workStr are filled only by
 * their pickers.
 */
public class EditDataActivity extends BaseActivity<EditDataPresenterImpl> implements EditDataContract.EditDataView, PermissionView, TwitterLoginManager.OnTwiLoginSuccess {


    @BindView(R.id.edit_data_back)
    TextView editDataBack;
    @BindView(R.id.edit_data_headimg)
    ImageView editDataHeadimg;
    @BindView(R.id.edit_data_nickname)
    TextView editDataNickname;
    @BindView(R.id.edit_data_birthday)
    TextView editDataBirthday;
    @BindView(R.id.edit_data_city)
    TextView editDataCity;
    @BindView(R.id.edit_data_height)
    TextView editDataHeight;
    @BindView(R.id.edit_data_bust)
    TextView editDataBust;
    @BindView(R.id.edit_data_work)
    TextView editDataWork;
    @BindView(R.id.edit_data_intert)
    TextView editDataIntert;
    @BindView(R.id.edit_data_sign)
    TextView editDataSign;
    @BindView(R.id.edit_data_vdprice)
    TextView editDataVdprice;
    @BindView(R.id.edit_data_yyprice)
    TextView editDataYyprice;
    @BindView(R.id.edit_data_sounds)
    ImageView editDataSounds;
    @BindView(R.id.edit_data_data)
    ImageView editDataData;
    @BindView(R.id.edit_data_keep)
    Button editDataKeep;
    @BindView(R.id.edit_relay1)
    RelativeLayout editRelay1;
    @BindView(R.id.edit_relay11)
    RelativeLayout editRelay11;
    @BindView(R.id.edit_relay12)
    RelativeLayout editRelay12;
    @BindView(R.id.edit_relay7)
    RelativeLayout editRelay7;
    @BindView(R.id.edit_relay_gp)
    RelativeLayout editRelayGp;
    @BindView(R.id.edit_data_google)
    TextView editDataGoogle;
    @BindView(R.id.edit_relay_fc)
    RelativeLayout editRelayFc;
    @BindView(R.id.edit_data_facebook)
    TextView editDataFacebook;

    @BindView(R.id.edit_relay_tw)
    RelativeLayout editRelayTw;
    @BindView(R.id.edit_data_twitter)
    TextView editDataTwitter;
    @BindView(R.id.edit_relay_line)
    RelativeLayout editRelayLine;
    @BindView(R.id.edit_data_line)
    TextView editDataLine;
    @BindView(R.id.edit_relay10)
    TextView editRelay10;
    @BindView(R.id.edit_data_pop)
    TextView editDataPop;
    @BindView(R.id.edit_data_status)
    TextView editDataStatus;
    @BindView(R.id.edit_data_yuyin)
    ImageView editDataYuyin;

    /**
     * Picker shared by setSelet for height, bust, marital status and the two prices; each call
     * replaces it with a newly built picker.
     */
    private OptionsPickerView Options;
    /**
     * Allowed prices as strings, replaced by PriceSuccess. Until that reply arrives the lists are
     * empty, and setSelet parses a chosen entry with Integer.valueOf.
     */
    private List<String> video_price_list = new ArrayList<>();
    private List<String> voice_price_list = new ArrayList<>();
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    /**
     * Created on each Google row press and used only to build the sign-in intent.
     */
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Created in setFaceBook. onActivityResult hands it every result whose request code matches
     * none of its own cases.
     */
    private CallbackManager callbackManager;
    /**
     * Value of the "number" extra, 0 when absent. The value 1 makes leaving skip the save prompt
     * and makes a successful save open MainActivity first.
     */
    private int type;
    private String avatar;
    private String nickname;
    private String birthday;
    private String area;
    private String height;
    private String wc;
    private String work;
    private String interest;
    private String sign_sound;
    private String sign_text;
    private Integer video_price;
    private Integer voice_price;
    private Integer can_xxoo;
    /**
     * Marital status code 1, 2 or 3, matching the three status strings. It starts at 1 and is
     * replaced by the details reply or by the picker index plus one.
     */
    private Integer married = 1;
    //地址json集合
    private ArrayList<JsonBean> jsonBeanList = new ArrayList<>();
    //省份集合
    private ArrayList<String> options1Items = new ArrayList<>();
    //地级市集合
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    //县级市集合
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Comma-separated ids chosen in the area picker, e.g. "3,41,502" for the first, second and
     * third level. The save sends this, not area, and it stays null until the picker confirms a
     * choice.
     */
    private String areaStr;
    /**
     * Comma-separated ids chosen in the work picker, e.g. "7,12" for category and industry; it
     * stays null until the picker confirms a choice.
     */
    private String workStr;
    //职业json集合
    private ArrayList<JsonBean> WorkList = new ArrayList<>();
    //一级职业集合
    private ArrayList<String> Items1 = new ArrayList<>();
    //二级职业集合
    private ArrayList<ArrayList<String>> Items2 = new ArrayList<>();

    @Override
    protected EditDataPresenterImpl createPresenter() {
        return new EditDataPresenterImpl();
    }

    @Override
    protected void init() {
        // Read first because setBlacks and EditDataSuccess branch on it.
        type = getIntent().getIntExtra("number", 0);
        // Both requests are asynchronous; their replies arrive in MinDetailsSuccess and
        // PriceSuccess.
        mPresenter.setMinDetails(SpUtils.getInt(this, Constant.Uid));

        mPresenter.setPrice();

        // Registers this screen for the Twitter login callback; onDestroy clears the manager
        // instance again.
        TwitterLoginManager.getInstance(this).setTwiLoginSuccess(this);

        // Starts the two background parses for the area and work pickers, so their lists may still
        // be empty just after init returns.
        setJson();

        setJsons();

        // The avatar tips dialog appears only when the stored sex is not 1 and the avatar-tip flag
        // is false.
        if (SpUtils.getInt(this, Constant.Sex) != 1) {
            if (!SpUtils.getBoolean(this, Constant.AvatarTip)) {
                new AvatarTipsDialog(this).show();
            }
        }
    }

    @Override
    public void MinDetailsSuccess(DetailsBean resultsBean) {
        // A null reply leaves every field and label unchanged.
        if (resultsBean != null) {

            // Sex 1 hides the bust row, the edit_relay10 label and both price rows; any other
            // value shows them.
            editRelay7.setVisibility(resultsBean.getSex() == 1 ? View.GONE : View.VISIBLE);
            editRelay10.setVisibility(resultsBean.getSex() == 1 ? View.GONE : View.VISIBLE);
            editRelay11.setVisibility(resultsBean.getSex() == 1 ? View.GONE : View.VISIBLE);
            editRelay12.setVisibility(resultsBean.getSex() == 1 ? View.GONE : View.VISIBLE);

            avatar = resultsBean.getAvatar();
            GlideUtils.into(EditDataActivity.this, avatar, editDataHeadimg, 80);

            nickname = resultsBean.getNickname();
            editDataNickname.setText(nickname);

            birthday = resultsBean.getBirthday();
            // An empty value shows the generic select prompt instead of a blank label. Height and
            // bust get the cm suffix only when a value is present.
            editDataBirthday.setText(Utils.isEmpty(birthday) ? getString(R.string.edit_select) : birthday);

            sign_sound = resultsBean.getSign_sound();
            editDataSounds.setVisibility(Utils.isEmpty(sign_sound) ? View.GONE : View.VISIBLE);

            sign_text = resultsBean.getSign_text();

            area = resultsBean.getArea();
            editDataCity.setText(Utils.isEmpty(resultsBean.getArea()) ? getString(R.string.edit_select) : area);

            height = resultsBean.getHeight();
            editDataHeight.setText(Utils.isEmpty(height) ? getString(R.string.edit_select) : height + "cm");

            wc = resultsBean.getWc();
            editDataBust.setText(Utils.isEmpty(wc) ? getString(R.string.edit_select) : wc + "cm");

            work = resultsBean.getWork();
            editDataWork.setText(Utils.isEmpty(work) ? getString(R.string.edit_select) : work);

            interest = resultsBean.getInterest();
            editDataIntert.setText(Utils.isEmpty(interest) ? getString(R.string.fill_interest) : interest);

            sign_text = resultsBean.getSign_text();
            editDataSign.setText(Utils.isEmpty(sign_text) ? getString(R.string.fill_sign) : sign_text);

            video_price = resultsBean.getVideo_price();
            // The label joins the Integer with the unit string, so a price of 20 shows as "20"
            // followed by the unit.
            editDataVdprice.setText(video_price + getString(R.string.mindetails_dang_vaule));

            voice_price = resultsBean.getSound_price();
            editDataYyprice.setText(voice_price + getString(R.string.mindetails_dang_vaule));

            can_xxoo = resultsBean.getCan_xxoo();
            // 0 shows appointment_no and any other value shows appointment_yes, the same rule the
            // toggle click uses.
            editDataData.setImageResource(can_xxoo == 0 ? R.mipmap.appointment_no : R.mipmap.appointment_yes);

            // A value outside 1 to 3 leaves the status label as it was in the layout.
            married = resultsBean.getMarried();
            if (married == 1) {
                editDataStatus.setText(R.string.edit_data_married1);
            } else if (married == 2) {
                editDataStatus.setText(R.string.edit_data_married2);
            } else if (married == 3) {
                editDataStatus.setText(R.string.edit_data_married3);
            }

            // Bound-account nicknames are only displayed. Binding goes through setBindThird, not
            // through the profile save.
            editDataTwitter.setText(resultsBean.getTwitter_nickname());
            editDataFacebook.setText(resultsBean.getFacebook_nickname());
            editDataGoogle.setText(resultsBean.getGoogle_nickname());
            editDataLine.setText(resultsBean.getLine_nickname());
        }
    }

    @Override
    public void PriceSuccess(PriceBean listsBean) {
        // Replaces the lists for the two price rows; each price click passes the list current at
        // that moment to setSelet.
        video_price_list = listsBean.getVideo_price_list();
        voice_price_list = listsBean.getVoice_price_list();
    }

    @OnClick({R.id.edit_data_back, R.id.edit_data_headimg, R.id.edit_relay2, R.id.edit_data_sounds, R.id.edit_data_yuyin, R.id.edit_relay3, R.id.edit_relay4, R.id.edit_relay5, R.id.edit_relay6, R.id.edit_relay7, R.id.edit_relay8, R.id.edit_relay9, R.id.edit_data_data, R.id.edit_relay11, R.id.edit_relay12, R.id.edit_data_keep, R.id.edit_relay1, R.id.edit_relay13,
            R.id.edit_relay_fc, R.id.edit_relay_gp, R.id.edit_relay_tw, R.id.edit_relay_line})
    public void onViewClicked(View view) {
        // Single handler for all clickable rows. Each case either opens an editor whose result
        // later writes a field, or acts at once.
        switch (view.getId()) {
            case R.id.edit_data_back:
                setBlacks();
                break;
            case R.id.edit_data_headimg:
                // Storage and camera permissions are requested first. A grant leads to
                // onAuthSuccess, which offers gallery or camera; a denial leads to onAuthFailure.
                PermissionPresenter.getInstance()
                        .init(EditDataActivity.this)
                        .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .addPermission(Manifest.permission.CAMERA)
                        .requestPermissions(EditDataActivity.this);
                break;
            case R.id.edit_relay2:
                // When text is present, the current nickname is passed so the editor opens
                // prefilled. Either way request code 123 brings the edited text back to
                // onActivityResult.
                if (!TextUtils.isEmpty(editDataNickname.getText())) {
                    showResult(EditTxtActivity.class, 123, editDataNickname.getText().toString(), 0);
                } else {
                    showResult(EditTxtActivity.class, 0, 123);
                }
                break;
            case R.id.edit_data_sounds:
                // The static icon is swapped for the animated play drawable before the cast, since
                // getDrawable must return an AnimationDrawable here; the animation stops when
                // playback completes.
                editDataSounds.setImageResource(R.drawable.play_sign);
                AnimationDrawable animationDrawable = (AnimationDrawable) editDataSounds.getDrawable();
                animationDrawable.start();
                AudioPlayer.getInstance().playRecord(sign_sound, new AudioPlayer.AudioPlayCallback() {
                    @Override
                    public void playComplete() {
                        animationDrawable.stop();
                    }
                });
                break;
            case R.id.edit_data_yuyin:
                // The record callback is set before the dialog opens. Stopping from the dialog
                // ends the recording; recordComplete then rejects a duration under 3000 with a
                // toast, or uploads the file with type 1, which PathSuccess stores as sign_sound.
                AudioPlayer.getInstance().startRecord(new AudioPlayer.AudioRecordCallback() {
                    @Override
                    public void recordComplete(long duration) {
                        if (duration < 3000) {
                            showToasts(getString(R.string.toast_chat_time));
                        } else {
                            File soundFile = new File(AudioPlayer.getInstance().getRecordAudioPath());
                            mPresenter.setCOSImg("sign", "voice", soundFile, 1);
                        }
                    }
                });

                EditSoundsDialog dialog = new EditSoundsDialog(EditDataActivity.this);
                dialog.setOnStopSound(() -> AudioPlayer.getInstance().stopRecord());
                dialog.show();
                break;
            case R.id.edit_relay3:
                setTime();
                break;
            case R.id.edit_relay4:
                // Prefills from the sign_text field rather than from the label, because the label
                // may hold the fill_sign prompt.
                if (!TextUtils.isEmpty(sign_text)) {
                    showResult(EditTxtActivity.class, 124, sign_text, 1);
                } else {
                    showResult(EditTxtActivity.class, 1, 124);
                }
                break;
            case R.id.edit_relay5:
                // setJson fills these lists on a background thread. An empty level means parsing
                // has not finished or found no data, so a toast is shown instead of the picker.
                if (options1Items.size() <= 0 || options2Items.size() <= 0 || options3Items.size() <= 0) {
                    showToast(getString(R.string.toast_select_txt));
                } else
                    showPickerView();
                break;
            case R.id.edit_relay6:
                // Type 0 writes height and type 1 writes wc; setSelet lists all five types.
                setSelet(AddList.addHeight(), getString(R.string.edit_data_height) + "cm", 0);
                break;
            case R.id.edit_relay7:
                setSelet(AddList.addBust(), getString(R.string.edit_data_bust) + "cm", 1);
                break;
            case R.id.edit_relay8:
                showWorkView();
                break;
            case R.id.edit_relay9:
                if (!TextUtils.isEmpty(interest)) {
                    showResult(EditTxtActivity.class, 125, interest, 2);
                } else {
                    showResult(EditTxtActivity.class, 2, 125);
                }
                break;
            case R.id.edit_relay11:
                // Types 3 and 4 use the server price lists; the title adds the unit in brackets.
                setSelet(video_price_list, getString(R.string.edit_data_vdprice) + "(" + getString(R.string.mindetails_dang_vaule) + ")", 3);
                break;
            case R.id.edit_relay12:
                setSelet(voice_price_list, getString(R.string.edit_data_yyprice) + "(" + getString(R.string.mindetails_dang_vaule) + ")", 4);
                break;
            case R.id.edit_data_keep:
                // Sends every field as currently held. Closing, and the MainActivity start for
                // type 1, happen in EditDataSuccess.
                mPresenter.setEditUser(nickname, birthday, avatar, sign_text, sign_sound, areaStr, workStr, wc, interest, height, can_xxoo, married, video_price, voice_price);
                break;
            case R.id.edit_relay_fc:
                // Facebook and Twitter binding require their apps to be installed; otherwise a
                // toast is shown and the handler returns early.
                if (!Utils.checkApp(EditDataActivity.this, Constant.FaceBook)) {
                    ToastUtils.showShortToast(getString(R.string.toast_insert_facebook));
                    return;
                }
                setFaceBook();
                break;
            case R.id.edit_relay_gp:
                setLoginGoogle();
                break;
            case R.id.edit_relay_tw:
                if (!Utils.checkApp(EditDataActivity.this, Constant.Twitter)) {
                    ToastUtils.showShortToast(getString(R.string.toast_insert_twitter));
                    return;
                }
                TwitterLoginManager.getInstance(this).loginByMyButton();
                break;
            case R.id.edit_relay_line:
                setLineApp();
                break;
            case R.id.edit_relay1:
                showStart(FaceAuthActivity.class);
                break;
            case R.id.edit_relay13:
                // Type 2 stores the picked index plus one as the married code.
                setSelet(AddList.addMarried(EditDataActivity.this), getString(R.string.edit_data_status), 2);
                break;
            case R.id.edit_data_data:
                // Toggles locally: null or 0 becomes 1, and any other value becomes 0. The change
                // is saved only with the rest of the profile.
                can_xxoo = can_xxoo == null || can_xxoo == 0 ? 1 : 0;
                editDataData.setImageResource(can_xxoo == 0 ? R.mipmap.appointment_no : R.mipmap.appointment_yes);
                break;
        }
    }

    /**
     * Builds three aligned lists for the area picker on a new thread. options1Items[i] is a
     * top-level name, options2Items[i] holds its second-level names, and options3Items[i][j] holds
     * the third-level names under options2Items[i][j].
     */
    private void setJson() {
        new Thread() {
            @Override
            public void run() {
                super.run();

                // This local type holds the language, not the screen's type field. A value
                // containing "en" uses the English file; any other value names the file directly,
                // so "fr" loads area_fr.json.
                String type = SpUtils.getStr(EditDataActivity.this, Constant.Language);

                String JsonData;

                if (type.contains("en")) {
                    JsonData = Utils.getJson(EditDataActivity.this, "area_en.json");
                } else {
                    JsonData = Utils.getJson(EditDataActivity.this, "area_" + type + ".json");
                }

                // An empty or unreadable file leaves all three lists empty, which the area row
                // click checks before opening the picker.
                if (!Utils.isEmpty(JsonData)) {
                    jsonBeanList = GsonUtil.jsonToList(JsonData, JsonBean.class);

                    for (JsonBean jsonbean : jsonBeanList) {
                        options1Items.add(jsonbean.getName());

                        ArrayList<String> options2Items_pro = new ArrayList<>();
                        ArrayList<ArrayList<String>> options3Items_city = new ArrayList<>();
                        // An entry with no second level still gets one empty string at levels two
                        // and three, so picker indexes stay aligned with jsonBeanList.
                        if (jsonbean.getProvince() == null || jsonbean.getProvince().size() == 0) {
                            options2Items_pro.add("");
                            ArrayList<String> options3Items_cityabc = new ArrayList<>();
                            options3Items_cityabc.add("");
                            options3Items_city.add(options3Items_cityabc);
                        } else {
                            for (JsonBean.ProvinceBean provincebean : jsonbean.getProvince()) {
                                options2Items_pro.add(provincebean.getName());
                                //该城市对应的所有县
                                ArrayList<String> options3Items_city_str = new ArrayList<>();
                                // A second-level entry with no cities gets a single empty
                                // third-level item for the same alignment reason.
                                if (provincebean.getCity() == null || provincebean.getCity().size() == 0) {
                                    options3Items_city_str.add("");
                                } else {
                                    for (JsonBean.ProvinceBean.CityBean citybean : provincebean.getCity()) {
                                        options3Items_city_str.add(citybean.getName());
                                    }
                                }
                                options3Items_city.add(options3Items_city_str);
                            }
                        }
                        options2Items.add(options2Items_pro);
                        options3Items.add(options3Items_city);
                    }
                }
            }
        }.start();
    }

    /**
     * Same pattern as setJson for the two-level work picker: Items1[i] is a category name and
     * Items2[i] holds the names of its industries, in the same order as WorkList.
     */
    private void setJsons() {
        new Thread() {
            @Override
            public void run() {
                super.run();

                String type = SpUtils.getStr(EditDataActivity.this, Constant.Language);

                String JsonData;

                // The file choice follows setJson: any language containing "en" shares
                // work_en.json, and any other value loads work_<language>.json.
                if (type.contains("en")) {
                    JsonData = Utils.getJson(EditDataActivity.this, "work_en.json");
                } else {
                    JsonData = Utils.getJson(EditDataActivity.this, "work_" + type + ".json");
                }

                if (!Utils.isEmpty(JsonData)) {
                    WorkList = GsonUtil.jsonToList(JsonData, JsonBean.class);
                    for (JsonBean jsonBean : WorkList) {
                        Items1.add(jsonBean.getName());

                        ArrayList<String> options2Items_workjson = new ArrayList<>();
                        for (JsonBean.IndustryBean industryBean : jsonBean.getIndustry()) {
                            options2Items_workjson.add(industryBean.getName());
                        }
                        Items2.add(options2Items_workjson);
                    }
                }
            }
        }.start();
    }

    /**
     * Shows a date picker limited to the range from its start date up to today, opening on a fixed
     * default date.
     */
    private void setTime() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1960, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // endDate copies today's year, month and day from selectedDate. That read must happen
        // before the next line overwrites selectedDate with the default.
        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        // Calendar months are zero-based, so the month argument is one less than the calendar
        // month shown.
        selectedDate.set(1998, 7, 8);
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(EditDataActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The pick is stored as yyyy-MM-dd text, the same text the label shows and the
                // save sends as birthday.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                birthday = simpleDateFormat.format(date);
                editDataBirthday.setText(birthday);
            }
        }).setRangDate(startDate, endDate).setDate(selectedDate);

        pickerBuilder.build().show();
    }

    //地区选择
    private void showPickerView() {
        // Turns the three picked indexes into ids from jsonBeanList; each level adds an id only
        // when that level has entries.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            Integer idOne1 = null;
            Integer idTwo1 = null;
            Integer idThe1 = null;

            // options1 can index jsonBeanList directly because setJson adds exactly one name to
            // options1Items per bean. The label ends up naming the deepest level reached.
            if (jsonBeanList != null && jsonBeanList.size() > 0) {
                idOne1 = jsonBeanList.get(options1).getId();
                editDataCity.setText(jsonBeanList.get(options1).getName());

                if (jsonBeanList.get(options1).getProvince() != null && jsonBeanList.get(options1).getProvince().size() > 0) {
                    // An empty second-level name leaves idTwo1 null at this point.
                    if (Utils.isEmpty(jsonBeanList.get(options1).getProvince().get(options2).getName())) {
                        idTwo1 = null;
                    } else {
                        idTwo1 = jsonBeanList.get(options1).getProvince().get(options2).getId();
                        idOne1 = jsonBeanList.get(options1).getId();
                        editDataCity.setText(jsonBeanList.get(options1).getName());
                        editDataCity.setText(jsonBeanList.get(options1).getProvince().get(options2).getName());
                    }

                    if (jsonBeanList.get(options1).getProvince().get(options2).getCity() != null && jsonBeanList.get(options1).getProvince().get(options2).getCity().size() > 0) {
                        // 县名为空时退回到地级市
                        if (Utils.isEmpty(jsonBeanList.get(options1).getProvince().get(options2).getCity().get(options3).getName())) {
                            idTwo1 = jsonBeanList.get(options1).getProvince().get(options2).getId();
                            editDataCity.setText(jsonBeanList.get(options1).getProvince().get(options2).getName());
                        }
                        idThe1 = jsonBeanList.get(options1).getProvince().get(options2).getCity().get(options3).getId();
                        idOne1 = jsonBeanList.get(options1).getId();
                        editDataCity.setText(jsonBeanList.get(options1).getProvince().get(options2).getName());
                        editDataCity.setText(jsonBeanList.get(options1).getProvince().get(options2).getCity().get(options3).getName());
                    }
                }
            }

            // Joins whichever ids are set: all three give "3,41,502", the first two give "3,41",
            // and the first alone (also when idTwo1 is null) gives "3". If idOne1 is null, areaStr
            // keeps its previous value.
            if (idOne1 != null && idTwo1 != null && idThe1 != null) {
                areaStr = idOne1 + "," + idTwo1 + "," + idThe1;
            } else if (idOne1 != null && idTwo1 != null) {
                areaStr = idOne1 + "," + idTwo1;
            } else if (idOne1 != null) {
                areaStr = idOne1 + "";
            }
        })
                .setTitleText(getString(R.string.edit_data_city))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();

        // Preselects the top-level entry whose id equals the first comma-separated part of the
        // stored country. With no stored value or no match the first entry stays selected, and a
        // later match overrides an earlier one.
        String countryId = SpUtils.getStr(this, Constant.Country);

        int position = 0;

        if (!Utils.isEmpty(countryId)) {
            String choice_country = countryId.split(",")[0];

            for (int i = 0; i < jsonBeanList.size(); i++) {
                if (choice_country.equals(jsonBeanList.get(i).getId() + "")) {
                    position = i;
                }
            }
        }

        // The other two columns start at their first entry.
        pickerView.setSelectOptions(position, 0, 0);

        pickerView.setPicker(options1Items, options2Items, options3Items);
        pickerView.show();
    }

    //职业选择
    private void showWorkView() {
        // Builds a new two-level picker over Items1 and Items2 on each call; this local Options
        // hides the field that setSelet uses.
        OptionsPickerView Options = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                Integer idOne1 = null;
                Integer idTwo1 = null;

                // idTwo1 is set only when the chosen category has industries, and the label then
                // shows the industry name instead of the category.
                if (WorkList != null && WorkList.size() > 0) {
                    idOne1 = WorkList.get(options1).getId();
                    editDataWork.setText(WorkList.get(options1).getName());
                    if (WorkList.get(options1).getIndustry() != null && WorkList.get(options1).getIndustry().size() > 0) {
                        idTwo1 = WorkList.get(options1).getIndustry().get(options2).getId();
                        editDataWork.setText(WorkList.get(options1).getIndustry().get(options2).getName());
                    }
                }

                // Category id 7 with industry id 12 gives "7,12"; without an industry it gives
                // "7". If nothing is set, workStr keeps its previous value.
                if (idOne1 != null && idTwo1 != null) {
                    workStr = idOne1 + "," + idTwo1;
                } else if (idOne1 != null) {
                    workStr = idOne1 + "";
                }
            }
        })
                .setTitleText(getString(R.string.edit_data_work))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();

        Options.setPicker(Items1, Items2);
        Options.show();
    }

    /**
     * Opens a one-column picker over lists. types selects the field written on confirm: 0 height,
     * 1 wc, 2 married, 3 video_price, 4 voice_price.
     */
    private void setSelet(List<String> lists, String string, int types) {
        Options = new OptionsPickerBuilder(EditDataActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options2, View v) {
                if (types == 0) {
                    height = lists.get(options1);
                    editDataHeight.setText(height + "cm");
                } else if (types == 1) {
                    wc = lists.get(options1);
                    editDataBust.setText(wc + "cm");
                } else if (types == 2) {
                    // Married is stored as a code, not as text: the first entry gives 1 and the
                    // third gives 3, matching the branches in MinDetailsSuccess.
                    married = options1 + 1;
                    editDataStatus.setText(lists.get(options1));
                } else if (types == 3) {
                    // Price entries are parsed as integers, so a picked "30" becomes 30 and the
                    // label appends the unit.
                    video_price = Integer.valueOf(lists.get(options1));
                    editDataVdprice.setText(String.valueOf(video_price) + getString(R.string.mindetails_dang_vaule));
                } else if (types == 4) {
                    voice_price = Integer.valueOf(lists.get(options1));
                    editDataYyprice.setText(String.valueOf(voice_price) + getString(R.string.mindetails_dang_vaule));
                }
            }
        })
                .setTitleText(string)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // Height and bust open at fixed list indexes 62 and 20 instead of the first entry; the
        // other types start at index 0.
        if (types == 0) {
            Options.setSelectOptions(62);
        }
        if (types == 1) {
            Options.setSelectOptions(20);
        }
        Options.setPicker(lists);
        Options.show();
    }

    /**
     * Runs after the avatar permissions are granted. Choice 0 opens the single-image picker with
     * request 100 and choice 1 the camera with request 101; onActivityResult handles both the same
     * way.
     */
    @Override
    public void onAuthSuccess() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.dialog_select_photo));
        list.add(getString(R.string.dialog_select_play));

        SelectDialog dialog = new SelectDialog(this, R.color.color_333333, list);
        dialog.setOnClickItem(new SelectDialog.setOnClickItem() {
            @Override
            public void Item(int types) {
                switch (types) {
                    case 0:
                        PictureUtils.setSelectImgOne(EditDataActivity.this, 100);
                        break;
                    case 1:
                        PictureUtils.setPlayPhoto(EditDataActivity.this, 101);
                        break;
                }
            }
        });
        dialog.show();
    }

    @Override
    public void EditDataSuccess(List<NullBean> nullBeanList) {

        if (type == 1) {
            showStart(MainActivity.class);
        }

        showToast(getString(R.string.toast_edit_keep));
        finish();
    }

    @Override
    public void BindThirdSuccess(BindThirdBean bindThirdBean) {
        showToast(getString(R.string.toast_edit_bind));

        if (!TextUtils.isEmpty(bindThirdBean.getType())) {
            switch (bindThirdBean.getType()) {
                case "twitter":
                    editDataTwitter.setText(bindThirdBean.getNickname());
                    break;
                case "facebook":
                    editDataFacebook.setText(bindThirdBean.getNickname());
                    break;
                case "google":
                    editDataGoogle.setText(bindThirdBean.getNickname());
                    break;
                case "line":
                    editDataLine.setText(bindThirdBean.getNickname());
                    break;
            }
        }
    }

    @Override
    public void SevenSuccess(SevenBean sevenBean, File file, int type) {
        if (sevenBean != null) {
            mPresenter.setPath(file, sevenBean, type);
        }
    }

    @Override
    public void PathSuccess(String path, int type) {
        if (type == 0) {
            avatar = path;
        } else {
            sign_sound = path;
            editDataSounds.setVisibility(Utils.isEmpty(sign_sound) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * A denial only shows a toast, and no picker opens.
     */
    @Override
    public void onAuthFailure(String[] failPermission) {
        //权限被拒绝，弹出提示框
        showToast(getString(R.string.toast_permission));
    }

    private void setLoginGoogle() {
        // Requests an ID token for the configured client id and the e-mail. The result returns
        // under request code 621 to setGoogleResult.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.google_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        //登陆
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, 621);
    }

    private void setFaceBook() {
        callbackManager = CallbackManager.Factory.create();

        // A current, unexpired token is reused to fetch the profile directly; otherwise a login is
        // started with the public_profile permission.
        boolean isLoggedIn = AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired();

        if (isLoggedIn) {
            //用户登录了，继续获取用户数据
            getFbLoginInfo(AccessToken.getCurrentAccessToken());
        } else {
            // 用户未登录，发起登录
            LoginManager.getInstance().logInWithReadPermissions(EditDataActivity.this, Arrays.asList("public_profile"));
        }

        // Registering after the login starts still works, because the login result only arrives
        // later, through the default case of onActivityResult into callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                getFbLoginInfo(loginResult.getAccessToken());
            }

            // Cancellation and errors are ignored, so the user sees no message.
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
            }
        });
    }

    /**
     * Starts LINE login only when the app is installed, asking for the profile scope; the result
     * returns under request code 960. Any exception while building the intent is only logged.
     */
    private void setLineApp() {
        try {
            if (Utils.checkApp(EditDataActivity.this, Constant.LineApp)) {
                final Intent loginIntent = LineLoginApi.getLoginIntent(
                        EditDataActivity.this,
                        getString(R.string.line_channel_id),
                        new LineAuthenticationParams.Builder()
                                .scopes(Arrays.asList(Scope.PROFILE))
                                .build());
                startActivityForResult(loginIntent, 960);
            } else {
                ToastUtils.showShortToast(getString(R.string.toast_insert_line));
            }
        } catch (Exception e) {
            Log.e("ERROR", e.toString());
        }
    }

    /**
     * Only a SUCCESS response binds, using the LINE user id and display name; every other response
     * code is ignored. onActivityResult does not use the returned result.
     */
    private LineLoginResult setLineResult(Intent data) {
        final LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);

        switch (result.getResponseCode()) {

            case SUCCESS:
                // Login successful
                mPresenter.setBindThird("line", result.getLineProfile().getUserId(), result.getLineProfile().getDisplayName());
                break;

            default:
                break;
        }
        return result;
    }

    /**
     * getResult throws ApiException when sign-in did not succeed, and every such case shows the
     * same toast. Otherwise the account id and display name are bound.
     */
    private void setGoogleResult(Intent data) {
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            mPresenter.setBindThird("google", account.getId(), account.getDisplayName());
        } catch (ApiException e) {
            ToastUtils.showShortToast(getString(R.string.toast_insert_google));
        }
    }

    @Override
    public void onTwiLoginSuccess(String name, String user_id, String token, String secrets) {
        mPresenter.setBindThird("twitter", user_id, name);
    }

    /**
     * Asks the Graph API for the current user with the listed fields but reads only name. The id
     * bound is the token's user id, and a null object binds nothing.
     */
    public void getFbLoginInfo(AccessToken loginResult) {
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult,
                (object, response) -> {
                    if (object != null) {
                        String user_name = object.optString("name");
                        mPresenter.setBindThird("facebook", loginResult.getUserId(), user_name);
                    }
                });

        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handles the back key on any action except ACTION_UP and consumes it, so setBlacks
        // decides between closing and offering to save.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            setBlacks();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * For type 1 the screen closes without saving. Otherwise a dialog asks: yes sends setEditUser
     * and leaves closing to EditDataSuccess, and no finishes without saving.
     */
    private void setBlacks() {

        if (type == 1) {
            finish();
        } else {
            builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.toast_edit_msg)).setPositiveButton(getString(R.string.toast_edit_yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mPresenter.setEditUser(nickname, birthday, avatar, sign_text, sign_sound, areaStr, workStr, wc, interest, height, can_xxoo, married, video_price, voice_price);
                }
            }).setNegativeButton(getString(R.string.toast_edit_no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });

            // Kept so onDestroy can dismiss the dialog if it is still showing.
            alertDialog = builder.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Dispatches on the request codes this screen and its login managers use: 100 and 101
        // carry a picked or captured photo, 123 to 125 edited text, and 140, 621 and 960
        // third-party logins.
        switch (requestCode) {
            case 100:
                // Uses the compressed copy of the first item. The local file is shown at once and
                // uploaded with type 0, so PathSuccess later stores the avatar path.
                List<LocalMedia> lists = PictureSelector.obtainMultipleResult(data);
                if (lists != null && lists.size() > 0) {
                    File file = new File(lists.get(0).getCompressPath());
                    GlideUtils.into(EditDataActivity.this, file, editDataHeadimg, 80);
                    mPresenter.setCOSImg("avatar", "image", file, 0);
                }
                break;
            case 101:
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if (list != null && list.size() > 0) {
                    File file = new File(list.get(0).getCompressPath());
                    GlideUtils.into(EditDataActivity.this, file, editDataHeadimg, 80);
                    mPresenter.setCOSImg("avatar", "image", file, 0);
                }
                break;
            case 123:
                // A null intent keeps the previous nickname; the same rule applies to the sign and
                // interest results below.
                if (data != null) {
                    nickname = data.getStringExtra("txt");
                    editDataNickname.setText(nickname);
                }
                break;
            case 124:
                if (data != null) {
                    sign_text = data.getStringExtra("txt");
                    editDataSign.setText(sign_text);
                }
                break;
            case 125:
                if (data != null) {
                    interest = data.getStringExtra("txt");
                    editDataIntert.setText(interest);
                }
                break;
            case 140:
                // Twitter results go to the manager, which was registered in init to report
                // success through onTwiLoginSuccess.
                TwitterLoginManager.getInstance(this).onActivityResult(requestCode, resultCode, data);
                break;
            case 621:
                setGoogleResult(data);
                break;
            case 960:
                setLineResult(data);
                break;
            default:
                // Every other request code goes to the Facebook callback manager created in
                // setFaceBook.
                callbackManager.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the permission presenter can finish the request started from the avatar
        // click.
        PermissionPresenter.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a leftover leave dialog, deletes the picture selector's cache files, and
        // releases the permission presenter and the Twitter manager instance.
        super.onDestroy();
        builder = null;
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        PictureFileUtils.deleteCacheDirFile(this);
        PermissionPresenter.getInstance().destroy();
        TwitterLoginManager.clearInstance();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_edit_data;
    }
}
