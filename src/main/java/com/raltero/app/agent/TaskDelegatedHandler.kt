package com.raltero.app.agent

/** An agent's TASK_DELEGATED subscriber: queues the tasks meant for it. */
class TaskDelegatedHandler(private val agent: BaseAgent) : (AgentMessage) -> Unit {
    override fun invoke(message: AgentMessage) {
        // Handles messages addressed to this agent or broadcast with "*"; others are ignored.
        if (message.toAgentId == agent.agentId || message.toAgentId == "*") {
            android.util.Log.i(agent.logTag, "Received delegated task from ${message.fromAgentId}: ${message.content}")
            agent.enqueueDelegatedTask(message)
        }
    }
}
