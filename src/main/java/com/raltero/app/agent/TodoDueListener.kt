package com.raltero.app.agent

import android.util.Log

import kotlinx.coroutines.launch

class TodoDueListener(private val manager: AgentManager) {
    operator fun invoke() {
        Log.i("AgentManager", "Event received: TODO_DUE, triggering meeting execution")
        // Launched on the manager's scope, so the listener returns before the run.
        manager.scope.launch { TodoDueRun(manager)() }
    }
}
