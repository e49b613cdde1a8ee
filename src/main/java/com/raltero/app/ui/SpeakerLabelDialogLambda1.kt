/*
 * Supplies the "保存" (save) label as content for a row scope.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.SpeakerLabelDialogLambda1() {
    Text("保存")
}
