package com.raltero.app.knowledge

import com.raltero.app.agent.AgentInitializer
import com.raltero.app.agent.Blackboard
import com.raltero.app.agent.BlackboardEntry
import com.raltero.app.billing.SignedInUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The agent centre opened from its route: the agents that AgentInitializer
 * registered at the app's start are listed, and running one from its dialog calls the language model
 * stand-in, with the budget guard counting the call.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35], qualifiers = "w411dp-h4000dp")
class AgentCenterTest : KnowledgeUserTest() {

    @Test
    fun agentCenterListsAgentsAndRunsOneThroughTheModel() {
        paidForText()

        val host = SignedInUser.route(auth, "agent-center")
        val names = with(AgentInitializer) {
            listOf(growthPlanningAgent, knowledgeManagementAgent, meetingExecutionAgent, customerRelationAgent,
                orchestratorAgent, orgAgent, skillRadarAgent, nudgeAgent, interviewCoachAgent,
                salaryNegotiationAgent, resumeOptimizerAgent, weeklyReportAgent).map { it.agentName }
        }
        host.settle(20) { names.all { it in host.texts() } }
        assertTrue(host.texts().toString(), names.all { it in host.texts() })
        assertTrue(host.texts().toString(), "${names.size} 个Agent为你服务" in host.texts())

        val radar = AgentInitializer.skillRadarAgent
        host.click(radar.agentName)
        host.settle(5) { "立即运行" in host.texts() }
        host.click("立即运行")
        host.settle(30) { "技能雷达已生成" in host.texts() }
        assertTrue(host.texts().toString(), "技能雷达已生成" in host.texts())

        // The assessment the model stand-in wrote, kept on the blackboard under the agent's key.
        val entry = Blackboard.entries.values.filterIsInstance<BlackboardEntry>()
            .single { it.writtenBy == radar.agentId }
        assertTrue(entry.value.toString(), entry.value.toString().isNotBlank())
        // The budget guard counted the call (MEDIUM priority calls are limited per day).
        assertEquals(1, app.getSharedPreferences("agent_budget", 0).getInt("daily_call_count", 0))
    }
}
