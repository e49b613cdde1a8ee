/*
 * Consumes each non-null shared link: it resets the flow to null so the link is handled once, then
 * imports it in its own coroutine so collecting keeps running.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.SharedUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

// ========== 监听系统分享链接 ==========
internal suspend fun collectSharedLinks(
    scope: CoroutineScope, uploadProgress: MutableState<String>
) = SharedUiState.linkShares.filterNotNull().collect { url ->
    SharedUiState.linkShares.value = null
    scope.launch {
        sharedLinkImport(url, uploadProgress)
    }
}
