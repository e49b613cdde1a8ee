package com.raltero.app.rec

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.docs.ScreenHost
import com.raltero.app.ui.AppNavigation
import com.raltero.app.ui.LocalWindowSizeClass
import com.raltero.app.viewmodel.AuthViewModel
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
 * Voice command (jobs.md §3, 24): on the home route the voice card starts the system recogniser
 * (RECOGNIZE_SPEECH); its answer "明天提醒我联系王总" runs through VoiceCommandService and ends as a
 * to-do of the signed-in user, due tomorrow, in Room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class VoiceCommandTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.backend }
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun spokenReminderBecomesTodo() {
        StandIns.pointAppAtBackend()
        val host = ScreenHost {
            val size = WindowSizeClass.calculateFromSize(DpSize(411.dp, 891.dp))
            CompositionLocalProvider(LocalWindowSizeClass provides size) { AppNavigation() }
        }
        host.settle(10) { "登录 / 注册" in host.texts() }
        val vm = ViewModelProvider(host.activity)[AuthViewModel::class.java]
        val phone = "13800138024"
        vm.loadCaptcha()
        host.settle(20) { vm.uiStateFlow.value.captchaToken.isNotBlank() }
        vm.updateInput(StandIns.backend.captchaText(vm.uiStateFlow.value.captchaToken))
        vm.sendSmsCode(phone)
        host.settle(20) { StandIns.backend.lastSmsCode(phone) != null }
        vm.phoneSmsLogin(phone, StandIns.backend.lastSmsCode(phone))
        host.settle(20) { vm.uiStateFlow.value.needRoleSelection }
        vm.completeRegistration("client", "", phone)
        host.settle(20) { "语音助手" in host.texts() }
        val userId = vm.uiStateFlow.value.user!!.id

        host.click("语音助手")
        val shadow = shadowOf(host.activity)
        val asked = shadow.nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.action)
        val answer = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("明天提醒我联系王总"))
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, answer)

        val dao = (RuntimeEnvironment.getApplication() as RalteRoApp).database.todoDao()
        host.settle(20) { runBlocking { dao.getTodosCountForUser(userId) } > 0 }
        val todo = runBlocking { dao.getTodosForUserPaged(userId, 10, 0) }.single()
        assertEquals("明天联系王总", todo.title)
        assertEquals("voice_command", todo.source)
        val day = 86_400_000L
        assertTrue("due ${todo.dueDate}", todo.dueDate - System.currentTimeMillis() in (day - 60_000)..day)
    }
}
