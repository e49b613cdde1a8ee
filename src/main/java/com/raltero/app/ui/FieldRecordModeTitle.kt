/*
 * Shows the fixed title text 实战模式录音 in the default style.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun FieldRecordModeTitle() {
    Text(
        text = "实战模式录音"
    )
}
