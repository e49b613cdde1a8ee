/*
 * Draws a centered busy indicator. LoadingOverlay fills the available area with a Box and centers
 * a Material Card in it. It passes the card's ColumnScope to a LoadingOverlayCardContent, which
 * stacks a spinner above a label. A new content object is built with the current text each time
 * LoadingOverlay recomposes, so the label follows the caller's text.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The ColumnScope argument p1 is accepted only to fit the function type and is never read, because
 * the inner Column lays out its own children.
 */
class LoadingOverlayCardContent(private val text: String) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        Column(Modifier.padding(28.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
                Spacer(Modifier.height(16.dp))
                // An empty text falls back to the built-in default label, so callers can pass ""
                // to get it.
                Text(if (text.isEmpty()) "处理中..." else text, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyMedium)
            }
    }
}

/** 处理中遮罩：铺满所在区域，居中的卡片显示 LoadingOverlayCardContent（LoadingOverlayLambda 的调用）。 */
@Composable
fun LoadingOverlay(text: String) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Here this is the Card's ColumnScope, which is handed in as p1.
        Card { LoadingOverlayCardContent(text)(this) }
    }
}
