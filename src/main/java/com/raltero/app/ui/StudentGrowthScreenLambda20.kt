package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object StudentGrowthScreenLambda20 {
    /**
     * Puts studentGrowthLambda19 inside a lazy list item.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        androidx.compose.material3.j_2.d(content = StudentGrowthComposables.studentGrowthLambda19)
    }
}
