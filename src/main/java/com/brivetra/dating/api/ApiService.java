/*
 * Declares the backend calls as Retrofit methods returning RxJava Observables of BaseResponse; a
 * caller subscribes with BaseObserver or BaseListObserver and gets onSuccess or onFail. The data
 * type picks the observer: a BaseResponse whose data is a List goes to BaseListObserver, which
 * hands on an empty list for null data, and any other type to BaseObserver, which hands data on as
 * it came. Nothing is sent until the returned Observable is subscribed, and each new subscription
 * sends the request again. Parameters typed int are always sent, while String and Integer ones may
 * be null and are then left out.
 */
package com.brivetra.dating.api;

import com.brivetra.dating.bean.AccountBean;
import com.brivetra.dating.bean.BalckBean;
import com.brivetra.dating.bean.BindThirdBean;
import com.brivetra.dating.bean.ChatSysBean;
import com.brivetra.dating.bean.DetailsBean;
import com.brivetra.dating.bean.DynamicBean;
import com.brivetra.dating.bean.GiftBean;
import com.brivetra.dating.bean.HoneyBean;
import com.brivetra.dating.bean.LanguageBean;
import com.brivetra.dating.bean.LoginBean;
import com.brivetra.dating.bean.MinBean;
import com.brivetra.dating.bean.MoneyBean;
import com.brivetra.dating.bean.MyVisitorBean;
import com.brivetra.dating.bean.PhotoBean;
import com.brivetra.dating.bean.PriceBean;
import com.brivetra.dating.bean.RelationBean;
import com.brivetra.dating.bean.SearchBean;
import com.brivetra.dating.bean.SevenBean;
import com.brivetra.dating.bean.SodokuBean;
import com.brivetra.dating.bean.SwitchBean;
import com.brivetra.dating.bean.SystemBean;
import com.brivetra.dating.bean.UserBean;
import com.brivetra.dating.bean.VideoListBean;
import com.brivetra.dating.bean.WdHistoryBean;
import com.brivetra.module_utils.bean.MainBean;
import com.brivetra.module_utils.bean.NullBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The backend API (see the contract: POST api/<method> form fields, GET for calls without
 * arguments). Parameters are in the order the callers pass them and named for what they pass; a
 * null argument is left out of the request. List answers go to BaseListObserver, the rest to
 * BaseObserver.
 */
public interface ApiService {
    // Start / login / register / password / account
    @FormUrlEncoded
    @POST("api/setInit")
    Observable<BaseResponse<SystemBean>> setInit(@Field("language") String language, @Field("country") String country);

    /**
     * Returns the same LoginBean type as setThirdLogin, setRegistSub and setSwitchSubmit.
     */
    @FormUrlEncoded
    @POST("api/setLogins")
    Observable<BaseResponse<LoginBean>> setLogins(@Field("account") String account, @Field("password") String password);

    /**
     * A non-zero code reaches onFail with its msg unchanged unless it is 401 or 403, the only
     * codes BaseObserver.check acts on.
     */
    @FormUrlEncoded
    @POST("api/setThirdLogin")
    Observable<BaseResponse<LoginBean>> setThirdLogin(@Field("platform") String platform, @Field("avatar") String avatar, @Field("openid") String openid);

    /**
     * Answers with a single NullBean, so it goes through BaseObserver; compare setBindCode, whose
     * list answer needs BaseListObserver.
     */
    @FormUrlEncoded
    @POST("api/sendRegisterCode")
    Observable<BaseResponse<NullBean>> sendRegisterCode(@Field("channel") String channel, @Field("account") String account, @Field("country_code") String countryCode);

    @FormUrlEncoded
    @POST("api/checkRegisterCode")
    Observable<BaseResponse<NullBean>> checkRegisterCode(@Field("channel") String channel, @Field("account") String account, @Field("code") String code, @Field("password") String password, @Field("password_confirm") String passwordConfirm);

    @FormUrlEncoded
    @POST("api/sendForgetPwdCode")
    Observable<BaseResponse<NullBean>> sendForgetPwdCode(@Field("channel") String channel, @Field("account") String account, @Field("country_code") String countryCode);

    @FormUrlEncoded
    @POST("api/checkForgetPwdCode")
    Observable<BaseResponse<NullBean>> checkForgetPwdCode(@Field("channel") String channel, @Field("account") String account, @Field("code") String code, @Field("password") String password, @Field("password_confirm") String passwordConfirm);

