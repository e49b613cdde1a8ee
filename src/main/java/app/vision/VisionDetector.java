/*
 * Base for detectors that share an SDK manager and an executor. Construction increments the
 * manager's counter, schedules NoOpCallable against the task queue's token and attaches
 * ModelPreloader as that task's failure listener. close(), also run on the lifecycle ON_DESTROY
 * event, cancels the queue once and submits a task built from the manager and a fresh completion
 * source to the manager's runner on the executor.
 */
package app.vision;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.internal.mlkit_vision_common.z_2;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import logging.Logger;

import tasks.CancellationSource;
import tasks.CompletionSource;
import tasks.FailureListener;
import tasks.ListenerExecutors;
import tasks.PendingTask;
import tasks.TaskExecutor;

public abstract class VisionDetector implements Closeable, LifecycleObserver {
    public static final Logger LOGGER = new Logger("MobileVisionBase");
    /**
     * Starts false and is set once by close(), so the shutdown steps run at most once.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final com.google.mlkit.common.sdkinternal.e_2 sdkManager;
    public final CancellationSource taskQueue;
    public final Executor executor;

    public VisionDetector(com.google.mlkit.common.sdkinternal.e_2 sdkManager, Executor executor) {
        this.sdkManager = sdkManager;
        // Created with argument 1; its token is what the initial task is scheduled against.
        this.taskQueue = new CancellationSource(1);
        this.executor = executor;
        ((AtomicInteger)sdkManager.b).incrementAndGet();
        PendingTask md = sdkManager.c(executor, NoOpCallable.instance, (CancellationSource)this.taskQueue.token);
        ModelPreloader mp = ModelPreloader.instance;
        TaskExecutor la = ListenerExecutors.DEFAULT;
        FailureListener thisTask = new FailureListener(la, mp);
        md.listeners.add(thisTask);
        md.notifyListeners();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public synchronized void close() {
        AtomicBoolean closedFlag = closed;
        // getAndSet checks and sets the flag in one atomic step, so a repeated or concurrent call
        // skips the body after the first.
        if (!closedFlag.getAndSet(true)) {
            taskQueue.cancel();
            com.google.mlkit.common.sdkinternal.e_2 sdkManager = this.sdkManager;
            Executor executor = this.executor;
            z_2.h(((AtomicInteger)sdkManager.b).get() > 0);
            CompletionSource completion = new CompletionSource();
            androidx.appcompat.widget.j_2 releaseTask = new androidx.appcompat.widget.j_2(sdkManager, completion, 26, 0);
            ((runner.TaskRunner)sdkManager.a).submit(releaseTask, executor);
        }
    }
}
