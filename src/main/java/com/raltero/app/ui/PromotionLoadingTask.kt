/*
 * Holds loading true while loadPromotionCenter runs, including any child coroutines launched
 * inside coroutineScope.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.coroutineScope

suspend fun promotionLoadingTask(loading: MutableState<Boolean>) {
    loading.value = true
    coroutineScope {
        loadPromotionCenter()
    }
    loading.value = false
}
