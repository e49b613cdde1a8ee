// Stand-in for the OCR engine's result types (com.brirerex.ocr), whose engine is not in the tree and
// no registry serves. See README, "Stand-ins".
package com.brirerex.ocr.model

import android.graphics.PointF

/** The four corners of a text line, clockwise from the top left. */
data class OCRBox(val points: List<PointF>)
