/*
 * Coroutine body that passes the current update's download URL and MD5 to
 * UpdateDownloader.downloadAndInstall.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltero.app.update.UpdateDownloader
import com.raltero.app.update.VersionInfo
import kotlinx.coroutines.CoroutineScope

internal class UpdateDownloadEffect(
    private val context: Context,
    private val updateInfo: MutableState<VersionInfo?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // updateInfo is read when the coroutine runs, not when the effect is built, so it must be
        // non-null at that point or the !! throws.
        UpdateDownloader.downloadAndInstall(
            context,
            updateInfo.value!!.downloadUrl,
            updateInfo.value!!.md5
        )
    }
}
