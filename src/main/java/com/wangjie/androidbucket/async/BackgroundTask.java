/*
 * Runs a subclass's doInBackground on whichever thread calls run, usually a ThreadPoolManager pool
 * thread. Around that work it posts start and finish messages to a MainHandler, so onStart and
 * onFinish(result) run on the handler's thread. The cancelled flag is checked before each step.
 */
package com.wangjie.androidbucket.async;

import android.os.Handler;
import android.os.Message;

/**
 * 后台任务
 */
abstract public class BackgroundTask<U, R> implements Runnable {

    public Object[] params;

    protected Handler handler;

    public BackgroundTask(Object... params) {
        // The handler binds to the Looper of the thread that constructs the task, so create the
        // task on the main thread when its callbacks touch the UI.
        this.handler = new MainHandler(this);
        this.params = params;
    }

    abstract public R doInBackground();

    public void onStart() {
    }

    public void onProgress() {
    }

    public void onFinish(R result) {
    }

    @Override
    public void run() {
        if (cancelled) return;

        Message message = handler.obtainMessage();
        message.arg1 = 1; // start
        handler.sendMessage(message);

        if (cancelled) return;
        R result = doInBackground();

        if (cancelled) return;
        message = handler.obtainMessage();
        message.arg1 = 3; // finish
        message.obj = result;
        handler.sendMessage(message);
    }

    private boolean cancelled = false;

}
