/*
 * Returns a composable that passes the result, a 12dp-padded modifier carrying the result
 * description, and a 12sp size to AppText.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.ui.components.AppText

internal fun vlmResultText(analysisResult: String): @Composable () -> Unit = {
    val fontSize = 12.sp
    val padded = Modifier.padding(12.dp)
    val label = remember(analysisResult) { VlmResultSemanticsLabel(analysisResult) }
    AppText(analysisResult, padded.semantics(properties = label), fontSize)
}
