/*
 * Runs as a suspend function on a coroutine scope, copying the stored auto-save-recording
 * preference into the checked state.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltero.app.SessionPrefs
import kotlinx.coroutines.CoroutineScope

internal class AutoSaveRecordingLoader(
    private val context: Context,
    private val checked: MutableState<Boolean>,
    private val loaded: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val auto = SessionPrefs.loadAutoSaveRecording(context)
        checked.value = auto
        // Set after checked is written, so loaded marks that the stored value is in place.
        loaded.value = true
    }
}
