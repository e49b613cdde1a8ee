package com.raltero.app.viewmodel

import androidx.navigation.NavHostController
import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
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

/**
 * 作业诊断: from home's 同步学, a homework page is graded, kept with its wrong answers,
 * 阶段分析 sums it up from the backend on the summary body, and 历史记录 lists and opens it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class HomeworkDiagnosisJobTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun homeworkIsDiagnosedKeptAndSummedUp() {
        lateinit var nav: NavHostController
        val host = studyModuleFromHome("13900000062", "homework_diagnosis", "作业诊断") { nav = it }
        assertEquals("sync-photo-diagnosis/{subjectId}", nav.currentDestination?.route)
        pickPage(host)
        host.settle(40) { host.laidOutTexts().any { it.startsWith("总题数 ") } }
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("总题数 ") })
        // The model's habit and attitude scores show in their own sections, one row a score.
        val result = host.texts()
        assertTrue(result.toString(), listOf("做题习惯", "审题习惯", "书写规范", "检查习惯", "答题态度", "认真度").all { it in result } &&
            result[result.indexOf("审题习惯") + 1].matches(Regex("\\d+/5")))
        val db = RalteRoApp.instance.database
        val uid = SyncDetailViewModel.currentUserId()
        val record = runBlocking { db.photoDiagnosisRecordDao().getRecords(uid).first() }.single()
        // Its wrong answers go to the wrong-answer book, traced to the record.
        val wrong = runBlocking { db.syncWrongAnswerDao().getAllWrongAnswers(uid).first() }
        assertTrue(wrong.toString(), wrong.isNotEmpty() && wrong.all { it.exerciseId == record.id })

        host.click("阶段分析")
        host.settle(20) { "诊断次数" in host.laidOutTexts() }
        val texts = host.laidOutTexts()
        assertTrue(texts.toString(), "诊断次数" in texts && texts[texts.indexOf("诊断次数") - 1] == "1")

        // 历史记录 lists the same record from the backend, and a tap opens its wrong answers.
        host.click("返回")
        host.click("历史记录")
        host.settle(20) { "总题" in host.laidOutTexts() }
        val card = host.laidOutTexts()
        assertTrue(card.toString(), card[card.indexOf("总题") - 1] == "${record.totalQuestions}" &&
            card[card.indexOf("正确") - 1] == "${record.correctCount}")
        host.click("总题")
        host.settle(20) { "诊断详情" in host.laidOutTexts() }
        host.scrollToEnd()
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("第") && it.contains("题: ") })
    }
}
