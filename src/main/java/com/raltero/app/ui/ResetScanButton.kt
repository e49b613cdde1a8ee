/*
 * A cancel button that abandons the pending scan by hiding the mode dialog and clearing the
 * pending URI and the bitmap. With both cleared, a later recognize confirmation has nothing to
 * run.
 */
package com.raltero.app.ui

import android.graphics.Bitmap
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
private fun ResetScanButton(
    showModeSelectDialog: MutableState<Boolean>,
    pendingRecognizeUri: MutableState<String?>,
    imageBitmap: MutableState<Bitmap?>
) {
    TextButton(
        onClick = {
            showModeSelectDialog.value = false
            pendingRecognizeUri.value = null
            imageBitmap.value = null
        }
    ) {
        Text("取消")
    }
}
