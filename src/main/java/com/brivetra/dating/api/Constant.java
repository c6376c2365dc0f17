package com.brivetra.dating.api;

import com.brivetra.module_utils.base.BaseConstant;

/**
 * Extends BaseConstant, so static members declared there can also be reached through this class
 * name.
 */
public class Constant extends BaseConstant {

    public static String Uid = "uid";
    public static String Name = "name";
    public static String Email = "email";
    public static String Price = "price";
    public static String Photo = "photo";
    public static String Video = "video";
    public static String About = "about";
    public static String Country = "default_country_id";
    public static String PhoneCode = "country_phone_code";
    public static String Face_Compare_Dif = "face_compare_dif";

    public static String Guide_Min = "guide_min";
    public static String Guide_Video = "guide_video";
    public static String Guide_Chat = "guide_chat";
    public static String Guide_Dynamic = "guide_dynamic";
    public static String Wxx_Fc = "wxx_fc";

    /**
     * HEAD_DIR starts and ends with a slash, so base + HEAD_DIR + HEAD_NAME joins into a path with
     * separators in place, ending in /PrivateHead/myhead.jpg.
     */
    public static String HEAD_DIR = "/PrivateHead/";
    public static String HEAD_NAME = "myhead.jpg";


    public static String UserSig = "usersig";
    public static String AvatarTip = "avatartip";

    public static String Invite = "show_invite";

    //免打扰
    public static String Call_Sound="call_notice_sound";
    public static String Call_Shock="call_notice_shock";
    public static String Call_Disturb="not_disturb_enable";
    public static String Call_Follow="not_disturb_user";
    public static String Msg_Shock="msg_notice_shock";
    public static String Msg_Sound="msg_notice_sound";
    public static String Msg_Start_Time="not_disturb_starttime";
    public static String Msg_End_Time="not_disturb_endtime";

    public static String Sex="sex";
    public static String Profile="profile";
    public static String Privacy="privacy";
    public static String Dynamic="dynamic";
    public static String Avatar="avatar";
    public static String Report="report";

    public static String Score_Url="https://play.google.com/store/apps/details?id=com.example.app";
    public static String Praise_Url="https://www.facebook.com/SampleApp-000000000000000/?modal=admin_todo_tour";
    public static String Certification="in://real_certification";
    public static String FeedBack="in://feedback";
    public static String Visitor="in://visitor";
    public static String Setting="in://setting";

    public static String FaceBook="com.facebook.katana";
    public static String Twitter="com.twitter.android";
    public static String LineApp="jp.naver.line.android";
    public static String WhatsApp="com.whatsapp";
    public static String MyCards="com.octopuscards.nfc_reader";


}
