/*
 * Holds one shared cached thread pool for running BackgroundTask instances. init must be called
 * first, because execute before init only logs a warning and drops the task. A cached pool adds
 * threads on demand with no upper limit, hence the logged max of -1.
 */
package com.wangjie.androidbucket.async;

import com.wangjie.androidbucket.log.ABLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池管理器
 */
public class ThreadPoolManager {

    public static final String TAG = ThreadPoolManager.class.getSimpleName();
    static ExecutorService executor;

    public static void init() {
        executor = Executors.newCachedThreadPool();
        ABLog.info(TAG, "[ThreadPool]ThreadPool init success...max thread: -1");
    }

    public synchronized static <U, R> void execute(BackgroundTask<U, R> task) {
        if (null == executor) {
            ABLog.warn(TAG, "ThreadPool没有被初始化，请在Application中进行初始化操作...");
            return;
        }
        executor.execute(task);
    }
}
