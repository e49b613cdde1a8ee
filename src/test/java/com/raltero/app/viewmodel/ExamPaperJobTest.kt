/*
 * Signs a user in, adds plan_study covering sync_learn and marks the user paid before the app
 * starts, so home opens 同步学. It generates a paper through SyncDetailViewModel, then replaces it
 * with a one-question paper whose answer is known. The test taps the right option, submits and
 * checks both the on-screen verdict and the view model's score.
 */
package com.raltero.app.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.engine.ExamPaper
import com.raltero.app.engine.ExamQuestion
import com.raltero.app.engine.ExamSection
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
 * AI试卷: from home's 同步学, a paper is generated on the screen, a
 * tapped option is the answer, and 提交批改 grades it and shows the score.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class ExamPaperJobTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun tappedOptionIsGradedAgainstThePapersAnswer() {
        lateinit var nav: NavHostController
        StandIns.startApp()
        // Sign-in, plan and payment all happen after startApp and before SignedInUser.app, so the
        // home screen shows a paid user.
        val auth = SignedInUser.signIn(StandIns.backend, "13900000085")
        BillingTestData.addPlan(StandIns.backend, "plan_study", "学习版", 2900, 0, listOf("sync_learn"))
        // The plan costs 2900, includes sync_learn, and grants 100_000 text tokens so that
        // generation and grading are not refused.
        SignedInUser.paid(StandIns.backend, SignedInUser.userId(auth), "plan_study", mapOf("text_tokens" to 100_000L))
        val host = SignedInUser.app { nav = it }
        host.settle(20) { host.laidOutTexts().any { it.startsWith("你好，") } }
        // count - 1 taps the last 同步学 label: with two on screen, index 1.
        host.clickNth("同步学", host.laidOutTexts().count { it == "同步学" } - 1)
        host.settle(20) { host.laidOutTexts().any { it.endsWith("数学") } }
        host.scrollTo("AI试卷")
        host.click("AI试卷")
        host.settle(10) { "生成试卷" in host.laidOutTexts() }
        assertEquals("sync-exam-paper", nav.currentDestination?.route)
        host.scrollTo("生成试卷")
        host.click("生成试卷")
        // ViewModelProvider on the current back stack entry returns the instance the exam screen
        // already uses, so its state is shared with the UI.
        val vm = ViewModelProvider(nav.currentBackStackEntry!!)[SyncDetailViewModel::class.java]
        // The wait lasts until isGeneratingExamPaper turns false, for up to 30 settles.
        host.settle(30) { !vm.isGeneratingExamPaper.value }
        assertTrue(vm.examPaper.value.toString(), vm.examPaper.value!!.sections.isNotEmpty())

        // A paper whose choice answer is the right option's text, as the paper prompt asks
        vm.examPaper.value = ExamPaper("有理数小测", "数学", "七年级", 10, 20, listOf(ExamSection("一、选择题", "choice",
            arrayListOf(ExamQuestion("choice", "(-3)+(-5)=?", listOf("A. -8", "B. 8"), "-8", "同号相加", 1, 10)))), listOf("有理数"))
        // Setting examPaper directly re-renders the screen, so this waits for the swapped paper's
        // option to show.
        host.settle(10) { "A. -8" in host.laidOutTexts() }
        // The answer stored is -8 without the A. prefix, so it passes only if grading compares the
        // tapped option's text to the answer.
        host.click("A. -8")
        host.scrollTo("提交批改")
        host.click("提交批改")
        host.settle(20) { "回答正确" in host.laidOutTexts() }
        assertTrue(host.texts().toString(), "回答正确" in host.texts())
        // The expected 10 is the last value given to the lone question, so one correct answer
        // scores it in full.
        assertEquals(10, vm.examScore.value)
    }
}