    /**
     * Paired with setBindPass: AccountActivity passes the same account field to its presenter's
     * setBindCode and setBindPass, and a successful answer here starts its 60-second resend
     * countdown.
     */
    @FormUrlEncoded
    @POST("api/setBindCode")
    Observable<BaseResponse<List<NullBean>>> setBindCode(@Field("account") String account);

    /**
     * The list answer carries no data that AccountActivity reads; success alone shows its toast
     * and closes the screen.
     */
    @FormUrlEncoded
    @POST("api/setBindPass")
    Observable<BaseResponse<List<NullBean>>> setBindPass(@Field("account") String account, @Field("code") String code, @Field("password") String password, @Field("password_confirm") String passwordConfirm);

    /**
     * Takes the same four fields as setBindPass, in the same order.
     */
    @FormUrlEncoded
    @POST("api/setFGPass")
    Observable<BaseResponse<List<NullBean>>> setFGPass(@Field("account") String account, @Field("code") String code, @Field("password") String password, @Field("password_confirm") String passwordConfirm);

    @FormUrlEncoded
    @POST("api/checkRegisterPwd")
    Observable<BaseResponse<NullBean>> checkRegisterPwd(@Field("account") String account, @Field("code") String code);

    /**
     * Sends old_password and new_password with no confirmation field, unlike setBindPass and
     * setFGPass.
     */
    @FormUrlEncoded
    @POST("api/modifyPwd")
    Observable<BaseResponse<NullBean>> modifyPwd(@Field("account") String account, @Field("code") String code, @Field("old_password") String oldPassword, @Field("new_password") String newPassword);

    /**
     * sex is an int and always sent; each null String is left out, e.g. a phone sign-up passing a
     * null email sends no email field.
     */
    @FormUrlEncoded
    @POST("api/setRegistSub")
    Observable<BaseResponse<LoginBean>> setRegistSub(@Field("email") String email, @Field("phone") String phone, @Field("invite_code") String inviteCode, @Field("password") String password, @Field("avatar") String avatar, @Field("nickname") String nickname, @Field("sex") int sex, @Field("come_from") String comeFrom, @Field("openid") String openid, @Field("third_nickname") String thirdNickname, @Field("imei") String imei, @Field("mac") String mac, @Field("imsi") String imsi, @Field("language") String language, @Field("country") String country, @Field("extra") String extra);

    @GET("api/setSwitch")
    Observable<BaseResponse<SwitchBean>> setSwitch();

    /**
     * user_id is an int here and always sent.
     */
    @FormUrlEncoded
    @POST("api/setSwitchSubmit")
    Observable<BaseResponse<LoginBean>> setSwitchSubmit(@Field("user_id") int userId);

    @GET("api/getPhoneOrEmail")
    Observable<BaseResponse<AccountBean>> getPhoneOrEmail();

    // Profile
    @FormUrlEncoded
    @POST("api/setLookOther")
    Observable<BaseResponse<DetailsBean>> setLookOther(@Field("user_id") Integer userId);

    @GET("api/setPrice")
    Observable<BaseResponse<PriceBean>> setPrice();

    /**
     * Every argument is a String or Integer, so a caller can pass null for any field it does not
     * set and only the others are sent.
     */
    @FormUrlEncoded
    @POST("api/setEditUser")
    Observable<BaseResponse<List<NullBean>>> setEditUser(@Field("nickname") String nickname, @Field("birthday") String birthday, @Field("avatar") String avatar, @Field("sign_text") String signText, @Field("sign_sound") String signSound, @Field("area") String area, @Field("work") String work, @Field("wc") String wc, @Field("interest") String interest, @Field("height") String height, @Field("can_xxoo") Integer canXxoo, @Field("married") Integer married, @Field("video_price") Integer videoPrice, @Field("sound_price") Integer soundPrice);

    @FormUrlEncoded
    @POST("api/setBindThird")
    Observable<BaseResponse<BindThirdBean>> setBindThird(@Field("platform") String platform, @Field("openid") String openid, @Field("nickname") String nickname);

    @GET("api/setMy")
    Observable<BaseResponse<MinBean>> setMy();

    /**
     * user_id travels as a String here, unlike the int and Integer user ids of other calls.
     */
    @FormUrlEncoded
    @POST("api/setUser")
    Observable<BaseResponse<UserBean>> setUser(@Field("user_id") String userId);

