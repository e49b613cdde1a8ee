package com.raltero.app.agent

private fun BaseAgent.subscribeToMessages() {
    // Handles messages addressed to this agent or broadcast with "*"; others are ignored.
    subscription = MessageBus.subscribe { message ->
        if (message.toAgentId == agentId || message.toAgentId == "*") {
            android.util.Log.i(logTag, "Received delegated task from ${message.fromAgentId}: ${message.content}")
            enqueueDelegatedTask(message)
        }
    }
}
