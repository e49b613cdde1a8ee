package com.raltero.app.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home's entries: a new user signs in and, from the home route, taps
 * each grid entry, the bottom bar, the member centre's 我的账单 and the top bar's 活动中心; each tap
 * opens its job's route. The AI 助手 card opens the global AI panel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeEntriesTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIn() { StandIns.backend }
    }

    @Test
    fun homeEntriesOpenTheirRoutes() {
        StandIns.pointAppAtBackend()
        lateinit var nav: NavHostController
        val host = SignedInUser.app { nav = it }
        SignedInUser.signInOn(host, StandIns.backend, "13800138031")
        host.settle(20) { host.laidOutTexts().any { it.startsWith("你好，") } }

        fun opens(route: String, tap: () -> Unit) {
            tap()
            assertEquals(route, nav.currentDestination?.route)
            nav.popBackStack("home", false)
            host.settle(20) { host.laidOutTexts().isNotEmpty() }
        }
        // The AI 助手 card opens the global AI panel over home; its close button shuts it.
        host.scrollTo("AI 助手"); host.click("AI 助手")
        host.settle(5) { "AI 助手 · 跨场景问答" in host.texts() }
        // The panel's advice loads on its own from the home summary: the waiting hint gives way to it.
        host.settle(10) { "AI 助手建议" in host.texts() && host.texts().none { it.startsWith("完成操作后") || it == "AI 正在为你思考…" } }
        assertTrue(host.texts().toString(), "AI 助手建议" in host.texts() && host.texts().none { it.startsWith("完成操作后") })
        host.clickRole(Role.Button, 0)
        host.settle(5) { "AI 助手 · 跨场景问答" !in host.texts() }
        assertTrue(host.texts().toString(), "AI 助手 · 跨场景问答" !in host.texts() && nav.currentDestination?.route == "home")
        val entries = listOf(
            "成长中心" to "growth-center", "拍照听音求助" to "photo-help", "视觉引导" to "visual-assistant", "音频导入" to "audio-import",
            "作业诊断" to "homework-diagnosis", "记单词" to "word-grade", "图文处理" to "document-hub",
            "模拟拜访" to "learning", "拍题" to "sync-photo-question/{subjectId}", "错题本" to "sync-wrong",
            "每日听" to "daily-listen", "心理助手" to "psych-help", "课程中心" to "course-center",
            "学生成长" to "student-growth", "实时会话" to "session/new", "快速录音" to "quick-recording",
            "文档扫描" to "document-scan", "拍照教练" to "photo-coach", "知识库" to "knowledge-base",
            "知识扫描" to "knowledge-scan", "沟通概要" to "comm-summary", "智能体中心" to "agent-center",
            "远程键鼠" to "remote-kbm", "智能调音台" to "audio-tuner",
        )
        for ((label, route) in entries) opens(route) { host.scrollTo(label); host.click(label) }
        // The bottom bar: 同步学 is its second "同步学" (the grid's comes first), then 学习 and 我的.
        opens("sync-learn") { host.clickNth("同步学", host.laidOutTexts().count { it == "同步学" } - 1) }
        opens("learning") { host.click("学习") }
        opens("profile") { host.click("我的") }
        // 我的 → the profile card (member centre) → 我的账单.
        opens("usage-bill") { host.click("我的"); host.click("会话数"); host.scrollTo("我的账单"); host.click("我的账单") }
        // The top bar's buttons: scan, tasks, messages, 活动中心.
        opens("system-messages") { host.clickRole(Role.Button, 2) }
        opens("promotion-center") { host.clickRole(Role.Button, 3) }
    }

    /** On a wide window the tabs stand in a rail beside the list (NavigationRailContent) instead of the bottom bar. */
    @Test
    fun wideWindowTakesTheTabsInARail() {
        StandIns.pointAppAtBackend()
        lateinit var nav: NavHostController
        val host = SignedInUser.app(DpSize(900.dp, 1200.dp)) { nav = it }
        SignedInUser.signInOn(host, StandIns.backend, "13800138036")
        host.settle(20) { host.laidOutTexts().any { it.startsWith("你好，") } }
        val texts = host.laidOutTexts()
        assertTrue(texts.toString(), texts.indexOf("学习") in 0 until texts.indexOfFirst { it.startsWith("你好，") })
        host.click("学习")
        assertEquals("learning", nav.currentDestination?.route)
    }
}
