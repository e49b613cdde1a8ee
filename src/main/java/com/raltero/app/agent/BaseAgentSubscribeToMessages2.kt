package com.raltero.app.agent

private fun BaseAgent.subscribeToMessages() {
    // Messages from other agents reach this handler but cause no action.
    MessageBus.subscribe { message ->
        if (message.fromAgentId != agentId) {
            // Messages from other agents need no handling here
        }
    }
}
