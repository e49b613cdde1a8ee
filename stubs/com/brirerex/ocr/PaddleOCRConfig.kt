// Stand-in for the OCR engine (com.brirerex.ocr): see README, "Stand-ins".
package com.brirerex.ocr

/**
 * Detection and recognition thresholds: a pixel is ink when its darkness against the page is above
 * [detDbThresh]; a line is kept when its mean ink darkness reaches [detDbBoxThresh], and reported
 * when its confidence reaches [dropScore].
 */
data class PaddleOCRConfig(
    val detDbThresh: Float,
    val detDbBoxThresh: Float,
    val dropScore: Float,
    val recBatchNum: Int,
)
