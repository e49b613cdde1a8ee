/*
 * Shows the text "标注说话人" (label the speaker) with default styling.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("FunctionNaming")
@Composable
internal fun SpeakerLabelDialogLambda3() {
    Text("标注说话人")
}
