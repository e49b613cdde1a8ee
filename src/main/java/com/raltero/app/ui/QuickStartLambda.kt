/*
 * Lazy list item content that hands rendering to quickStartSection and passes the onNewSession
 * callback through unchanged.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class QuickStartLambda(
    private val onNewSession: () -> Unit
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        quickStartSection(onNewSession)
    }
}
