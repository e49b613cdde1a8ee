/*
 * Packs the fifteen values a camera binding needs into one Runnable, so the call can be given to
 * anything that accepts a Runnable and made later. The constructor only stores each argument in a
 * public final field. run then passes them all, in constructor order, to
 * CoachViewfinderKt$CoachViewfinder$6.bindCamera on whichever thread runs it. Only references are
 * stored, so the two AtomicReference holders and the callbacks stay shared with the code that
 * built the runnable.
 */
package com.raltero.app.ui.components;

import androidx.compose.runtime.e1_2;
import androidx.lifecycle.h0_2;

import kotlin.jvm.functions.Function1;

import com.google.common.util.concurrent.j0_2;

import future.PendingFuture;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.CoroutineScope;

import logging.AppLogger;

// Holds the captured viewfinder state and forwards it to the camera binding when run.
public final class CoachViewfinderRunnable implements Runnable {
    public final CoroutineScope viewfinderScope;
    /**
     * Typed as j0_2, but the constructor takes a PendingFuture, so this field only ever holds a
     * PendingFuture or null.
     */
    public final j0_2 future;
    public final ExecutorService viewfinderExecutor;
    public final String label;
    public final boolean shouldRunPoseAnalysis;
    public final h0_2 lifecycleOwner;
    public final Function1 onPoseBitmap;
    public final e1_2 captureRef;
    public final AppLogger trainingConfigStore;
    /**
     * A boxed Float, so it may be null; it goes on to bindCamera without any check.
     */
    public final Float minPoseScore;
    public final AtomicReference snapshotBitmapRef;
    public final AtomicReference viewfinderErrorRef;
    public final Function1 onError;
    public final e1_2 flashState;
    public final Function1 onDone;

    public CoachViewfinderRunnable(CoroutineScope viewfinderScope, PendingFuture future, ExecutorService viewfinderExecutor, String label, boolean shouldRunPoseAnalysis, h0_2 lifecycleOwner, Function1 onPoseBitmap, e1_2 captureRef, AppLogger trainingConfigStore, Float minPoseScore, AtomicReference snapshotBitmapRef, AtomicReference viewfinderErrorRef, Function1 onError, e1_2 flashState, Function1 onDone) {
        this.viewfinderScope = viewfinderScope;
        this.future = future;
        this.viewfinderExecutor = viewfinderExecutor;
        this.label = label;
        this.shouldRunPoseAnalysis = shouldRunPoseAnalysis;
        this.lifecycleOwner = lifecycleOwner;
        this.onPoseBitmap = onPoseBitmap;
        this.captureRef = captureRef;
        this.trainingConfigStore = trainingConfigStore;
        this.minPoseScore = minPoseScore;
        this.snapshotBitmapRef = snapshotBitmapRef;
        this.viewfinderErrorRef = viewfinderErrorRef;
        this.onError = onError;
        this.flashState = flashState;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        // Arguments must stay in constructor order. The three Function1 callbacks, the two e1_2
        // values and the two AtomicReference holders share types, so swapping two of them would
        // still compile.
        CoachViewfinderKt$CoachViewfinder$6.bindCamera(viewfinderScope, future, viewfinderExecutor, label, shouldRunPoseAnalysis, lifecycleOwner, onPoseBitmap, captureRef, trainingConfigStore, minPoseScore, snapshotBitmapRef, viewfinderErrorRef, onError, flashState, onDone);
    }
}
