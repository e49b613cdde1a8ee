/*
 * Supplies the "取消" (cancel) label as content for a row scope.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.SpeakerLabelDialogLambda2() {
    Text("取消")
}
