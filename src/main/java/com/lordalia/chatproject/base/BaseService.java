/*
 * Base service that receives event bus messages on the main thread through two subscriber methods,
 * one of them sticky. Non-null messages pass to receiveEvent or receiveStickyEvent, which
 * subclasses override. registerEventBus subscribes through ToastUtils, and onDestroy unsubscribes.
 */
package com.lordalia.chatproject.base;

import android.app.Service;

import com.lordalia.chatproject.entity.MessageEvent;

import EventReporter.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseService extends Service {

    public boolean isRegisterEventBus() {
        return false;
    }

    public void registerEventBus() {
        //注册事件
        ToastUtils.register(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Unsubscribes before the superclass teardown runs.
        ToastUtils.unregisterEventBus(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent msgEvent) {
        // Null events are dropped; others reach receiveEvent on the main thread.
        if (msgEvent != null) {
            receiveEvent(msgEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(MessageEvent msgEvent) {
        if (msgEvent != null) {
            receiveStickyEvent(msgEvent);
        }
    }

    public void receiveEvent(MessageEvent msgEvent) {
    }

    public void receiveStickyEvent(MessageEvent msgEvent) {
    }

}
