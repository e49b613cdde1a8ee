package com.raltero.app.viewmodel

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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import standin.backend.BillingTestData

/**
 * 心理助手: from home, a new profile is made and a description naming a risk word
 * gets the high-risk card, with the word and the hotline, without an AI call.
 * The disclaimer comes first: cancelling it goes back home, accepting it opens the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class PsychHelpJobTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun riskWordShowsTheHighRiskCard() {
        lateinit var nav: NavHostController
        StandIns.startApp()
        val auth = SignedInUser.signIn(StandIns.backend, "13900000072")
        BillingTestData.addPlan(StandIns.backend, "plan_psych", "专业版", 2900, 0, listOf("psych_help"))
        SignedInUser.paid(StandIns.backend, SignedInUser.userId(auth), "plan_psych", mapOf("text_tokens" to 100_000L))
        val host = SignedInUser.app { nav = it }
        host.settle(20) { host.laidOutTexts().any { it.startsWith("你好，") } }
        host.scrollTo("心理助手")
        host.click("心理助手")
        assertEquals("psych-help", nav.currentDestination?.route)
        // The disclaimer comes first: cancelling it leaves for home, accepting it on the next visit goes on
        host.settle(5) { "免责声明" in host.texts() }
        host.click("取消")
        host.settle(5) { nav.currentDestination?.route == "home" }
        assertEquals("home", nav.currentDestination?.route)
        host.scrollTo("心理助手")
        host.click("心理助手")
        host.settle(5) { "免责声明" in host.texts() }
        host.click("我已知晓")
        host.settle(5) { "免责声明" !in host.texts() }

        // The 新建 opens its dialog: 关注人称呼, then 创建
        host.click("新建")
        host.settle(5) { "新建关注人档案" in host.texts() }
        host.type("关注人称呼", "小明")
        host.click("创建")
        host.settle(10) { host.laidOutTexts().any { it.startsWith("● 小明") } }
        // The info field, labelled with the profile's name, keeps what is typed past the send
        host.scrollTo("「小明」的信息")
        host.type("「小明」的信息", "初二学生")
        // The description row under the list, with its send icon
        host.type("描述关注人的情况…", "孩子最近总说不想活了")
        host.click("发送")
        host.settle(10) { "孩子最近总说不想活了" in host.laidOutTexts() }
        host.scrollTo("检测到高风险信号，请立即关注")
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("关注人表述中出现「不想活」") && "心理援助热线：12356" in it })
        assertTrue(host.texts().toString(), "初二学生" in host.texts())
        // 开始新分析 empties the turns and the profile's stored conversation: coming back loads the profile
        // (its info shows) and brings none back
        host.scrollTo("开始新分析")
        host.click("开始新分析")
        host.settle(5) { "孩子最近总说不想活了" !in host.laidOutTexts() }
        host.settle(2)
        host.click("返回")
        host.settle(5) { nav.currentDestination?.route == "home" }
        host.scrollTo("心理助手")
        host.click("心理助手")
        host.settle(5) { "免责声明" in host.texts() }
        host.click("我已知晓")
        host.settle(10) { host.laidOutTexts().any { it.startsWith("● 小明") } }
        host.scrollTo("「小明」的信息")
        host.settle(10) { "初二学生" in host.laidOutTexts() }
        assertTrue(host.texts().toString(), "初二学生" in host.texts())
        assertTrue(host.texts().toString(), "孩子最近总说不想活了" !in host.laidOutTexts() && "检测到高风险信号，请立即关注" !in host.texts())
        // Deleting the profile asks first, with its name, then removes it from the list and the backend
        host.click("删除关注人档案")
        host.settle(5) { "删除关注人档案？" in host.texts() }
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("将删除「小明」的全部对话记录") })
        host.click("删除")
        host.settle(10) { host.laidOutTexts().none { it.contains("小明  ") } }
        assertTrue(host.texts().toString(), host.texts().none { it.contains("小明  ") } && "删除关注人档案？" !in host.texts())
    }

    @Test
    fun riskWordAfterAnEarlierNegationShowsTheHighRiskCard() {
        StandIns.startApp()
        val auth = SignedInUser.signIn(StandIns.backend, "13900000073")
        BillingTestData.addPlan(StandIns.backend, "plan_psych_2", "专业版", 2900, 0, listOf("psych_help"))
        SignedInUser.paid(StandIns.backend, SignedInUser.userId(auth), "plan_psych_2", mapOf("text_tokens" to 100_000L))
        val host = SignedInUser.route(auth, "psych-help")
        host.settle(5) { "免责声明" in host.texts() }
        host.click("我已知晓")
        host.settle(5) { "免责声明" !in host.texts() }
        host.click("新建")
        host.settle(5) { "新建关注人档案" in host.texts() }
        host.type("关注人称呼", "小红")
        host.click("创建")
        host.settle(10) { host.laidOutTexts().any { it.startsWith("● 小红") } }
        // The "不" of 不开心 stands a few characters before the risk word, but does not negate it
        host.type("描述关注人的情况…", "孩子说不开心，想死")
        host.click("发送")
        host.settle(10) { "孩子说不开心，想死" in host.laidOutTexts() }
        host.scrollTo("检测到高风险信号，请立即关注")
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("关注人表述中出现「想死」") })
    }
}
