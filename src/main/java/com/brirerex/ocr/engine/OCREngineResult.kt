/*
 * Bundles the outcome of one OCR run: the recognized lines, their count, and timings and model
 * input shapes for each stage.
 */
package com.brirerex.ocr.engine

import com.brirerex.ocr.model.OCRResult

/**
 * Only results, the three totals and lineCount are required; every other field defaults to 0L or
 * an empty list, which looks the same as a stage that was never recorded.
 */
data class OCREngineResult(
    val results: List<OCRResult>,
    val detectionTimeMs: Long,
    val recognitionTimeMs: Long,
    val totalTimeMs: Long,
    val lineCount: Int,
    val detPreprocessMs: Long = 0L,
    val detInferenceMs: Long = 0L,
    val detPostprocessMs: Long = 0L,
    val recPreprocessMs: Long = 0L,
    val recInferenceMs: Long = 0L,
    val recPostprocessMs: Long = 0L,
    val pipelineOverheadMs: Long = 0L,
    val coldLoadTimeMs: Long = 0L,
    val detInputShape: List<Int> = emptyList(),
    val recInputShapes: List<List<Int>> = emptyList(),
    val perLineRecMs: List<Long> = emptyList()
)
