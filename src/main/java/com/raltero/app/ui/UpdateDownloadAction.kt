/*
 * Starts the update download in the given scope without waiting, so the click handler returns at
 * once and every invocation launches a new download.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltero.app.update.VersionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UpdateDownloadAction(
    private val scope: CoroutineScope,
    private val context: Context,
    private val updateInfo: MutableState<VersionInfo?>
) : Function0<Unit> {
    override fun invoke() {
        scope.launch(block = UpdateDownloadEffect(context, updateInfo))
    }
}
