// Stand-in for the OCR engine's result types (com.brirerex.ocr): see README, "Stand-ins".
package com.brirerex.ocr.model

/** One recognized text line. */
data class OCRResult(val text: String, val confidence: Float, val box: OCRBox)
