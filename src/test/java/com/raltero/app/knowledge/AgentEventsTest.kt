package com.raltero.app.knowledge

import com.raltero.app.agent.ActionArbiter
import com.raltero.app.agent.AgentAction
import com.raltero.app.agent.AgentActionType
import com.raltero.app.agent.AgentBus
import com.raltero.app.agent.AgentInitializer
import com.raltero.app.agent.AgentManager
import com.raltero.app.agent.AgentPriority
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
 * The agents' events: a session that ends (published as the session view model does) starts the
 * agents its listener names, among them the skill radar, which writes its assessment to the
 * blackboard; a wrong answer gets the nudge agent's practice suggestion. A class of its own: the
 * blackboard is shared by the tests of one JVM.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class AgentEventsTest : KnowledgeUserTest() {

    @Test
    fun endedSessionRunsTheSessionAgents() {
        paidForText()
        // The app's start initialises the agents and hands them the user's context.
        val host = SignedInUser.route(auth, "agent-center")
        host.settle(20) { AgentManager.getInstance().agentContext != null }
        fun radar() = Blackboard.entries.values.filterIsInstance<BlackboardEntry>().filter { it.writtenBy == "skill_radar" }
        assertTrue(radar().isEmpty())

        AgentBus.publishSessionEnded(600, 12, "s-ended")
        host.settle(30) { radar().isNotEmpty() }
        assertTrue(radar().single().value.toString().isNotBlank())
        // The nudge agent suggests reviewing the session that ended.
        val nudges = AgentInitializer.nudgeAgent.actions.value
        assertTrue(nudges.toString(), nudges.any { it.title == "刚才的会话值得复盘" && it.params["sessionId"] == "s-ended" })

        // A wrong answer (published as the exercise's grading does) gets its practice suggestion.
        AgentBus.publishQuizWrong("q-wrong")
        host.settle(10) { AgentInitializer.nudgeAgent.actions.value.any { it.title == "针对错题加强练习" } }
        assertTrue(AgentInitializer.nudgeAgent.actions.value.any { it.title == "针对错题加强练习" })
    }

    @Test
    fun aReminderIsCollapsedOnceThreeSuggestionsArePending() {
        // Three suggestions are accepted, so a further reminder is collapsed rather than pending.
        val suggestions = (1..3).map { AgentAction(agentId = "test", title = "跟进重点客户$it", priority = AgentPriority.HIGH) }
        assertEquals(suggestions, ActionArbiter.arbitrate(suggestions))
        val reminder = AgentAction(agentId = "test", type = AgentActionType.REMIND, title = "每日复盘提醒")
        assertTrue(ActionArbiter.arbitrate(listOf(reminder)).isEmpty())
        assertTrue(ActionArbiter.collapsed.value.toString(), reminder in ActionArbiter.collapsed.value)
        assertTrue(ActionArbiter.pending.value.toString(), reminder !in ActionArbiter.pending.value)
    }
}
