/*
 * Binds the RNNoise native functions; the initializer of RnNoiseNative tries to load the library
 * once, on the object's first use, and records success in loaded.
 */
package com.raltero.app.engine

import android.util.Log

object AudioEnhancer {

    object RnNoiseNative {
        /**
         * Set once by the initializer. When false, calling any native method would throw
         * UnsatisfiedLinkError.
         */
        @JvmField
        var loaded: Boolean = false

        external fun create(): Long

        external fun destroy(state: Long)

        external fun process(state: Long, input: FloatArray, output: FloatArray): Float

        init {
            try {
                System.loadLibrary("rnnoise")
                loaded = true
                Log.i("AudioEnhancer", "RNNoise native library (librnnoise.so) loaded")
            } catch (e: Throwable) {
                Log.w("AudioEnhancer", "librnnoise.so not found; RNNoise disabled, will fallback to spectral subtraction: " + e.message)
                loaded = false
            }
        }
    }
}
