// Stand-in for Huawei's HMF task library (com.huawei.hmf.tasks): the result of work done off the
// main thread. The listeners are always called on the main thread, like the real library.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class Task<TResult> {
    private final List<Object> listeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    /**
     * Runs the work off the main thread: called from the main thread it gets a thread of its own,
     * called from a worker thread it runs there. Either way the listeners hear of it on the main
     * thread.
     */
    public static <T> Task<T> callInBackground(final Callable<T> work) {
        final Task<T> task = new Task<>();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    task.finish(work.call(), null);
                } catch (Exception e) {
                    task.finish(null, e);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(runnable).start();
        } else {
            runnable.run();
        }
        return task;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        add(listener);
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        add(listener);
        return this;
    }

    private void add(Object listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        post(listener);
    }

    private void finish(TResult result, Exception exception) {
        List<Object> waiting;
        synchronized (this) {
            this.result = result;
            this.exception = exception;
            complete = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object listener : waiting) {
            post(listener);
        }
    }

    @SuppressWarnings("unchecked")
    private void post(final Object listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (exception == null && listener instanceof OnSuccessListener) {
                    ((OnSuccessListener<TResult>) listener).onSuccess(result);
                } else if (exception != null && listener instanceof OnFailureListener) {
                    ((OnFailureListener) listener).onFailure(exception);
                }
            }
        });
    }
}
