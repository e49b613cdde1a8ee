/*
 * Launches a scroll to the last message in the supplied coroutine scope, so the caller returns at
 * once; each call starts its own coroutine.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.SessionUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

internal class SessionScreenScrollAction(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val uiState: State<SessionUiState>,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        scope.launch { scrollToLastMessage(listState, uiState) }
    }
}
