/*
 * Downloads a remote office file into the cache and reports progress through three Compose states.
 * The function first clears error and localFile and sets loading. It then either sets an error
 * message or publishes the downloaded File, and clears loading at each of its returns.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltero.app.util.DocumentTextUtil
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun loadOfficeFile(
    fileUrl: String,
    context: Context,
    cacheName: String,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    localFile: MutableState<File?>,
) {
    loading.value = true
    error.value = null
    localFile.value = null

    // An empty URL fails at once with a no-file-address message, and no download is started.
    if (fileUrl.isEmpty()) {
        error.value = "暂无文件地址"
        loading.value = false
        return
    }

    // The util's Java form takes the continuation itself.
    val file = suspendCoroutineUninterceptedOrReturn<File?> { DocumentTextUtil.downloadToCache(context, fileUrl, cacheName, it) }
    // A null result from the download means it failed; the message asks the user to check the
    // network.
    if (file == null) {
        error.value = "下载失败，请检查网络"
        loading.value = false
        return
    }

    localFile.value = file
    loading.value = false
}
