/*
 * Sets both states to null together, so the enhanced image and the exported Word file are dropped,
 * and composables reading them recompose.
 */
package com.raltero.app.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import java.io.File

/** 清空增强后的图片和已导出的 Word 文件 **/
fun documentScanScreen5Effect(
  enhancedBitmap: MutableState<Bitmap?>,
  exportedWordFile: MutableState<File?>,
) {
  enhancedBitmap.value = null
  exportedWordFile.value = null
}