    // Home / discovery / video
    @GET("api/setParams")
    Observable<BaseResponse<MainBean>> setParams();

    @GET("api/setSudoku")
    Observable<BaseResponse<SodokuBean>> setSudoku();

    /**
     * Paged list calls take an int page that is always sent; the list answer arrives empty rather
     * than null when data is missing.
     */
    @FormUrlEncoded
    @POST("api/setHoney")
    Observable<BaseResponse<List<HoneyBean>>> setHoney(@Field("type") String type, @Field("page") int page);

    @GET("api/SearchTop")
    Observable<BaseResponse<List<SearchBean>>> SearchTop();

    @FormUrlEncoded
    @POST("api/setVideoList")
    Observable<BaseResponse<List<VideoListBean>>> setVideoList(@Field("page") int page);

    /**
     * Both user_id and page are ints, so both are always sent.
     */
    @FormUrlEncoded
    @POST("api/setVideoMy")
    Observable<BaseResponse<List<VideoListBean>>> setVideoMy(@Field("user_id") int userId, @Field("page") int page);

    @FormUrlEncoded
    @POST("api/setVideoPraise")
    Observable<BaseResponse<List<NullBean>>> setVideoPraise(@Field("action") String action, @Field("video_id") int videoId);

    @FormUrlEncoded
    @POST("api/setDeleteVideo")
    Observable<BaseResponse<List<NullBean>>> setDeleteVideo(@Field("video_id") int videoId);

    @FormUrlEncoded
    @POST("api/AddVideo")
    Observable<BaseResponse<List<NullBean>>> AddVideo(@Field("content") String content, @Field("url") String url);

    // Dynamics / photos
    @FormUrlEncoded
    @POST("api/setDynamicFollow")
    Observable<BaseResponse<DynamicBean>> setDynamicFollow(@Field("type") String type, @Field("page") int page);

    @FormUrlEncoded
    @POST("api/setUserDynamic")
    Observable<BaseResponse<DynamicBean>> setUserDynamic(@Field("user_id") int userId, @Field("page") int page);

    @FormUrlEncoded
    @POST("api/setLikes")
    Observable<BaseResponse<List<NullBean>>> setLikes(@Field("user_id") int userId, @Field("blog_id") int blogId, @Field("like") String like);

    @FormUrlEncoded
    @POST("api/sendShare")
    Observable<BaseResponse<List<NullBean>>> sendShare(@Field("user_id") Integer userId);

    @FormUrlEncoded
    @POST("api/setDeleteDynamic")
    Observable<BaseResponse<List<NullBean>>> setDeleteDynamic(@Field("blog_id") int blogId);

    @FormUrlEncoded
    @POST("api/setAddDynamic")
    Observable<BaseResponse<List<NullBean>>> setAddDynamic(@Field("type") String type, @Field("content") String content, @Field("media") String media, @Field("permission") int permission);

    /**
     * userId is an Integer and may be null to leave user_id out, while page is always sent.
     */
    @FormUrlEncoded
    @POST("api/setPhotoList")
    Observable<BaseResponse<List<PhotoBean>>> setPhotoList(@Field("user_id") Integer userId, @Field("page") int page);

    /**
     * All photos travel in one String field; the answer is a list of PhotoBean.
     */
    @FormUrlEncoded
    @POST("api/setAddPhoto")
    Observable<BaseResponse<List<PhotoBean>>> setAddPhoto(@Field("photos") String photos);

    /**
     * All three arguments are nullable, so any of photo_id, user_id and like can be left out.
     */
    @FormUrlEncoded
    @POST("api/getAlbumLikes")
    Observable<BaseResponse<List<NullBean>>> getAlbumLikes(@Field("photo_id") Integer photoId, @Field("user_id") Integer userId, @Field("like") String like);

    @FormUrlEncoded
    @POST("api/setDeletPhoto")
    Observable<BaseResponse<List<NullBean>>> setDeletPhoto(@Field("photo_id") int photoId);

    // Chat / call / gift / money
    @FormUrlEncoded
    @POST("api/setCallCheck")
    Observable<BaseResponse<ChatSysBean>> setCallCheck(@Field("user_id") String userId, @Field("call_type") String callType);

    @FormUrlEncoded
    @POST("api/setGift")
    Observable<BaseResponse<GiftBean>> setGift(@Field("scene") String scene, @Field("user_id") String userId);

