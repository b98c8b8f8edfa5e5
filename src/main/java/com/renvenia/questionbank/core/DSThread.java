/*
 * Thread subclass whose constructors only forward to Thread, plus two abstract Runnable bases;
 * KZUIThread runs its run() on the main thread of the Context it was built with.
 */
package com.renvenia.questionbank.core;

import android.content.Context;
import android.os.Handler;

public class DSThread extends Thread {
    public DSThread() {
    }

    public DSThread(KZRunnable target, String name) {
        super(target, name);
    }

    public DSThread(KZRunnable target) {
        super(target);
    }

    public DSThread(String name) {
        super(name);
    }

    public static abstract class KZRunnable implements Runnable {

    }

    public static abstract class KZUIThread implements Runnable {
        private Handler handler;

        /**
         * With a null context no handler exists, so start silently does nothing and run() is never
         * called.
         */
        public void start(){
            if(handler == null){
                return;
            }

            handler.post(this);
        }

        public KZUIThread(Context context) {
            if (context == null) {
                handler = null;
            } else {
                handler = new Handler(context.getMainLooper());
            }
        }
    }

}
