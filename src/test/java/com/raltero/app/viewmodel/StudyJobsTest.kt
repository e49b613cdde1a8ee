package com.raltero.app.viewmodel

import android.os.Looper
import androidx.navigation.compose.rememberNavController
import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.cloud.CloudService
import androidx.compose.ui.semantics.Role
import com.raltero.app.data.OlympiadTopic
import com.raltero.app.data.SyncChapter
import com.raltero.app.data.SyncKnowledgePoint
import com.raltero.app.data.SyncSubject
import com.raltero.app.data.SyncWrongAnswer
import com.raltero.app.docs.ScreenHost
import com.raltero.app.ui.ExerciseScreen
import com.raltero.app.ui.PsychHelpViewModel
import com.raltero.app.ui.SyncLearnScreen
import com.raltero.app.ui.wrongAnswerScreen
import com.raltero.app.ui.WordGradeScreen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Study jobs through their view models, the app's Room database and the
 * AI/backend stand-ins. Gated screens show the gate while billing (the stand-in) answers unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class StudyJobsTest {

    companion object {
        /**
         * The notice that a gated screen shows while billing answers unpaid; it is matched as one
         * whole entry of host.texts(), not as a substring.
         */
        const val GATE = "当前套餐未包含该功能，开通套餐后即可使用。"

        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    private lateinit var app: RalteRoApp

    @Before
    fun start() {
        app = StandIns.startApp()
    }

    /**
     * Grade 7, semester 1: the exercise test builds its chapter and screen from this subject.
     */
    private val math = SyncSubject("g7_s1_math", 7, "数学", "math", semester = 1)

    @Test
    fun syncLearnLoadsSubjectsAndIsGated() {
        val vm = SyncLearnViewModel(app)
        vm.selectGrade(7)
        // Waits up to 20 s for subjects to load; then every subject must be grade 7 and semester
        // 1, and Room must hold them.
        await(20) { vm.subjects.value.isNotEmpty() }
        assertTrue(vm.subjects.value.toString(), vm.subjects.value.all { it.grade == 7 && it.semester == 1 })
        assertTrue(runBlocking { app.database.syncSubjectDao().count() } > 0)

        // Composed with no paid plan, so the gate notice must replace the screen's content.
        val host = ScreenHost { SyncLearnScreen(rememberNavController()) }
        assertTrue(host.texts().toString(), GATE in host.texts())
    }

    @Test
    fun wrongAnswerIsMarkedMastered() {
        // The row is stored under CloudService.userId, the id the running app reports as its user.
        val uid = CloudService.userId
        runBlocking {
            app.database.syncWrongAnswerDao().insert(SyncWrongAnswer("w1", userId = uid, subjectCode = "math",
                questionContent = "3x + 2 = 11，x = ?", studentAnswer = "4", correctAnswer = "3"))
        }
        val host = ScreenHost { wrongAnswerScreen({}, {}) }
        // The texts are joined because the question may sit inside a longer text entry.
        host.settle(10) { "3x + 2 = 11，x = ?" in host.texts().joinToString() }
        // It is due for review now: the summary card and the top bar's badge count it.
        assertTrue(host.texts().toString(), "今日待复习 1 题" in host.texts() && "1" in host.texts())
        host.click("已掌握")
        // Waits on Room, not on the screen: the tap must store "mastered" for row w1.
        host.settle(10) { runBlocking { app.database.syncWrongAnswerDao().getById("w1") }?.masteryStatus == "mastered" }
        assertEquals("mastered", runBlocking { app.database.syncWrongAnswerDao().getById("w1") }!!.masteryStatus)
    }

    /** 举一反三 on the exercise screen: the point's prepared questions show as option cards; a submitted answer is graded on its card. */
    @Test
    fun exerciseIsAnsweredAndGraded() {
        val chapter = SyncChapter("g7_s1_math_c1", math.id, 1, "有理数", "", 1)
        // exercisesJson carries one prepared choice question, so the screen shows its card as "第1题
        // · 难度…" without writing new questions.
        val kp = SyncKnowledgePoint("g7_s1_math_c1_k1", chapter.id, 1, "有理数的加法", "同号两数相加，取相同的符号", 2,
            exercisesJson = """{"questions":[{"questionType":"choice","content":"(-3)+(-5)=?","options":["-8","8","-2"],"correctAnswer":"-8","explanation":"同号相加","difficulty":1}]}""")
        val host = ScreenHost { ExerciseScreen(kp, math, chapter) }
        host.settle(30) { host.texts().any { it.startsWith("第1题 · 难度") } }
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("第1题 · 难度") })
        // Picks the first option and submits the first card. The assertion accepts either verdict,
        // so it checks only that grading ran and the correct answer was shown.
        host.clickRole(Role.RadioButton, 0)
        host.clickNth("提交", 0)
        host.settle(30) { "回答正确！" in host.texts() || "回答错误" in host.texts() }
        assertTrue(host.texts().toString(), ("回答正确！" in host.texts() || "回答错误" in host.texts()) && host.texts().any { it.startsWith("正确答案：") })
    }

    @Test
    fun olympiadCodeIsAnalysed() {
        val vm = SyncDetailViewModel(app)
        val topic = OlympiadTopic("oly_informatics_3", subject = "informatics", module = "算法", topicName = "动态规划")
        vm.submitCode(topic, "int main(){int a,b;cin>>a>>b;cout<<a+b;}")
        await(30) { vm._codeAnalysisState.value !is CodeAnalysisState.Loading }
        assertTrue(vm._codeAnalysisState.value.toString(), vm._codeAnalysisState.value is CodeAnalysisState.Success)
    }

    @Test
    fun wordMemoryIsGated() {
        val host = ScreenHost { WordGradeScreen(rememberNavController()) }
        assertTrue(host.texts().toString(), GATE in host.texts())
    }

    /** The AI quota holds while billing is unpaid: the refusal shows, with the local sections. */
    @Test
    fun dailyListenIsRefusedWithoutQuota() {
        val vm = DailyListenViewModel(app)
        // With billing unpaid, generate() must end with the quota error while the local sections
        // stay filled.
        vm.generate()
        await(30) { !vm.state.value.isLoading }
        assertEquals("AI 配额不足，请升级套餐或联系管理员", vm.state.value.error)
        assertTrue(vm.state.value.sections.isNotEmpty())
    }

    /** The AI quota holds while billing is unpaid: the concern is not analysed and the refusal shows. */
    @Test
    fun psychHelpIsRefusedWithoutQuota() {
        val vm = PsychHelpViewModel()
        // The state is set directly, with a profile, an accepted disclaimer and the input, so
        // send() has a concern to analyse.
        vm.state = vm.state.copy(profileId = "p1", profileName = "小明", disclaimerAccepted = true,
            input = "孩子最近总是失眠，不愿意上学，说活着没意思")
        runBlocking { vm.send() }
        await(30) { !vm.state.loading }
        assertEquals("AI 配额不足，请联系管理员或等待配额恢复", vm.state.errorMessage)
        // No assistant reply may be added when the quota is refused.
        assertTrue(vm.state.messages.none { it.role == "assistant" })
    }

    /** Runs the main looper (the view models' scope) until [done] holds, for at most [seconds]. */
    private fun await(seconds: Long, done: () -> Boolean) {
        // On timeout it returns quietly, so the caller's next assertion reports the failure with
        // its texts.
        val until = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < until) {
            // idle() runs the main-looper tasks already queued. The sleep gives background work
            // time to post more tasks.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
