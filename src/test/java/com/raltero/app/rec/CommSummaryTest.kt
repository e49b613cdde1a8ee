package com.raltero.app.rec

import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.data.Message
import com.raltero.app.data.Session
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Communication summary (route comm-summary): the stored sessions grouped by
 * partner with each partner's AI summary, the recent overview counts, and the stage summary that the
 * language-model stand-in writes from the sessions' messages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h1200dp")
class CommSummaryTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun summaryGroupsSessionsCountsThemAndSummarisesTheirMessages() {
        val app = StandIns.startApp()
        val auth = SignedInUser.signIn(StandIns.backend, "13800005693")
        val now = System.currentTimeMillis()
        runBlocking {
            listOf("c1" to "王经理", "c2" to "王经理", "c3" to "赵主任").forEachIndexed { i, (id, partner) ->
                app.database.sessionDao().insertSession(Session(id = id, sceneName = "客户拜访", partnerTag = partner,
                    cliLabel = partner, creatorId = SignedInUser.userId(auth), createdAt = now - 60_000L * (i + 1)))
            }
            app.database.messageDao().insertMessage(Message(id = "c1-m", sessionId = "c1", role = "client", content = "合同下周三签署", time = now))
        }
        val host = SignedInUser.route(auth, "comm-summary")
        host.settle(20) { "王经理" in host.laidOutTexts() }
        assertTrue(host.laidOutTexts().toString(), "2 次沟通" in host.laidOutTexts() && "赵主任" in host.laidOutTexts())
        // Each partner's card gets the AI's summary of its sessions: 王经理's quotes the contract date.
        fun quoting() = host.laidOutTexts().count { "合同下周三签署" in it }
        host.settle(20) { quoting() > 0 }
        assertTrue(host.laidOutTexts().toString(), "王经理: 合同下周三签署" in host.laidOutTexts())
        val quotedByCards = quoting()

        host.click("生成近期概要")
        host.settle(10) { "近期 3 次沟通 · 2 位沟通对象" in host.laidOutTexts() }
        assertTrue(host.laidOutTexts().toString(), "近期 3 次沟通 · 2 位沟通对象" in host.laidOutTexts())

        // A partner's card opens on its sessions, each with where a tap leads.
        host.click("赵主任")
        host.settle(5) { "沟通记录 (1)" in host.laidOutTexts() }
        assertTrue(host.laidOutTexts().toString(), "沟通记录 (1)" in host.laidOutTexts() && "查看记录" in host.laidOutTexts())

        host.click("展开")
        host.click("生成阶段总结")
        host.settle(30) { quoting() > quotedByCards }
        assertTrue(host.laidOutTexts().toString(), quoting() > quotedByCards)
    }

    // the list's items arrive after the load; a layout pass places them before the texts are read
}
