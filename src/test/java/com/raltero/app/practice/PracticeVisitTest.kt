package com.raltero.app.practice

import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.cloud.CloudService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import standin.backend.BillingTestData

/**
 * Jobs 25 and 26 (learning route) for a user whose plan includes practice_visit: the customer and
 * the product are researched through the language model, a typed role-play gets the AI customer's
 * reply, and ending it shows the scored review and keeps the practice session with its skill scores.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class PracticeVisitTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun researchedVisitIsPractisedAndReviewed() {
        val app = StandIns.startApp()
        val auth = SignedInUser.signIn(StandIns.backend, "13700000025")
        BillingTestData.addPlan(StandIns.backend, "plan_practice", "练习版", 9900, 60, listOf("practice_visit"))
        SignedInUser.paid(StandIns.backend, CloudService.userId, "plan_practice", mapOf("text_tokens" to 100_000L))

        val host = SignedInUser.route(auth, "learning")
        host.settle(5) { "AI调研客户" in host.texts() }
        host.type("企业/客户名称", "星河冷链物流")
        host.type("行业", "物流")
        host.click("AI调研客户")
        host.settle(30) { host.texts().any { "【AI调研报告】" in it } }
        host.type("拜访目的", "推荐温控监测方案")
        host.click("AI调研产品方案")
        host.settle(30) { host.texts().any { "【AI产品方案调研】" in it } }
        val profile = host.texts().firstOrNull { "【AI产品方案调研】" in it } ?: error(host.texts().toString())
        assertTrue(profile, "企业：星河冷链物流、行业：物流" in profile && "【AI调研报告】" in profile)

        host.click("开始练习")
        host.type("输入你要说的话", "您好，我想了解贵司冷链运输的温控情况")
        host.click("发送")
        host.settle(30) { "AI客户" in host.texts() }
        host.click("结束并点评")
        host.settle(30) { "练习复盘" in host.texts() }
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("综合评分") })

        val session = runBlocking { app.database.sessionDao().getAllSessions().first() }.single { it.sessionType == "practice" }
        assertEquals(CloudService.userId, session.creatorId)
        assertEquals(2, runBlocking { app.database.messageDao().getMessagesList(session.id) }.size)
        assertEquals(session.id, runBlocking { app.database.skillScoreRecordDao().getRecentRecordsForUser(CloudService.userId, 5) }.single().sessionId)
    }
}
