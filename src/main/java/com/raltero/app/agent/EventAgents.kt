package com.raltero.app.agent

/*
 * The kinds of agent that AgentManager hands AgentBus events to: session-end and visit-report
 * events (SessionEventAgent), session-end and todo-due events (MemoryAgent), scanned documents
 * (DocInsightAgent) and deposited knowledge (KnowledgeAgent).
 */

interface SessionEventAgent {
    suspend fun onEvent(event: AgentMessage)
}

interface MemoryAgent {
    suspend fun onEvent(event: AgentMessage)
}

interface DocInsightAgent {
    suspend fun onEvent(event: AgentMessage)
}

interface KnowledgeAgent {
    suspend fun onEvent(event: AgentMessage)
}
