/*
 * Receives a task's messages on its Looper thread and dispatches on arg1: 1 calls onStart, 2 calls
 * onProgress, and 3 calls onFinish with msg.obj as the result; any other code is ignored.
 */
package com.wangjie.androidbucket.async;

import android.os.Handler;
import android.os.Message;

final class MainHandler extends Handler {

    final BackgroundTask task;

    MainHandler(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.arg1) {
            case 1: // start
                task.onStart();
                break;

            case 2: // progress
                task.onProgress();
                break;

            case 3: // finish
                task.onFinish(msg.obj);
                break;

            default:
                break;
        }
    }
}
