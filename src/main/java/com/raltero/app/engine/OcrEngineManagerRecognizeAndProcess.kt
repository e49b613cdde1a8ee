package com.raltero.app.engine

/**
 * The on-device OCR as plain text: the engine's lines, in its reading order, one per line.
 */
public suspend fun OcrEngineManager.recognizeAndProcess(base64Image: String): String =
    recognizePaddlePaddle(base64Image).joinToString("\n") { it.text.trim() }.trim()
