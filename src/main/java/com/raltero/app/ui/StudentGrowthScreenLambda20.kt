/*
 * Wraps StudentGrowthScreenLambda19's empty-profile content in a default Material3 Card, usable as
 * a lazy-list item.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable

internal object StudentGrowthScreenLambda20 {
    val content: @Composable LazyItemScope.() -> Unit = {
        Card(content = StudentGrowthScreenLambda19.content)
    }
}
