package com.raltero.app.viewmodel

import androidx.navigation.NavHostController
import com.raltero.app.RalteRoApp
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
 * 单词记忆: home's 同步学 → 记单词 opens the lesson list of the grade's
 * textbook (上册/下册 tabs switch the textbook), a lesson's text is read aloud in a read mode, and its 闯关 is played through to its saved score.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class WordJobTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun lessonChallengeIsPlayedFromTheLessonList() {
        lateinit var nav: NavHostController
        val host = studyModuleFromHome("13900000071", "word_memorize", "记单词") { nav = it }
        // 同步学's 记单词 opens the selected grade's (7) first textbook
        assertEquals("word-lesson/{textbookId}", nav.currentDestination?.route)
        assertTrue(host.texts().toString(), "选择课文" in host.texts())
        // The lesson and words shipped for 英语七年级下册 (data/WordBooks.kt), as the app wrote them
        val database = RalteRoApp.instance.database
        val lesson = runBlocking { database.lessonDao().getLessonsForTextbook("tb_07_2").first() }.single()
        val words = runBlocking { database.wordDao().getWordsListForLesson(lesson.id) }
        // 下册 switches to the grade's second textbook
        host.click("下册")
        host.settle(5) { lesson.title in host.laidOutTexts() }
        // A lesson opens its words (the lesson is loaded on entering word-detail).
        host.click(lesson.title)
        // The progress card counts the lesson's words by status
        host.settle(5) { "已掌握 0 / ${words.size}" in host.laidOutTexts() }
        assertTrue(host.texts().toString(), "学习进度" in host.texts() && "未学习" in host.texts())
        assertEquals("word-detail/{lessonId}", nav.currentDestination?.route)
        // 课文对照 shows the lesson's read card; 循环 reads the lesson again and again until 停止朗读
        host.click("课文对照")
        host.settle(5) { "只读当前课" in host.laidOutTexts() }
        host.click("循环")
        host.settle(5) { "循环当前课" in host.laidOutTexts() }
        host.click("朗读课文")
        host.settle(10) { "停止朗读" in host.laidOutTexts() }
        host.settle(3)
        assertTrue(host.texts().toString(), "停止朗读" in host.texts())
        host.click("停止朗读")
        host.settle(10) { "朗读课文" in host.laidOutTexts() }
        host.click("课文对照")
        // The first word's 记忆锦囊: the AI writes it, it is kept in word_memories and shown with its tabs
        host.scrollTo("记忆锦囊")
        host.click("记忆锦囊")
        host.settle(5) { "AI 生成记忆法" in host.laidOutTexts() }
        // The card's 例句 row shows the word's example sentence
        assertTrue(host.texts().toString(), "例句" in host.texts() && words[0].exampleSentence in host.texts())
        // 课文原句: the lesson's sentence holding the word, beside its Chinese sentence
        assertTrue(host.texts().toString(), "Last Friday our class visited a museum." in host.texts() && "上周五我们班参观了一座博物馆。" in host.texts())
        host.click("AI 生成记忆法")
        host.settle(20) { "AI生成·已缓存" in host.laidOutTexts() }
        assertTrue(host.texts().toString(), "AI生成·已缓存" in host.texts() && "语法诀窍" in host.texts())
        val kept = database.openHelper.readableDatabase
            .query("SELECT source, associations FROM word_memories WHERE wordId = ?", arrayOf(words[0].id)).use { c -> if (c.moveToFirst()) c.getString(0) to c.getString(1) else null }
        assertEquals("ai", kept?.first)
        assertTrue(kept.toString(), kept!!.second.startsWith("[{"))
        host.click("返回")
        host.settle(5) { "下册" in host.laidOutTexts() }
        host.click("下册")
        host.settle(5) { lesson.title in host.laidOutTexts() }

        host.click("闯关")
        host.settle(5) { "1 / ${words.size}" in host.laidOutTexts() }
        assertEquals("word-challenge/{lessonId}/{mode}", nav.currentDestination?.route)
        host.click("播放读音")
        repeat(words.size) { i ->
            host.settle(5) { "${i + 1} / ${words.size}" in host.laidOutTexts() }
            val shown = words.first { it.word in host.texts() }
            host.click(shown.english)
        }
        host.settle(5) { "闯关完成：答对 ${words.size} / ${words.size}" in host.laidOutTexts() }
        assertTrue(host.texts().toString(), "闯关完成：答对 ${words.size} / ${words.size}" in host.texts())
        val results = database.challengeResultDao()
        host.settle(5) { runBlocking { results.countResults(CloudService.userId) } == 1 }
        val saved = runBlocking { results.getRecentResults(CloudService.userId).first() }.single()
        assertEquals(words.size, saved.correctCount)
    }

    /** Home's 记单词: a grade card of its 学段 opens that grade's 上册 textbook, and back on the grade list it is offered as 继续上次学习. */
    @Test
    fun gradeCardOpensItsTextbookAndIsResumed() {
        StandIns.startApp("ai_vision", "volcesVisionApiKey")
        val auth = SignedInUser.signIn(StandIns.backend, "13900000072")
        BillingTestData.addPlan(StandIns.backend, "plan_words", "单词版", 2900, 0, listOf("word_memorize"))
        SignedInUser.paid(StandIns.backend, SignedInUser.userId(auth), "plan_words", emptyMap())
        lateinit var nav: NavHostController
        val host = SignedInUser.app { nav = it }
        host.settle(20) { host.laidOutTexts().any { it.startsWith("你好，") } }
        host.scrollTo("记单词")
        host.click("记单词")
        host.settle(5) { "初中" in host.laidOutTexts() }
        assertEquals("word-grade", nav.currentDestination?.route)
        assertTrue(host.texts().toString(), "继续上次学习：8年级（上册）" !in host.texts() && "8年级" !in host.texts())
        host.click("初中")
        host.settle(5) { "8年级" in host.laidOutTexts() }
        host.click("8年级")
        host.settle(5) { nav.currentDestination?.route == "word-lesson/{textbookId}" }
        assertEquals("tb_08_1", nav.currentBackStackEntry?.arguments?.getString("textbookId"))
        host.activity.onBackPressedDispatcher.onBackPressed()
        host.settle(5) { "继续上次学习：8年级（上册）" in host.laidOutTexts() }
        assertTrue(host.texts().toString(), "继续上次学习：8年级（上册）" in host.texts() && "上次学习" in host.texts())
    }
}
