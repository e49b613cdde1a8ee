/*
 * Lazily builds one shared PaddleOCR engine from appContext, which must be set before the first
 * call. Later calls read the volatile field without locking, and only the cold load runs under the
 * mutex.
 */
package com.raltero.app.engine

import android.content.Context
import android.util.Log
import com.brirerex.ocr.EngineConfig
import com.brirerex.ocr.PaddleOCR
import com.brirerex.ocr.PaddleOCRConfig
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object OcrEngineManager {
    @Volatile
    internal var ocr: com.brirerex.ocr.PaddleOCR? = null
    private val initLock = Mutex()

    var appContext: Context? = null

    suspend fun ensureInitialized(): PaddleOCR {
        ocr?.let { return it }
        val ctx = checkNotNull(appContext) { "OcrEngineManager not initialized. Call init(context) first." }
        initLock.withLock {
            // This is re-checked under the lock so that coroutines which waited while another
            // loaded the engine return that engine instead of creating a second one.
            ocr?.let { return it }
            Log.i("OcrEngineManager", "Initializing PaddleOCR (cold load)...")
            val config = PaddleOCRConfig(detDbThresh = 0.3f, detDbBoxThresh = 0.6f, dropScore = 0.6f, recBatchNum = 1)
            val engineConfig = EngineConfig(cpuThreadNum = 4)
            val engine = PaddleOCR.create(ctx, config, engineConfig)
            ocr = engine
            Log.i("OcrEngineManager", "PaddleOCR initialized. Cold load: ${engine.coldLoadTimeMs}ms")
            return engine
        }
    }
}
