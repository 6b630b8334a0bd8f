/*
 * Starts an AsyncTask on the shared thread pool, so tasks run in parallel instead of queueing on
 * the default serial executor.
 */
package dxtx.dj.pay.util;

import android.os.AsyncTask;

public class TaskExecutor
{
    /**
     * 在AsyncTask的线程池中执行
     */
    public static void execute(AsyncTask task)
    {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
