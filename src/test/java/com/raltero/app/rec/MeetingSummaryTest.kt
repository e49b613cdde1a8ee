/*
 * Seeds an active session m1 with two messages and ends it through a SessionViewModel built
 * directly on the application. It then waits until the personal knowledge store holds items for m1
 * under the backend's current user id. Next it opens meeting-summary and waits for the meeting's
 * name and for the AI helper to stop thinking. The list must then show a line naming 项目例会 with one
 * decision. Tapping the meeting must show every stored item's content and a heading that starts
 * with 决策 or 要点, or is 总结.
 */
package com.raltero.app.rec

import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.data.Message
import com.raltero.app.data.Session
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.viewmodel.AuthViewModel
import com.raltero.app.viewmodel.SessionViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Meeting minutes (route meeting-summary): ending a session has the language-model
 * stand-in write its minutes, which the meeting-summary screen lists and opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MeetingSummaryTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun endingASessionKeepsItsMinutes() {
        val app = StandIns.startApp()
        SignedInUser.signIn(StandIns.backend, "13800138071")
        runBlocking {
            app.database.sessionDao().insertSession(Session(id = "m1", sceneName = "项目例会", status = "active"))
            // Each line gets a distinct, rising time: 1000 for the professional's line, 1001 for
            // the client's.
            listOf(
                "professional" to "下周一之前由张三提交测试报告。",
                "client" to "好的，我们决定把上线时间定在月底。",
            ).forEachIndexed { i, (role, text) ->
                app.database.messageDao().insertMessage(Message(id = "m1-$i", sessionId = "m1", role = role, content = text, time = 1000L + i))
            }
        }
        val session = SessionViewModel(app)
        session.initSession("m1", null)
        // The wait holds endSession back until uiState carries m1, so it acts on the loaded
        // session rather than an empty state.
        SignedInUser.await { session.uiState.value.sessionId == "m1" }
        session.endSession("")
        // The minutes are looked up under the user id the backend's API client holds for the
        // signed-in user.
        val user = BackendFactory.backend!!.apiClient.userId
        SignedInUser.await { runBlocking { app.database.personalKnowledgeDao().getItemsListForUser(user) }.any { it.sessionId == "m1" } }

        val host = SignedInUser.route(AuthViewModel(RuntimeEnvironment.getApplication() as RalteRoApp), "meeting-summary")
        host.settle(10) { "项目例会" in host.texts() }
        // The AI assistant at the foot of the list advises from the meetings' summaries.
        host.settle(20) { "AI 助手建议" in host.texts() && "AI 正在为你思考…" !in host.texts() }
        assertTrue(host.texts().toString(), host.texts().any { it.contains("项目例会：") && it.contains("（决策1项）") })
        host.click("项目例会")
        // 查看详情 going away marks that the list has given way to the opened meeting.
        host.settle(10) { "查看详情" !in host.texts() }
        val minutes = runBlocking { app.database.personalKnowledgeDao().getItemsListForUser(user) }.filter { it.sessionId == "m1" }
        // Joining the texts with line breaks lets an item's content match even when it spans
        // consecutive text nodes.
        assertTrue(host.texts().toString(), minutes.all { it.content in host.texts().joinToString("\n") })
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("决策") || it.startsWith("要点") || it == "总结" })
    }
}
