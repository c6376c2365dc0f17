/*
 * Wraps RxJava timers that call an RxAction on the Android main thread. timer fires once after a
 * delay, interval fires repeatedly with a rising count, and cancel disposes the subscription held
 * in mDisposable. Both methods overwrite that one field, so after a second start cancel stops only
 * the most recent one.
 */
package com.brivetra.module_utils.rxbus;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RxTimer {
    /**
     * Subscription of the most recently started timer or interval, shared by both methods and by
     * cancel.
     */
    private Disposable mDisposable;

    public void timer(long milliseconds, final RxAction rxAction) {
        Observable
                .timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // Kept separately so that onComplete disposes this subscription even if
                    // mDisposable has since been replaced.
                    private Disposable mOwnDisposable;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mOwnDisposable = d;
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long number) {
                        if (null != rxAction) {
                            // Observable.timer emits a single 0, so the action receives 0 here.
                            rxAction.action(number * 1000);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Disposes whatever mDisposable holds at that moment.
                        cancel();
                    }

                    @Override
                    public void onComplete() {
                        mOwnDisposable.dispose();
                    }
                });
    }

    public void interval(long milliseconds, final RxAction rxAction) {
        Observable
                .interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The interval runs until cancel is called, because it never completes by
                        // itself.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long number) {
                        if (null != rxAction) {
                            // The action receives the tick count 0, 1, 2 and so on; with 1000 ms,
                            // the first call comes after one second.
                            rxAction.action(number);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void cancel() {
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Callback run on the main thread with the emitted value.
     */
    public interface RxAction {
        void action(long number);
    }
}
