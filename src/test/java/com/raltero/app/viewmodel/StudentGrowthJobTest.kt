package com.raltero.app.viewmodel

import com.raltero.app.billing.SignedInUser
import com.raltero.app.data.StudentGrowthLog
import com.raltero.app.engine.innovation.StudentGrowthAdvisor
import com.raltero.app.knowledge.KnowledgeUserTest
import kotlinx.coroutines.runBlocking
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.Role
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Student growth: a week of a child's growth logs → the 培养教练 tab's advice,
 * written by the language-model stand-in from the advisor's candidates, shown on the
 * student-growth route (home's 学生成长) and stored with the week's plans.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class StudentGrowthJobTest : KnowledgeUserTest() {

    @Test
    fun weekOfLogsGivesAdviceShownAndStored() {
        val uid = userId()
        // The advice's text call is metered on text tokens: the user's plan is marked paid.
        paidForText()

        val dao = app.database.studentGrowthDao()
        val now = System.currentTimeMillis()
        runBlocking {
            dao.upsertLog(StudentGrowthLog("g1", uid, "homework", "", "数学", "五年级", "数学作业全部完成，订正了两道错题",
                "[\"分数\"]", 3, 1, "[\"错题\"]", createdAt = now))
            dao.upsertLog(StudentGrowthLog("g2", uid, "note", "", "语文", "五年级", "语文笔记只写了一半，有些烦躁",
                "[]", 1, -1, "[]", createdAt = now))
        }

        val host = SignedInUser.app()
        host.settle(20) { host.laidOutTexts().any { it.startsWith("你好，") } }
        host.scrollTo("学生成长")
        host.click("学生成长")
        // 点滴记录 lists the week's logs, each card with its effort and signed emotion.
        host.settle(10) { host.laidOutTexts().any { it.startsWith("情绪 ") } }
        val shown = host.laidOutTexts()
        assertTrue(shown.toString(), ("语文笔记只写了一半，有些烦躁" in shown && "情绪 -1" in shown) ||
            ("数学作业全部完成，订正了两道错题" in shown && "情绪 +1" in shown))
        host.click("培养教练")
        host.click("生成培养建议")
        val week = StudentGrowthAdvisor.startOfWeek(now)
        host.settle(30) { runBlocking { dao.getAdvice(uid, week) } != null && "固定记录时间" in host.laidOutTexts() }

        val advice = runBlocking { dao.getAdvice(uid, week) }!!.adviceText
        val plans = runBlocking { dao.plans(uid, week) }
        // One day of records is the weakest dimension: its plan comes first.
        assertEquals("固定记录时间", plans.first().title)
        // The text is the model's, not the advisor's own fallback wording.
        val logs = runBlocking { dao.logs(uid) }
        val fallback = StudentGrowthAdvisor.formatAdviceForParents(StudentGrowthAdvisor.buildCandidates(uid, logs, emptyList(), "五年级"))
        assertTrue(advice.isNotBlank())
        assertNotEquals(fallback, advice)
        assertTrue(host.texts().toString(), advice in host.laidOutTexts() && "固定记录时间" in host.texts())
        // Ticking the first plan marks it done and reloads the week's plans, which stay shown.
        host.clickRole(Role.Checkbox, 0)
        host.settle(10) { runBlocking { dao.plans(uid, week) }.first().done }
        assertTrue(runBlocking { dao.plans(uid, week) }.first().done)
        assertTrue(host.texts().toString(), "固定记录时间" in host.laidOutTexts())
        // 学霸画像's refresh (the top bar's, after the back and the week buttons) scores the week; the 七维能力雷达 card draws it.
        host.click("学霸画像")
        host.clickRole(Role.Button, 3)
        host.settle(10) { "七维能力雷达" in host.laidOutTexts() }
        assertTrue(host.texts().toString(), "七维能力雷达" in host.texts())

        // A photo of today's homework, after the day's deep read, gives a light draft; 保存点滴
        // stores it and the screen shows 已保存该分析记录 until the notice is cleared five seconds later.
        app.getSharedPreferences("student_growth_throttle", Context.MODE_PRIVATE).edit()
            .putInt(StudentGrowthAdvisor.throttleKey(uid, "homework", ""), 1).commit()
        val photo = java.io.File(app.cacheDir, "homework.jpg")
        photo.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        host.click("点滴记录")
        host.settle(5) { "相册" in host.laidOutTexts() }
        host.click("相册")
        val activity = shadowOf(host.activity)
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        host.settle(10) { "保存点滴" in host.laidOutTexts() }
        host.click("保存点滴")
        host.settle(10) { "已保存该分析记录" in host.laidOutTexts() }
        assertTrue(host.texts().toString(), "已保存该分析记录" in host.laidOutTexts())
        assertEquals(3, runBlocking { dao.logs(uid) }.size)
        host.settle(8) { "已保存该分析记录" !in host.laidOutTexts() }
        assertFalse("已保存该分析记录" in host.laidOutTexts())
    }

    /** Advice for last week counts last week's logs only: a log of this week gives it no plans. */
    @Test
    fun thisWeeksLogsStayOutOfLastWeeksAdvice() {
        val uid = userId()
        val dao = app.database.studentGrowthDao()
        runBlocking {
            dao.upsertLog(StudentGrowthLog("g1", uid, "note", "", "语文", "五年级", "语文笔记只写了一半", "[]", 1, -1, "[]",
                createdAt = System.currentTimeMillis()))
        }
        val vm = StudentGrowthViewModel(app)
        vm.shiftWeek(-1)
        runBlocking { vm.generateAdviceBody() }
        assertEquals(emptyList<Any>(), runBlocking { dao.plans(uid, vm.weekStart.value) })
    }
}
