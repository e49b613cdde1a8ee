/*
 * Defers a camera bind. The constructor captures the four values, and run later passes them
 * unchanged to VisualAssistantScreenKt$VisualAssistantScreen$3.bindCamera. The runnable itself
 * holds no other state.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.e1_2;
import androidx.lifecycle.h0_2;

import camera.CameraCallback;

import com.google.common.util.concurrent.j0_2;

import futures.PendingFuture;

public final class VisualAssistantLaunchRunnable implements Runnable {
    public final j0_2 executor;
    public final h0_2 lifecycleOwner;
    public final CameraCallback callback;
    public final e1_2 composeState;

    /**
     * A PendingFuture is accepted here and stored in the field typed j0_2.
     */
    public VisualAssistantLaunchRunnable(PendingFuture executor, h0_2 lifecycleOwner, CameraCallback callback, e1_2 composeState) {
        this.executor = executor;
        this.lifecycleOwner = lifecycleOwner;
        this.callback = callback;
        this.composeState = composeState;
    }

    @Override
    public final void run() {
        CameraCallback callback = this.callback;
        e1_2 composeState = this.composeState;
        // The fields are read at call time, so each run binds with the same four captured objects.
        VisualAssistantScreenKt$VisualAssistantScreen$3.bindCamera(this.executor, this.lifecycleOwner, callback, composeState);
    }
}
