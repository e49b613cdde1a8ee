package com.raltero.app.agent

/** An agent's DISCOVERY subscriber. */
class DiscoveryHandler(private val agent: BaseAgent) : (AgentMessage) -> Unit {
    override fun invoke(message: AgentMessage) {
        // Messages from other agents reach this handler but cause no action.
        if (message.fromAgentId != agent.agentId) {
            // Messages from other agents need no handling here
        }
    }
}
