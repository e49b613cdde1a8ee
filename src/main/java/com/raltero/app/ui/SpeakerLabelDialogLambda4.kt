/*
 * Shows the text "姓名 / 备注" (name / note) with default styling.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("FunctionNaming")
@Composable
internal fun SpeakerLabelDialogLambda4() {
    Text("姓名 / 备注")
}
