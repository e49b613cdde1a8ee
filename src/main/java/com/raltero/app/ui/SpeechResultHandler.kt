/*
 * Handles a speech recognition activity result by taking the first recognised phrase and parsing
 * it as a voice command in a coroutine. It then runs one of two callbacks or shows a toast.
 * voiceBusy stays true while parsing runs.
 */
package com.raltero.app.ui

import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.innovation.VoiceCommandService

import kotlinx.coroutines.launch

internal class SpeechResultHandler(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val voiceBusy: androidx.compose.runtime.MutableState<Boolean>,
    private val onNavigateToPractice: () -> Unit,
    private val onNewSession: () -> Unit,
    private val context: android.content.Context,
) : (androidx.activity.result.ActivityResult) -> Unit {
    override fun invoke(result: androidx.activity.result.ActivityResult) {
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            // Only the top candidate is used, and missing data or an empty list yield an empty
            // string.
            val speechText = result.data?.getStringArrayListExtra(android.speech.RecognizerIntent.EXTRA_RESULTS)?.firstOrNull() ?: ""
            // Cancelled or blank results do nothing and leave voiceBusy untouched.
            if (speechText.isNotBlank()) {
                voiceBusy.value = true
                // Parse the spoken text as a voice command and dispatch the recognised action
                scope.launch {
                    // Prefers the backend client's user id and falls back to CloudService.userId
                    // when any link in that chain is null.
                    val activeUserId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
                    val cmd = VoiceCommandService.parseAndExecute(speechText, activeUserId, true)
                    voiceBusy.value = false
                    // A null command or any other type shows the command's feedback, or the fixed
                    // fallback text when there is none.
                    when (cmd?.commandType) {
                        VoiceCommandService.CommandType.START_PRACTICE -> onNavigateToPractice()
                        VoiceCommandService.CommandType.NEW_PRACTICE -> onNewSession()
                        else -> android.widget.Toast.makeText(context, cmd?.feedback ?: "未识别到有效指令", android.widget.Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }
}
