/*
 * Keeps an ordered list of listeners and delivers each event to all of them on the main thread.
 * postCbEvent wraps a per-listener action in a CallbackRunnable, which copies the list when it
 * runs and calls the action on each listener in order. Events raised on the main thread run at
 * once, and others wait in the handler queue.
 */
package com.jieli.bluetooth.tool.callback;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class CbBasicHelper<T> {

    /**
     * Shared by reference with every CallbackRunnable, so a listener added before a queued event
     * runs still receives it.
     */
    private final List<T> callbacks = new ArrayList<>();

    private final Handler uiHandler;

    /**
     * 构造函数
     */
    public CbBasicHelper() {
        this(new Handler(Looper.getMainLooper()));
    }

    /**
     * 构造函数
     * @param handler Handler
     */
    public CbBasicHelper(Handler handler) {
        uiHandler = handler;
    }


    /**
     * 增加数据回调
     * @param callback  数据回调
     * @return  是否增加成功
     */
    public boolean addCallback(T callback) {
        if (callback == null) return false;
        // An equal listener is not stored twice, yet the call still returns true as if it were
        // added.
        if (!callbacks.contains(callback))
            return callbacks.add(callback);
        return true;
    }

    /**
     * 移除数据回调
     * @param callback  数据回调
     * @return  是否移除成功
     */
    public boolean removeCallback(T callback) {
        if (callback == null || callbacks.isEmpty()) return false;
        return callbacks.remove(callback);
    }

    /**
     * 在ui线程处理处理数据回调事件
     * @param handler  数据回调处理函数
     */
    public void postCbEvent(ICallbackHandler<T> handler) {
        if (handler == null) return;
        Runnable runnable = new CallbackRunnable<>(callbacks, handler);
        // Compares the current thread against the main looper, not the handler's looper, so with a
        // custom handler a main-thread caller skips that handler entirely.
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            runnable.run();
        } else {
            uiHandler.post(runnable);
        }
    }

    /**
     * 释放函数
     */
    public void release(){
        callbacks.clear();
        // A null token drops every pending runnable on this handler, so events still queued are
        // never delivered after release.
        uiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 数据回调事件处理任务
     * @param <T>   数据类型
     */
    public static class CallbackRunnable<T> implements Runnable {

        private final List<T> callbacks;

        private final ICallbackHandler<T> mHandler;

        /**
         * 构造函数
         * @param callbacks 数据回调列表
         * @param mHandler 数据回调事件处理函数
         */
        public CallbackRunnable(List<T> callbacks, ICallbackHandler<T> mHandler) {
            this.callbacks = callbacks;
            this.mHandler = mHandler;
        }

        @Override
        public void run() {
            if (mHandler == null || callbacks.isEmpty()) return;
            // Iterating a copy lets a listener remove itself inside onCallback without a
            // ConcurrentModificationException.
            List<T> list = new ArrayList<>(callbacks);
            for (T callback : list) {
                mHandler.onCallback(callback);
            }
        }
    }

    /**
     * 数据回调事件处理函数
     * @param <T>   数据类型
     */
    public interface ICallbackHandler<T> {
        void onCallback(T callback);
    }
}
