/*
 * Replaces the default uncaught exception handler with one that restarts the app. On a crash it
 * logs the full stack trace, including the chain of causes, starts MainActivity in a new task,
 * finishes the current activity through AppManager, and kills the process. init must run first: it
 * supplies the Context used for the restart and saves the previous handler.
 */
package com.brivetra.dating.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brivetra.dating.activity.MainActivity;
import com.brivetra.module_utils.utils.AppManager;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * @Describe: 全局异常 重启app
 */
public class MyCatchException  implements Thread.UncaughtExceptionHandler {

    /**
     * The instance is created lazily without synchronization.
     */
    private static MyCatchException mInstance;
    private Context mContext;
    //系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler mDefaultException;

    public static MyCatchException getInstance() {
        if (mInstance == null) {
            mInstance = new MyCatchException();
        }
        return mInstance;
    }


    public void init(Context context) {
        mContext = context;
        // The previous handler is saved before this one replaces it. It is used only when
        // handlerException returns false.
        mDefaultException = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }


    private boolean handlerException(Throwable ex) {
        // A null throwable returns false, which lets uncaughtException fall back to the saved
        // handler.
        if (ex == null) return false;
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);
        Throwable cause = ex.getCause();
        // Each cause is printed again after the top-level trace, so the log holds every nested
        // cause in order.
        while(cause != null){
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();
        Log.e("全局异常", sw.toString());
        Intent toIntent = new Intent(mContext, MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because mContext may not be an Activity.
        toIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(toIntent);
        AppManager.getAppManager().finishActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
        return true;
    }


    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // For any non-null throwable, handlerException has already killed the process. In
        // practice, then, the else branch runs only when ex is null and no earlier handler was
        // saved; it waits 3 s and performs the same restart.
        if (!handlerException(ex)&&mDefaultException!=null){
            //使用默认的处理异常
            mDefaultException.uncaughtException(thread,ex);
        }else {
            try {
                Thread.sleep(3000L);
            }  catch (InterruptedException e) {
                Log.e("全局异常", "InterruptedException" + e.getMessage());
            } catch (Exception e) {
                Log.e("全局异常", "Exception" + e.getMessage());
            }

            Intent toIntent = new Intent(mContext, MainActivity.class);
            toIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(toIntent);
            AppManager.getAppManager().finishActivity();
            android.os.Process.killProcess(android.os.Process.myPid());
            android.os.Process.killProcess(android.os.Process.myPid());
        }

    }
}
