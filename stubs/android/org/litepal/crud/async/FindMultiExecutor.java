/*
 * Stand-in for LitePal (org.litepal): runs LitePal.findAllAsync on a background thread and hands
 * the rows to the callback on the main thread.
 */
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.litepal.crud.ModelStore;
import org.litepal.crud.callback.FindMultiCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class FindMultiExecutor<T> {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "litepal-async");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final Class<T> mModelClass;

    public FindMultiExecutor(Class<T> modelClass) {
        mModelClass = modelClass;
    }

    /** Starts the query; the callback gets the rows (an empty list if the query failed). */
    public void listen(final FindMultiCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                List<T> rows;
                try {
                    rows = ModelStore.find(mModelClass, null, null);
                } catch (RuntimeException e) {
                    Log.e("LitePal", "findAllAsync(" + mModelClass.getSimpleName() + ") failed", e);
                    rows = new ArrayList<>();
                }
                final List<T> result = rows;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFinish(result);
                        }
                    }
                });
            }
        });
    }
}
