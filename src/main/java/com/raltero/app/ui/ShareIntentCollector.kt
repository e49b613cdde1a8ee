/*
 * Routes content shared from other apps once the user is logged in: Office documents that carry a
 * URI are analysed on the IO dispatcher, and any other payload is stored as pending. Nothing
 * happens while logged out or when the payload is null.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.ShareIntentBus.ShareKind
import com.raltero.app.SharePayload
import com.raltero.app.SharedUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 文件分享意图收集器：在已登录时接收从外部应用分享的内容，
 * Office 文档在 IO 线程中处理，其余内容交给待处理状态
 */
internal class ShareIntentCollector(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val context: android.content.Context,
    private val navController: androidx.navigation.NavController,
    private val pendingSharePayload: MutableState<SharePayload?>
) : kotlinx.coroutines.flow.FlowCollector<Pair<Boolean, SharePayload?>> {
    override suspend fun emit(value: Pair<Boolean, SharePayload?>) {
        val (isLoggedIn, payload) = value
        // An emission missing either condition is dropped rather than kept, so a later emission
        // has to carry the payload again.
        if (isLoggedIn && payload != null) {
            if (payload.kind == ShareKind.OFFICE_DOC && payload.uri != null) {
                // Office 分享清空待处理分享，并在后台处理。
                SharedUiState.pendingSharePayload.value = null
                // launch returns at once, so emit does not wait for the analysis; the job runs
                // within the supplied scope.
                scope.launch(Dispatchers.IO) {
                    analyzeSharedDocument(payload.sourceName, payload.uri, context, navController)
                }
            } else {
                pendingSharePayload.value = payload
            }
        }
    }
}
