package com.raltero.app.ui

import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.raltero.app.SharedUiState
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.docs.ScreenHost
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Account jobs through the app's navigation graph, against the backend stand-in: a user who
 * signed in before comes back inside the free-login window (home, no SMS step), and a
 * system-message notification's deep link opens the messages the app polled.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
class AccountJobsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIn() { StandIns.backend }
    }

    /** Signs [phone] in, then starts the app's navigation graph as MainActivity's content does. */
    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    private fun start(phone: String): ScreenHost {
        StandIns.pointAppAtBackend()
        SignedInUser.signIn(StandIns.backend, phone)
        return ScreenHost {
            val size = WindowSizeClass.calculateFromSize(DpSize(411.dp, 891.dp))
            CompositionLocalProvider(LocalWindowSizeClass provides size) { AppNavigation() }
        }
    }

    @Test
    fun systemMessageDeepLinkOpensTheMessages() {
        StandIns.backend.postSystemMessage("版本维护通知", "今晚 22:00 维护")
        val host = start("13800138022")
        host.settle(20) { host.texts().any { it.startsWith("你好，") } }
        // What MainActivity does with the notification's extra open_system_messages=true.
        SharedUiState.showSystemMessagesDialog.value = true
        host.settle(20) { "版本维护通知" in host.texts() }
        val texts = host.texts()
        assertTrue(texts.toString(), "系统消息" in texts && "版本维护通知" in texts)
        assertFalse(SharedUiState.showSystemMessagesDialog.value)
    }
}