    /**
     * gift_id is an Integer while num and user_id are Strings; the answer is a MoneyBean.
     */
    @FormUrlEncoded
    @POST("api/setSendGift")
    Observable<BaseResponse<MoneyBean>> setSendGift(@Field("gift_id") Integer giftId, @Field("num") String num, @Field("user_id") String userId, @Field("message_type") String messageType);

    /**
     * The element type is the nested GiftBean.ListBeanX.ListBean, so this list is unwrapped by
     * BaseListObserver.
     */
    @FormUrlEncoded
    @POST("api/setMinGift")
    Observable<BaseResponse<List<GiftBean.ListBeanX.ListBean>>> setMinGift(@Field("user_id") int userId, @Field("page") int page);

    /**
     * is_accept is an Integer and may be null, which leaves the field out; setOnVideo takes the
     * same two fields.
     */
    @FormUrlEncoded
    @POST("api/setOnVoice")
    Observable<BaseResponse<List<NullBean>>> setOnVoice(@Field("user_id") Integer userId, @Field("is_accept") Integer isAccept);

    @FormUrlEncoded
    @POST("api/setOnVideo")
    Observable<BaseResponse<List<NullBean>>> setOnVideo(@Field("user_id") Integer userId, @Field("is_accept") Integer isAccept);

    /**
     * CashHistoryActivity asks its presenter for type 0 and a page counted from 0; the answer is
     * one WdHistoryBean whose history list, when null or empty, the activity treats as the last
     * page.
     */
    @FormUrlEncoded
    @POST("api/getWdList")
    Observable<BaseResponse<WdHistoryBean>> getWdList(@Field("type") int type, @Field("page") int page);

    // Relations
    @FormUrlEncoded
    @POST("api/setAction")
    Observable<BaseResponse<List<NullBean>>> setAction(@Field("user_id") int userId, @Field("action") String action);

    @FormUrlEncoded
    @POST("api/setAddBlack")
    Observable<BaseResponse<List<NullBean>>> setAddBlack(@Field("user_id") int userId, @Field("action") String action);

    @FormUrlEncoded
    @POST("api/setBlack")
    Observable<BaseResponse<List<BalckBean>>> setBlack(@Field("page") int page);

    @FormUrlEncoded
    @POST("api/setRelation")
    Observable<BaseResponse<List<RelationBean>>> setRelation(@Field("type") String type, @Field("page") int page);

    /**
     * Answers with a MoneyBean rather than an empty list, so it goes through BaseObserver.
     */
    @FormUrlEncoded
    @POST("api/setUnFriend")
    Observable<BaseResponse<MoneyBean>> setUnFriend(@Field("user_id") int userId);

    /**
     * Paged but answers with one MyVisitorBean, so it is unwrapped by BaseObserver rather than
     * BaseListObserver.
     */
    @FormUrlEncoded
    @POST("api/setVisitor")
    Observable<BaseResponse<MyVisitorBean>> setVisitor(@Field("page") int page);

    // Settings / report / upload
    @GET("api/setLanguageList")
    Observable<BaseResponse<List<LanguageBean>>> setLanguageList();

    @FormUrlEncoded
    @POST("api/setLanguage")
    Observable<BaseResponse<List<NullBean>>> setLanguage(@Field("language") String language);

    /**
     * All four fields are Strings, so any null one is left out of the request.
     */
    @FormUrlEncoded
    @POST("api/setNotice")
    Observable<BaseResponse<List<NullBean>>> setNotice(@Field("key") String key, @Field("value") String value, @Field("start_time") String startTime, @Field("end_time") String endTime);

    @FormUrlEncoded
    @POST("api/setReport")
    Observable<BaseResponse<List<NullBean>>> setReport(@Field("user_id") Integer userId, @Field("reason_id") Integer reasonId, @Field("content") String content, @Field("image") String image);

    @FormUrlEncoded
    @POST("api/setFeedBack")
    Observable<BaseResponse<List<NullBean>>> setFeedBack(@Field("type") String type, @Field("url") String url, @Field("content") String content, @Field("img") String img);

    /**
     * Answers with one SevenBean for the given scene and file_type.
     */
    @FormUrlEncoded
    @POST("api/setCosToken")
    Observable<BaseResponse<SevenBean>> setCosToken(@Field("scene") String scene, @Field("file_type") String fileType);
}
