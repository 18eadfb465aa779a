/*
 * Groups a Handler subclass that forwards each message to a listener held only through a
 * WeakReference, so queued messages do not keep the listener reachable.
 */
package com.obdazo.utils;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler {

    public static class HandlerHolder extends Handler {

        WeakReference<OnReceiveMessageListener> mMessageListenerWeakReference;

        /**
         * The no-argument Handler constructor binds to the constructing thread's Looper, so build
         * this on a thread that has one.
         */
        public HandlerHolder(OnReceiveMessageListener messageListener) {
            mMessageListenerWeakReference = new WeakReference<OnReceiveMessageListener>(messageListener);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the listener has been collected, incoming messages are silently dropped.
            if (mMessageListenerWeakReference != null && mMessageListenerWeakReference.get() != null) {
                mMessageListenerWeakReference.get().handleMessage(msg);
            }
        }
    }

    public interface OnReceiveMessageListener {
        void handleMessage(Message msg);
    }

    private WeakHandler() {

    }
}
