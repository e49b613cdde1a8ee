/*
 * Fires promotionLoadingTask in the scope, so callers that cannot suspend can trigger a flagged
 * reload.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun launchPromotionLoading(
    scope: CoroutineScope,
    loading: MutableState<Boolean>
) {
    scope.launch {
        promotionLoadingTask(loading)
    }
}
