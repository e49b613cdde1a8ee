/*
 * Seeds a due review straight into Room and completes it through the UI. After 错题本 opens, the test
 * inserts wrong answer w1 and plan p1, dated one second in the past. It then taps the 今日待复习 row,
 * reveals the answer and grades it 记住. Finally it checks that p1 is no longer among the user's due
 * plans.
 */
package com.raltero.app.viewmodel

import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.data.SyncReviewPlan
import com.raltero.app.data.SyncWrongAnswer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * 复习计划: from home's 同步学 → 错题本, the due plan of a wrong answer shows on the
 * review plan and is graded to 复习完成！.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class ReviewPlanJobTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun duePlanIsReviewedToDone() {
        val host = studyModuleFromHome("13900000063", "sync_learn", "错题本") {}
        val db = RalteRoApp.instance.database
        val uid = SyncDetailViewModel.currentUserId()
        runBlocking {
            db.syncWrongAnswerDao().insert(SyncWrongAnswer("w1", userId = uid, subjectCode = "math",
                questionContent = "3x + 2 = 11，x = ?", studentAnswer = "4", correctAnswer = "3"))
            // The plan links to w1 through wrongAnswerId, and its reviewDate is now minus 1000 ms,
            // so a getDuePlans query at the current time counts it as due.
            db.syncReviewPlanDao().insert(SyncReviewPlan("p1", userId = uid, wrongAnswerId = "w1", reviewDate = System.currentTimeMillis() - 1000))
        }
        // The row's text carries a count (here 今日待复习 1 题), so the test finds it by prefix and not
        // by its full text.
        host.click(host.laidOutTexts().first { it.startsWith("今日待复习") })
        host.settle(10) { "题目：3x + 2 = 11，x = ?" in host.laidOutTexts() }
        assertTrue(host.texts().toString(), "今日待复习 1 题" in host.texts() && "题目：3x + 2 = 11，x = ?" in host.texts())
        host.click("显示答案")
        host.click("记住")
        host.settle(10) { host.texts().any { it.startsWith("复习完成！") } }
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("复习完成！") })
        // After the 记住 grade, querying due plans at the current time no longer returns p1.
        assertTrue(runBlocking { db.syncReviewPlanDao().getDuePlans(uid, System.currentTimeMillis()) }.none { it.id == "p1" })
    }
}
