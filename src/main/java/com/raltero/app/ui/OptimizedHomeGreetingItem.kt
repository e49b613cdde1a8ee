/*
 * Renders the greeting card at the top of the scrolling home list. It builds a personalized title
 * from the user name and fills a two-color horizontal gradient. It passes both to
 * GreetingCardComponents.gradientHeader, with a trailing action row built from the same two
 * navigation callbacks.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.raltero.app.ui.components.GreetingCardComponents

// ── 问候区与快捷信息（滚动） ─────────────────────────────────────

internal class OptimizedHomeGreetingItem(
    private val userName: String,
    private val onNavigateToProfile: () -> Unit,
    private val onNavigateToSystemMessages: () -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        val greetingName = "你好，$userName"
        val greetingColors = listOf(
            Color(0xFF4F46E5),
            Color(0xFF7C3AED)
        )
        // The actions slot builds a fresh OptimizedHomeScreen31Content and invokes it at once,
        // each time that slot composes, so it uses the callbacks this item currently holds.
        GreetingCardComponents.gradientHeader(
            title = greetingName,
            subtitle = "今天也要加油成长哦",
            background = Brush.horizontalGradient(greetingColors),
            actions = { OptimizedHomeScreen31Content(onNavigateToProfile, onNavigateToSystemMessages)() }
        )
    }
}
