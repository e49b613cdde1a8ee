package com.raltero.app.viewmodel

import androidx.navigation.NavHostController
import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.data.SyncChapter
import com.raltero.app.data.SyncKnowledgePoint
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
 * 难点讲解: from home's 同步学, a subject card opens its chapters, a chapter its
 * knowledge points on the cards; a point opens to its stored card and its related
 * points; 举一反三 opens the exercises, 拔高讲解 the point's advanced explanation.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class KnowledgePointJobTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    private lateinit var nav: NavHostController

    /** A paid user, from home's 同步学, at 数学 · 有理数's knowledge points on the cards. */
    private fun chapterFromHome(phone: String): ScreenHost {
        StandIns.startApp()
        val auth = SignedInUser.signIn(StandIns.backend, phone)
        BillingTestData.addPlan(StandIns.backend, "plan_study", "学习版", 2900, 0, listOf("sync_learn"))
        SignedInUser.paid(StandIns.backend, SignedInUser.userId(auth), "plan_study", mapOf("text_tokens" to 100_000L))
        val db = RalteRoApp.instance.database
        runBlocking {
            SyncLearnViewModel.initPresetSubjectsStatic(db)
            db.syncChapterDao().insertAll(listOf(SyncChapter("g7_s1_math_c1", "subj_7_math_s1", 1, "有理数", "", 1)))
            db.syncKnowledgePointDao().insertAll(listOf(SyncKnowledgePoint("g7_s1_math_c1_k1", "g7_s1_math_c1", 1, "有理数的加法",
                "同号两数相加，取相同的符号", 3, knowledgeCardJson = """{"keyFormula":"(-a)+(-b)=-(a+b)","example":"(-3)+(-5)=-8","pitfall":"符号"}""",
                exercisesJson = """{"questions":[{"questionType":"choice","content":"(-3)+(-5)=?","options":["-8","8","-2"],"correctAnswer":"-8","explanation":"同号相加","difficulty":1}]}"""),
                SyncKnowledgePoint("g7_s1_math_c1_k2", "g7_s1_math_c1", 2, "有理数的减法", "减去一个数等于加上它的相反数", 2)))
        }
        val host = SignedInUser.app { nav = it }
        host.settle(20) { host.laidOutTexts().any { it.startsWith("你好，") } }
        host.clickNth("同步学", host.laidOutTexts().count { it == "同步学" } - 1)
        host.settle(20) { "数学" in host.laidOutTexts() }
        host.click("数学")
        host.settle(10) { host.laidOutTexts().any { it.endsWith("有理数") } }
        host.click(host.texts().first { it.endsWith("有理数") })
        host.settle(30) { "有理数的加法" in host.laidOutTexts() }
        return host
    }

    @Test
    fun pointOpensToItsCardAndExercises() {
        val host = chapterFromHome("13900000073")
        assertTrue(host.texts().toString(), "难度3" in host.texts() && "未学习" in host.texts())
        // The chapter banner counts the chapter's mastered points
        assertTrue(host.texts().toString(), "已掌握 0 / 2 个知识点" in host.texts())
        // The paywall row heads the list
        assertTrue(host.texts().toString(), "开通套餐 · 解锁更多次数" in host.texts())
        host.click("有理数的加法")
        host.settle(10) { "公式：(-a)+(-b)=-(a+b)" in host.laidOutTexts() }
        assertTrue(host.texts().toString(), "易错：符号" in host.texts())
        // The open point's related knowledge from the graph: the chapter's other point
        host.settle(10) { host.laidOutTexts().any { it.startsWith("• 有理数的减法（减去一个数") } }
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("• 有理数的减法（减去一个数") })
        host.click("举一反三 · AI出题")
        assertEquals("sync-exercise/{kpId}/{subjectId}/{chapterId}", nav.currentDestination?.route)
    }

    /** 拔高讲解 on an open point: the sync-advanced route shows the model's extension of that point. */
    @Test
    fun advancedExplanationOfAPoint() {
        val host = chapterFromHome("13900000074")
        // Back at the chapters, the chapter just opened carries the 上次学习 badge
        host.click("返回")
        host.settle(10) { "上次学习" in host.laidOutTexts() }
        assertEquals("sync-chapters/{subjectId}", nav.currentDestination?.route)
        assertTrue(host.texts().toString(), "上次学习" in host.texts())
        host.click(host.texts().first { it.endsWith("有理数") })
        host.settle(30) { "有理数的加法" in host.laidOutTexts() }
        host.click("有理数的加法")
        host.settle(10) { "拔高讲解 · AI拓展提升" in host.laidOutTexts() }
        host.click("拔高讲解 · AI拓展提升")
        assertEquals("sync-advanced/{kpId}/{subjectId}", nav.currentDestination?.route)
        host.settle(30) { host.laidOutTexts().any { it.startsWith("挑战题：") } }
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("挑战题：") })
        // Back at the points, the point last opened (last_kp_id) carries the 新添加 tag
        host.click("返回")
        host.settle(10) { "新添加" in host.laidOutTexts() }
        assertTrue(host.texts().toString(), "新添加" in host.texts())
    }
}
