package com.raltero.app.ui

import androidx.compose.foundation.Spacer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Refresh button label, with a small spinner while loading.
 */
private class RefreshButtonContent(private val loading: Boolean) { @Composable
operator fun RowScope.invoke() {
    // The spinner goes before the label rather than replacing it, so the button keeps its text
    // while loading.
    if (loading) { CircularProgressIndicator(Modifier.size(14.dp), strokeWidth = 2.dp); Spacer(Modifier.width(6.dp)) }
    Text("刷新")
} }
