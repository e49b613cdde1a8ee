/*
 * Drives the full app by taps from home, for a user whose plan pays the AI's text calls. homeOf
 * starts the app, signs in the given phone, adds a plan carrying sync_learn, and marks the user
 * paid with 100,000 text tokens. It then hosts the app, keeps its nav controller in nav, and waits
 * for the home greeting. Each test then taps to a tool, checks nav's route, settles on the model's
 * output and asserts on it. Each test signs in its own phone number.
 */
package com.raltero.app.viewmodel

import androidx.navigation.NavHostController
import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.docs.ScreenHost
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
 * 学习路径 and 每日听 from home by taps, for a user whose plan pays the
 * AI's text calls.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class StudyToolsJobTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    /**
     * Set by SignedInUser.app's callback and read to check the current route after a tap.
     */
    private lateinit var nav: NavHostController

    /**
     * Filled by homeOf; the knowledge-base query needs it to find what 收藏 stored.
     */
    private var uid = ""

    private fun homeOf(phone: String): ScreenHost {
        StandIns.startApp()
        val auth = SignedInUser.signIn(StandIns.backend, phone)
        // Monthly price 2900 cents and 0 ASR minutes; the feature list names sync_learn.
        BillingTestData.addPlan(StandIns.backend, "plan_study", "学习版", 2900, 0, listOf("sync_learn"))
        uid = SignedInUser.userId(auth)
        // Only text_tokens is given a quota, which is enough for the model's text calls.
        SignedInUser.paid(StandIns.backend, uid, "plan_study", mapOf("text_tokens" to 100_000L))
        val host = SignedInUser.app { nav = it }
        // A text starting with "你好，" marks that home is laid out.
        host.settle(20) { host.laidOutTexts().any { it.startsWith("你好，") } }
        return host
    }

    /** 同步学 → 学习路径: a subject chosen, the model's plan shows stage by stage. */
    @Test
    fun learningPathIsPlanned() {
        val host = homeOf("13900000075")
        // Taps the last laid-out "同步学". If the label shows twice, count is 2 and the index is 1;
        // if once, the index is 0.
        host.clickNth("同步学", host.laidOutTexts().count { it == "同步学" } - 1)
        host.settle(20) { host.laidOutTexts().any { it.endsWith("数学") } }
        host.scrollTo("学习路径")
        host.click("学习路径")
        assertEquals("sync-learning-path", nav.currentDestination?.route)
        host.click("物理")
        host.click("生成学习路径")
        // Waits for the model's stages; the assertion also needs the header for the chosen
        // subject, 物理.
        host.settle(30) { host.laidOutTexts().any { it.startsWith("阶段") } }
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("物理 · 预计") } && host.texts().any { it.startsWith("阶段") })
    }

    /** 每日听: the day's sections come from the model on opening; 收藏 stores them in the knowledge base. */
    @Test
    fun dailyListenIsMadeAndKept() {
        val host = homeOf("13900000076")
        host.scrollTo("每日听")
        host.click("每日听")
        assertEquals("daily-listen", nav.currentDestination?.route)
        host.settle(30) { "今日洞察" in host.laidOutTexts() }
        // The model's sections, not the local fall-back with its error
        assertTrue(host.texts().toString(), "今日洞察" in host.texts() && "模型返回为空，请点击“手动重试”再试一次。" !in host.texts())
        host.scrollTo("收藏")
        host.click("收藏")
        host.settle(10) { "已收藏" in host.laidOutTexts() }
        val kb = RalteRoApp.instance.database.personalKnowledgeDao()
        // Polls Room until the stored item appears, since 收藏's write may finish after "已收藏" shows.
        SignedInUser.await { runBlocking { kb.getItemsListForUser(uid) }.any { it.title == "每日一听收藏" } }
        val kept = runBlocking { kb.getItemsListForUser(uid) }.first { it.title == "每日一听收藏" }
        assertTrue(kept.content, "今日洞察：" in kept.content)
    }
}
