package com.brivetra.module_utils.permission;

import android.Manifest;

/**
 * 用途：权限常量
 */
public interface PermissionConstant {


    /**
     * Group of permissions required to access calendar.
     */
    String CALENDAR = Manifest.permission_group.CALENDAR;

    /**
     * Group of permissions required to access camera.
     */
    String GROUP_CAMERA = Manifest.permission_group.CAMERA;

    /**
     * Group of permissions required to access contacts.
     */
    String CONTACTS = Manifest.permission_group.CONTACTS;

    /**
     * Group of permissions required to access location.
     */
    String LOCATION = Manifest.permission_group.LOCATION;

    /**
     * Group of permissions required to access microphone.
     */
    String MICROPHONE = Manifest.permission_group.MICROPHONE;

    /**
     * Group of permissions required to access phone.
     */
    String PHONE = Manifest.permission_group.PHONE;

    /**
     * Group of permissions required to access sensors.
     */
    String SENSORS = Manifest.permission_group.SENSORS;

    /**
     * Group of permissions required to access sms.
     */
    String SMS = Manifest.permission_group.SMS;

    /**
     * Group of permissions required to access storage.
     */
    String STORAGE = Manifest.permission_group.STORAGE;

    /**
     * Permission required to read calendar from android devices.
     */
    String READ_CALENDAR = Manifest.permission.READ_CALENDAR;

    /**
     * Permission required to write calendar data to android devices.
     */
    String WRITE_CALENDAR = Manifest.permission.WRITE_CALENDAR;

    /**
     * Permission required to access android device cameras.
     */
    String CAMERA = Manifest.permission.CAMERA;

    /**
     * Permission required to read contacts data from android devices.
     */
    String READ_CONTACTS = Manifest.permission.READ_CONTACTS;

    /**
     * Permission required to write contacts to android devices.
     */
    String WRITE_CONTACTS = Manifest.permission.WRITE_CONTACTS;

    /**
     * A permission is required to access your Google or web accounts
     */
    String GET_ACCOUNTS = Manifest.permission.GET_ACCOUNTS;

    /**
     * Permission required to access location data using android devices global positioning services.
     */
    String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    /**
     * Permission required to access location information using android devices cellular network.
     */
    String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;

    /**
     * Permission required to record audio using the android device microphone.
     */
    String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;

    /**
     * Permission required to read phone state.
     */
    String READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;

    /**
     * Permission required to make phone calls.
     */
    String CALL_PHONE = Manifest.permission.CALL_PHONE;

    /**
     * Permission required to access the android devices call log.
     */
    String READ_CALL_LOG = Manifest.permission.READ_CALL_LOG;

    /**
     * Permission required to write to the call log
     */
    String WRITE_CALL_LOG = Manifest.permission.WRITE_CALL_LOG;

    /**
     * Permission required to add voice mail to android devices.
     */
    String ADD_VOICEMAIL = "com.android.voicemail.permission.ADD_VOICEMAIL";

    /**
     * Permission required to use the SIP service.
     */
    String USE_SIP = Manifest.permission.USE_SIP;

    /**
     * Permission required to process outgoing calls.
     */
    String PROCESS_OUTGOING_CALLS = Manifest.permission.PROCESS_OUTGOING_CALLS;

    /**
     * Permission required to access android device body sensors(heart rate)
     */
    String BODY_SENSORS = Manifest.permission.BODY_SENSORS;

    /**
     * Permission required to Read the contents of your SMS.
     */
    String READ_SMS = Manifest.permission.READ_SMS;

    /**
     * Permission required to receive MMS messages.
     */
    String RECEIVE_MMS = Manifest.permission.RECEIVE_MMS;

    /**
     * Permission required to receive text messages on android devices.
     */
    String RECEIVE_SMS = Manifest.permission.RECEIVE_SMS;

    /**
     * Permission required to receive WAP push messages.
     */
    String RECEIVE_WAP_PUSH = Manifest.permission.RECEIVE_WAP_PUSH;

    /**
     * Permission required to send text messages on android devices.
     */
    String SEND_SMS = Manifest.permission.SEND_SMS;

    /**
     * Permission required to read external storage for android
     */
    String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;

    /**
     * Permission required to write to external storage.
     */
    String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

}
