package com.raltero.app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

/**
 * Timer coroutine: while [scope] is active, adds one second to the duration every second
 * as long as the session is practicing.
 */
internal suspend fun PracticeViewModel.runTimer(scope: CoroutineScope) {
    if (!scope.isActive) return

    delay(1000)
    while (true) {
        val current = uiStateFlow.value
        // While paused, the loop keeps running but adds nothing, so counting resumes without
        // restarting it.
        if (current.isPracticing) {
            uiStateFlow.update {
                it.copy(durationSeconds = it.durationSeconds + 1)
            }
        }
        // This is the only normal exit.
        if (!scope.isActive) return
        delay(1000)
    }
}
