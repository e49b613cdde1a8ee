package com.raltero.app.engine;

import android.util.Log;

final class AudioEnhancer$RnNoiseNative {
    public static final AudioEnhancer$RnNoiseNative INSTANCE = new AudioEnhancer$RnNoiseNative();
    /**
     * Set once by the static initializer. When false, calling any native method would throw
     * UnsatisfiedLinkError.
     */
    public static boolean loaded;

    public final native long create();

    public final native void destroy(long state);

    public final native float process(long state, float[] input, float[] output);

    public AudioEnhancer$RnNoiseNative() {
    }

    static {
        try {
            System.loadLibrary("rnnoise");
            loaded = true;
            Log.i("AudioEnhancer", "RNNoise native library (librnnoise.so) loaded");
        } catch (Throwable e) {
            androidx.camera.camera2.internal.n_2.D("librnnoise.so not found; RNNoise disabled, will fallback to spectral subtraction: ",
                    e.getMessage(), "AudioEnhancer");
            loaded = false;
        }
    }
}
