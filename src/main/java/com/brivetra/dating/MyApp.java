/*
 * Application subclass that, at startup, sets up crash reporting, a process-wide exception
 * handler, the Tencent IM SDK, Twitter and Facebook, and on demand supplies one shared video cache
 * proxy. setTIMManager initialises the IM SDK and then calls setIM, which attaches user,
 * connection, refresh, receipt and revoke listeners plus a new-message listener. Each listener
 * turns an SDK callback into an EventDto tagged with a numeric code (0 conversations refreshed, 2
 * new messages, 3 read receipts, 6 revoked) and posts it on the default EventBus. New messages may
 * also raise a system notification through setNotices, which opens the chat screen for the sender.
 */
package com.brivetra.dating;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.multidex.MultiDex;

import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.brivetra.dating.activity.LoginActivity;
import com.brivetra.dating.api.Apikey;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.EventDto;
import com.brivetra.dating.chatframe.activity.ChatTextActivity;
import com.brivetra.dating.utils.ChatUtils;
import com.brivetra.dating.utils.MyCatchException;
import com.brivetra.module_utils.BaseApp;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.gson.GsonUtil;
import com.brivetra.module_utils.utils.AppManager;
import com.brivetra.module_utils.utils.BadgeUtil;
import com.brivetra.module_utils.utils.ToastUtils;
import com.brivetra.module_utils.utils.Utils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;
import com.tencent.imsdk.ext.message.TIMMessageReceiptListener;
import com.tencent.imsdk.ext.message.TIMMessageRevokedListener;
import com.tencent.imsdk.session.SessionWrapper;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyApp extends BaseApp {
  public static boolean First;
  /**
   * Stays null until the first getProxy call creates it; later calls reuse the same instance.
   */
  private HttpProxyCacheServer proxy;

  /**
   * SDK setup runs in a fixed order: crash reporting and the exception handler come first, then IM
   * init followed by listener registration, then Twitter, then Facebook.
   */
  @Override public void onCreate() {
    super.onCreate();
    MultiDex.install(this);
    //bug收集
    CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    MyCatchException.getInstance().init(this);
    //im
    setTIMManager();

    initTwitter();

    FacebookSdk.sdkInitialize(getApplicationContext());
    AppEventsLogger.activateApp(this);
  }

  /**
   * Casts the application context to MyApp, so this works only when MyApp is the running
   * application class. The proxy is built on the first call and returned unchanged after that.
   */
  public static HttpProxyCacheServer getProxy(Context context) {
    MyApp app = (MyApp) context.getApplicationContext();
    return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
  }

  private HttpProxyCacheServer newProxy() {
    // The cache size is 1024 * 1024 * 1024 = 1,073,741,824 bytes (1 GiB), which still fits in an
    // int.
    return new HttpProxyCacheServer.Builder(this).maxCacheSize(1024 * 1024 * 1024).build();
  }

  /**
   * Reads the consumer key and secret from string resources and enables debug-level logging before
   * handing the config to Twitter.initialize.
   */
  private void initTwitter() {
              /*Twitter*/
    TwitterConfig config = new TwitterConfig.Builder(this).logger(new DefaultLogger(Log.DEBUG))
        .twitterAuthConfig(new TwitterAuthConfig(
            getApplicationContext().getString(R.string.twitter_comsumer_key),
            getApplicationContext().getString(R.string.twitter_comsumer_secret)))
        .debug(true)
        .build();
    Twitter.initialize(config);
  }

  private void setTIMManager() {
    // SDK init runs only in the main process, and logs go to Brivetra/IM under external storage.
    if (SessionWrapper.isMainProcess(getApplicationContext())) {
      TIMSdkConfig config = new TIMSdkConfig(Apikey.TIM_KEY).enableLogPrint(false)
          .setLogLevel(3)
          .setLogPath(Environment.getExternalStorageDirectory().getPath() + "/Brivetra/IM/");
      TIMManager.getInstance().init(getApplicationContext(), config);
    }
    // Called outside the process check, so listener registration runs in every process that
    // creates this application.
    setIM();
  }

  private void setIM() {
    TIMUserConfig userConfig = new TIMUserConfig().setUserStatusListener(new TIMUserStatusListener() {
      @Override public void onForceOffline() {
        // Skipped while LoginActivity.loginInsert is set. Otherwise the user is shown a toast,
        // every activity is finished, and the login screen is opened.
        if(LoginActivity.loginInsert==null) {
          ToastUtils.showShortToast(mContext.getResources().getString(R.string.toast_longin_other));
          AppManager.getAppManager().finishAllActivity();
          Intent intent = new Intent(mContext, LoginActivity.class);
          // NEW_TASK is needed because the activity is started from an application context, not
          // from an activity.
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          mContext.startActivity(intent);
        }
      }

      @Override public void onUserSigExpired() {
      }
    }).setConnectionListener(new TIMConnListener() {
      @Override public void onConnected() {
      }

      @Override public void onDisconnected(int i, String s) {
      }

      @Override public void onWifiNeedAuth(String s) {

      }
    }).setRefreshListener(new TIMRefreshListener() {
      @Override public void onRefreshConversation(List<TIMConversation> list) {
        // Unread counts are summed in a long and cast to int for the launcher badge; conversations
        // with 3 and 5 unread give a badge of 8.
        long i = 0;
        for (TIMConversation c : list) {
          ChatUtils.romeMsgref(c.getLastMsg());
          i+=c.getUnreadMessageNum();
        }
        BadgeUtil.setBadgeNum(MyApp.this,(int)i);
        EventDto dto = new EventDto();
        // Code 0 carries the full refreshed conversation list to subscribers.
        dto.setCode(0);
        dto.setConversations(list);
        EventBus.getDefault().post(dto);
        Log.e("腾讯IM", "刷新对话"+ GsonUtil.GsonString(list));
      }

      @Override public void onRefresh() {
      }
    }).setMessageReceiptListener(new TIMMessageReceiptListener() {
      @Override public void onRecvReceipt(List<TIMMessageReceipt> list) {
        Log.e("腾讯IM", "已读刷新"+ GsonUtil.GsonString(list));
        EventDto dto = new EventDto();
        // Code 3 carries the read-receipt list.
        dto.setCode(3);
        dto.setReceiptList(list);
        EventBus.getDefault().post(dto);
      }
    }).setMessageRevokedListener(new TIMMessageRevokedListener() {
      @Override public void onMessageRevoked(TIMMessageLocator timMessageLocator) {
        Log.e("腾讯IM", "消息被撤回"+ timMessageLocator.toString());
        EventDto dto = new EventDto();
        // Code 6 carries the locator of the revoked message.
        dto.setCode(6);
        dto.setMsglocator(timMessageLocator);
        EventBus.getDefault().post(dto);
      }
    });

    // Set on the config before it is passed to setUserConfig, so the manager receives it with read
    // receipts on.
    userConfig.enableReadReceipt(true);

    TIMManager.getInstance().setUserConfig(userConfig);

    TIMManager.getInstance().addMessageListener(new TIMMessageListener() {
      @Override public boolean onNewMessages(List<TIMMessage> list) {
        Log.e("腾讯IM", "消息监听"+ list.toString()+ "=="+ list.get(0).getConversation().getPeer());
        ChatUtils.isTimMsg(mContext, list);
        EventDto dto = new EventDto();
        // One code-2 event is posted for the whole batch before each message is handled on its own
        // below.
        dto.setCode(2);
        dto.setMsgs(list);
        EventBus.getDefault().post(dto);
        for (TIMMessage msg : list) {
          ChatUtils.romeMsg(msg);
          ChatUtils.MsgNotione(msg);
          // A notification is posted only when the conversation yields non-empty text and this
          // message is still its last (call signals deleted above post none).
          // Html.fromHtml turns its markup into plain display text.
          TIMMessage last = msg.getConversation().getLastMsg();
          if (last != null && last.getMsgId().equals(msg.getMsgId()) && !Utils.isEmpty(ChatUtils.getText(msg.getConversation()))) {
            setNotices(msg.getSender(), "" + Html.fromHtml(ChatUtils.getText(msg.getConversation())));
          }
        }
        return false;
      }
    });
  }

  private void setNotices(String sender, String content) {
    // The display name is looked up under the key sender + Constant.Name. An empty result makes
    // the title fall back to the raw sender id.
    String name = SpUtils.getStr(MyApp.this, sender + Constant.Name);
    //获取通知服务的实例，并使用getSystemService()方法传递服务名并转型为NotificationManager，
    NotificationManager systemService =
        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    Intent intent = new Intent(MyApp.this, ChatTextActivity.class);
    intent.putExtra("value", sender);
    // CLEAR_TOP with SINGLE_TOP brings back an existing ChatTextActivity instead of stacking a
    // second one.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one PendingIntent.
    // Its "value" extra is overwritten, so a tap opens the most recent sender.
    PendingIntent pendingIntent = PendingIntent.getActivity(MyApp.this, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT);
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Android 8+ requires a channel. Creating a channel whose id already exists does not make a
      // second one, so calling this for every message is harmless.
      NotificationChannel mChannel =
          new NotificationChannel(String.valueOf(289), mContext.getString(R.string.app_name),
              NotificationManager.IMPORTANCE_HIGH);
      systemService.createNotificationChannel(mChannel);
      Notification.Builder builder = new Notification.Builder(MyApp.this, String.valueOf(289));
      builder.setContentTitle(Utils.isEmpty(name) ? sender : name).setContentText(content)
          .setPriority(Notification.PRIORITY_HIGH)
          .setContentIntent(pendingIntent)
          .setWhen(System.currentTimeMillis())
          .setShowWhen(true)
          .setDefaults(32)
          .setSmallIcon(R.mipmap.app_ico);
      Notification build = builder.build();
      // Auto-cancel removes the notification from the shade once it is tapped.
      build.flags |= Notification.FLAG_AUTO_CANCEL;
      // The fixed id 1 makes each new notification replace the previous one, so only the latest
      // message is shown.
      systemService.notify(1, build);
    } else {
      // Before Android 8 no channel is used. The same fields are set as in the branch above,
      // except setShowWhen.
      NotificationCompat.Builder builder = new NotificationCompat.Builder(MyApp.this);
      builder.setContentTitle(Utils.isEmpty(name) ? sender : name).setContentText(content)
          .setPriority(Notification.PRIORITY_HIGH)
          .setContentIntent(pendingIntent)
          .setWhen(System.currentTimeMillis())
          .setDefaults(32)
          .setSmallIcon(R.mipmap.app_ico);
      Notification build = builder.build();
      build.flags |= Notification.FLAG_AUTO_CANCEL;
      systemService.notify(1, build);
    }
  }
}
