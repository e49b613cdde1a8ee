/*
 * Fills a refresh button. Its label 刷新 ("refresh") is always shown, and a 14dp spinner plus a 6dp
 * gap come before it while loading is true.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun usageLogsRefreshContent(loading: Boolean) {
    // When loading is false only the label is drawn.
    if (loading) { CircularProgressIndicator(modifier = Modifier.size(14.dp), strokeWidth = 2.dp); Spacer(Modifier.width(6.dp)) }
    Text(
        "刷新"
    )
}
