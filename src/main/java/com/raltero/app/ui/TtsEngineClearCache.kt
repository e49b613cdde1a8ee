/*
 * Deletes each entry directly inside the "tts_cache" folder and ignores each result. A missing
 * folder makes listFiles return null, so nothing happens.
 */
package com.raltero.app.ui

import android.content.Context
import java.io.File
import kotlin.jvm.internal.Lambda

internal class TtsEngineClearCache(private val context: Context) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        val cacheDir = File(context.cacheDir, "tts_cache")
        cacheDir.listFiles()?.forEach { it.delete() }
    }
}
