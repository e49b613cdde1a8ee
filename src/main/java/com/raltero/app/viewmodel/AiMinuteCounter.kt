/*
 * Bills one AI minute per minute of recording: the loop wakes every 60 s and charges only if the
 * session is recording and MemberManager still allows AI use.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.engine.MemberManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.runAiMinuteCounter(vm: SessionViewModel) {
    while (isActive) {
        delay(60_000L)
        if (vm._uiState.value.isRecording) {
            if (MemberManager.canUseAiSuggestion()) {
                // asrMode "local_zipformer" bills as "local"; any other mode bills as "xingchen".
                MemberManager.consumeAiMinute(
                    source = when (vm.asrMode) {
                        "local_zipformer" -> "local"
                        else -> "xingchen"
                    }
                )
                val remaining = MemberManager.stateFlow.value.aiMinutesRemaining
                Log.i("SessionVM", "AI minute consumed by timer, remaining=$remaining")
            }
        }
    }
}
