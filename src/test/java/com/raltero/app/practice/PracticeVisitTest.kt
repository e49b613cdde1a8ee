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
 * The learning route for a user whose plan includes practice_visit: the customer and
 * the product are researched through the language model, a typed role-play gets the AI customer's
 * reply (the header counts the round), and ending it stores the scored review as a practice session of the
 * chosen scene with its skill scores and opens that session's report; back returns to the setup page, where a
 * second practice is reviewed in turn.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35], qualifiers = "w411dp-h3000dp") // the whole setup list is laid out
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
        host.settle(5) { "AI 调查" in host.texts() }
        // The top bar's 历史报告 opens the history of reports; back returns to the practice page.
        host.click("历史报告")
        host.settle(5) { "AI 调查" !in host.texts() }
        assertTrue(host.texts().toString(), "返回" in host.texts() && "历史报告" in host.texts())
        host.activity.onBackPressedDispatcher.onBackPressed()
        host.settle(5) { "AI 调查" in host.texts() }
        host.type("公司或人", "星河冷链物流")
        host.type("行业 / 赛道（强烈推荐）", "物流")
        host.click("AI 调查")
        host.settle(30) { "AI 调查完成" in host.texts() }
        // product research is the visitor role's section: AI扮演拜访人, with the visit topic first
        host.click("AI扮演拜访人")
        host.type("例：教练摄影师 / 今日产品动销课 / 新店开业拜访策略", "推荐温控监测方案")
        host.click("AI调研产品方案")
        host.settle(30) { "AI产品方案调研" in host.texts() }

        host.click("AI扮演被拜访者")
        val profile = host.texts().firstOrNull { "【AI产品方案调研】" in it } ?: error(host.texts().toString())
        assertTrue(profile, "企业：星河冷链物流、行业：物流" in profile && "【AI调研报告】" in profile)
        // the profile is revised by hand: what is typed becomes the profile the practice uses
        host.type("AI 画像修订", "$profile\n客户偏好月结")
        assertTrue(host.texts().toString(), "$profile\n客户偏好月结" in host.texts())
        assertTrue("请先选择一个拜访场景" in host.texts())
        host.click("保险沟通")
        host.click("开始")
        host.type("输入文字", "您好，我想了解贵司冷链运输的温控情况")
        host.click("发送")
        host.settle(30) { "第 1 / 6 轮" in host.texts() && "不符事实" in host.texts() }
        host.click("结束点评")
        // the saved review opens as the session's report; back returns to the practice page's setup
        host.settle(30) { "报告" in host.texts() }
        assertTrue(host.texts().toString(), "AI 调查" !in host.texts())
        host.activity.onBackPressedDispatcher.onBackPressed()
        host.settle(10) { "AI 调查" in host.texts() }

        val session = runBlocking { app.database.sessionDao().getAllSessions().first() }.single { it.sessionType == "practice" }
        assertEquals(CloudService.userId, session.creatorId)
        assertEquals("保险沟通", session.sceneName)
        assertEquals("$profile\n客户偏好月结", session.customerProfile)
        assertEquals(2, runBlocking { app.database.messageDao().getMessagesList(session.id) }.size)
        assertEquals(session.id, runBlocking { app.database.skillScoreRecordDao().getRecentRecordsForUser(CloudService.userId, 5) }.single().sessionId)

        // a second practice on the same page is reviewed and opens its own report
        host.click("开始")
        host.type("输入文字", "温控数据能实时查看吗")
        host.click("发送")
        host.settle(30) { "第 1 / 6 轮" in host.texts() }
        host.click("结束点评")
        host.settle(30) { "报告" in host.texts() && "AI 调查" !in host.texts() }
        assertEquals(2, runBlocking { app.database.sessionDao().getAllSessions().first() }.count { it.sessionType == "practice" })
    }

    /** Ending a practice in which nothing was said stores no review: the page says why in a dialog and is back at its setup. */
    @Test
    fun endingWithNothingSaidIsRefused() {
        val app = StandIns.startApp()
        val auth = SignedInUser.signIn(StandIns.backend, "13700000026")
        BillingTestData.addPlan(StandIns.backend, "plan_practice", "练习版", 9900, 60, listOf("practice_visit"))
        SignedInUser.paid(StandIns.backend, CloudService.userId, "plan_practice", mapOf("text_tokens" to 100_000L))

        val host = SignedInUser.route(auth, "learning")
        host.settle(5) { "保险沟通" in host.texts() }
        host.click("保险沟通")
        host.click("开始")
        host.settle(5) { "结束点评" in host.texts() }
        host.click("结束点评")
        host.settle(5) { "对话内容为空，无法生成点评" in host.texts() }
        host.click("确定")
        host.settle(5) { "AI 调查" in host.texts() }
        assertTrue(host.texts().toString(), "对话内容为空，无法生成点评" !in host.texts())
        assertTrue(runBlocking { app.database.sessionDao().getAllSessions().first() }.none { it.sessionType == "practice" })
    }
}
