/*
 * Lazy-list item that draws nothing visible; it only reserves 32dp of vertical space inside the
 * list.
 */
package com.raltero.app.ui.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val AgentCenterScreenLambda5: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(32.dp))
}
