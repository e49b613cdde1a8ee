/*
 * A callback that starts scrollToLastMessage in the given coroutine scope, so code that cannot
 * suspend can still trigger the scroll.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.SessionUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToLastAction(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val uiState: MutableState<SessionUiState>,
) : () -> Unit {

    override fun invoke() {
        // This returns at once; the scroll runs later and stops if the scope is cancelled.
        scope.launch { scrollToLastMessage(listState, uiState) }
    }
}
