/*
 * Renders a small bold 最近学习 (Recent study) label in skyTone(), padded 6dp horizontally and 2dp
 * vertically.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The explicit 9.sp size and bold weight override those fields of labelSmall, which supplies only
 * the remaining style values.
 */
internal val SyncLearnScreenLambda5: @Composable (() -> Unit) = { Text("最近学习", modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color = skyTone(), fontSize = 9.sp, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelSmall) }
