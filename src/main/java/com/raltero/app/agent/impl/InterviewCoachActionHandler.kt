/*
 * Handles a mock-interview action by passing only the context to mockInterview.
 */
package com.raltero.app.agent.impl

import com.raltero.app.agent.AgentAction
import com.raltero.app.agent.AgentContext
import com.raltero.app.agent.AgentResult

suspend fun InterviewCoachAgent.handleMockInterviewAction(action: AgentAction, context: AgentContext): AgentResult {
    return mockInterview(context)
}
