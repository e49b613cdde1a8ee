/*
 * Lazy-list item holding a single Medium-weight titleSmall heading text, with no modifier, so it
 * takes its width from its content.
 */
package com.raltero.app.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val AgentCenterScreenLambda12: @Composable LazyItemScope.() -> Unit = {
    Text("\u6700\u8fd1\u6267\u884c", fontWeight = FontWeight.Medium, style = MaterialTheme.typography.titleSmall)
}
