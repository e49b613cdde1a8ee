/*
 * Fills a buy button's row with a small spinner while busy, otherwise the buy label.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PaywallBuyButtonContent(private val busy: Boolean) {
    @Composable
    fun RowScope.Content() {
        // busy is fixed at construction, so callers rebuild this on each state change.
        if (busy) CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
        else Text("购买")
    }
}
