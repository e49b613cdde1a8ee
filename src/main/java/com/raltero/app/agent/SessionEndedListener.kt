/*
 * Logs a session-end event and launches the follow-up agent runs on the manager's scope, returning
 * immediately.
 */
package com.raltero.app.agent

import android.util.Log

import kotlinx.coroutines.launch

class SessionEndedListener(private val manager: AgentManager) {
    operator fun invoke() {
        Log.i("AgentManager", "Event received: SESSION_ENDED, triggering agents")
        manager.scope.launch { SessionEndedRun(manager)() }
    }
}
