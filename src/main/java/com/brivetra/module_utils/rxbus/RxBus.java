/*
 * Process-wide publish/subscribe hub keyed by event class. Each register call gives the caller a
 * new PublishSubject and stores it in a list for that class. post pushes an event to every subject
 * listed under the event's exact runtime class. unregister removes one subject and drops the class
 * entry once its list is empty.
 */
package com.brivetra.module_utils.rxbus;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 事件总线
 */
public class RxBus {
    private static volatile RxBus instance;

    /**
     * Copy-on-write lists let post iterate over a list while register or unregister changes it.
     */
    private ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();

    /**
     * Double-checked locking; the volatile field makes the finished instance visible to other
     * threads.
     */
    public static RxBus getInstance() {
        if (null == instance) {
            synchronized (RxBus.class) {
                if (null == instance) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 注册
     */
    public synchronized <T> Observable<T> register(@NonNull Class<T> tClass) {
        List<Subject> subjects = subjectMapper.get(tClass);
        if (null == subjects) {
            subjects = new CopyOnWriteArrayList<>();
            subjectMapper.put(tClass, subjects);
        }
        // A PublishSubject only delivers events posted after a subscriber attaches, never earlier
        // ones.
        PublishSubject<T> subject = PublishSubject.create();
        subjects.add(subject);
        return subject;
    }

    /**
     * 取消注册
     */
    public synchronized <T> void unregister(@NonNull Class<T> tClass, @NonNull Observable observable) {
        List<Subject> subjects = subjectMapper.get(tClass);
        if (null != subjects) {
            // Pass the Observable that register returned, because removal matches that exact
            // object.
            subjects.remove(observable);
            if (subjects.isEmpty()) {
                subjectMapper.remove(tClass);
            }
        }
    }

    /**
     * 发射事件
     */
    public <T> void post(@NonNull Object content) {
        // The lookup uses the exact class, so a subscriber registered for a superclass or
        // interface does not receive events of its subclasses.
        List<Subject> subjects = subjectMapper.get(content.getClass());
        if (null != subjects && !subjects.isEmpty()) {
            for (Subject subject : subjects) {
                subject.onNext(content);
            }
        }
    }

    /**
     * 清空
     */
    public void clear() {
        if (subjectMapper.isEmpty()) {
            return;
        }
        // Drops every list without completing the subjects, so existing subscribers simply stop
        // receiving events.
        subjectMapper.clear();
    }
}
