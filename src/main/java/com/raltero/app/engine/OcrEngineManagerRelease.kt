/*
 * Releases the held OCR engine and clears it. Later calls return at once because the field is then
 * null.
 */
package com.raltero.app.engine

import android.util.Log

public suspend fun OcrEngineManager.release() {
    val current = ocr ?: return
    current.release()
    ocr = null
    Log.i("OcrEngineManager", "PaddleOCR released")
    return Unit
}
