package com.raltero.app.rec

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Voice command: on the home route the voice card (not the floating 语音助手 button, whose
 * dialog lists screens) starts the system recogniser
 * (RECOGNIZE_SPEECH); its answer "明天提醒我联系王总" runs through VoiceCommandService and ends as a
 * to-do of the signed-in user, due tomorrow, in Room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class VoiceCommandTest {

    companion object {
        /**
         * Reads StandIns.backend once before the class's test runs, so its initialiser has already
         * run.
         */
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.backend }
    }

    @Test
    fun spokenReminderBecomesTodo() {
        StandIns.pointAppAtBackend()
        val host = SignedInUser.app()
        val vm = SignedInUser.signInOn(host, StandIns.backend, "13800138024")
        host.settle(20) { "你好，" in host.laidOutTexts().joinToString() }
        host.scrollTo("说一句话即可记录想法、建待办、搜知识")
        val userId = vm.uiStateFlow.value.user!!.id

        host.click("说一句话即可记录想法、建待办、搜知识")
        val shadow = shadowOf(host.activity)
        val asked = shadow.nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.action)
        val answer = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("明天提醒我联系王总"))
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, answer)

        val dao = (RuntimeEnvironment.getApplication() as RalteRoApp).database.todoDao()
        // The result is handled asynchronously, so the test polls the count for up to 20 s.
        host.settle(20) { runBlocking { dao.getTodosCountForUser(userId) } > 0 }
        // The count only showed more than zero; single() also requires that the first page of 10
        // holds exactly one to-do.
        val todo = runBlocking { dao.getTodosForUserPaged(userId, 10, 0) }.single()
        assertEquals("明天联系王总", todo.title)
        assertEquals("voice_command", todo.source)
        val day = 86_400_000L
        // Taking the due date as now plus one day at creation, the gap is one day minus the time
        // elapsed since then. The window therefore allows up to 60 s, so the gap must lie between
        // 86,340,000 and 86,400,000 ms.
        assertTrue("due ${todo.dueDate}", todo.dueDate - System.currentTimeMillis() in (day - 60_000)..day)
    }
}
