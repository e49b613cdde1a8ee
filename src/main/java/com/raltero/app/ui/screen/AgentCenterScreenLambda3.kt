/*
 * Lazy-list item that passes the filled AutoAwesome icon, a title string and a subtitle string, in
 * that order, to SectionTitle.
 */
package com.raltero.app.ui.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val AgentCenterScreenLambda3: @Composable LazyItemScope.() -> Unit = {
    SectionTitle(
        Icons.Filled.AutoAwesome,
        "\u521b\u65b0\u80fd\u529b",
        "\u9500\u51a0\u590d\u5236 \u00b7 \u7aef\u4fa7\u79bb\u7ebf\u89c6\u89c9"
    )
}
