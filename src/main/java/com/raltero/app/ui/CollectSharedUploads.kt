package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltero.app.SharedUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

// ========== 监听系统分享文件 ==========
internal suspend fun collectSharedUploads(
    scope: CoroutineScope, ctx: Context, uploadProgress: MutableState<String>
) = SharedUiState.kbImportRequest.filterNotNull().collect { req ->
    // Taken once: a later visit to the screen does not upload the same share again.
    SharedUiState.kbImportRequest.value = null
    scope.launch {
        // Each request gets its own coroutine, so collecting continues while uploads overlap on
        // one uploadProgress.
        sharedFileUpload(ctx, req, uploadProgress)
    }
}
