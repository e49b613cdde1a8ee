// Stand-in for the OCR engine's OpenCV loader (com.brirerex.ocr.util), not in the tree: it loads the
// OpenCV native library that the served org.openpnp:opencv jar carries. See README, "Stand-ins".
package com.brirerex.ocr.util

import android.content.Context
import android.util.Log

object OpenCVUtils {
    @Volatile
    private var initialized = false

    fun isInitialized(): Boolean = initialized

    @Synchronized
    fun init(context: Context) {
        if (initialized) return
        try {
            nu.pattern.OpenCV.loadLocally()
            initialized = true
        } catch (t: Throwable) {
            Log.e("OpenCVUtils", "OpenCV native library failed to load: ${t.message}", t)
        }
    }
}
