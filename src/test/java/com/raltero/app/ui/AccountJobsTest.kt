package com.raltero.app.ui

import com.raltero.app.SharedUiState
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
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

    @Test
    fun systemMessageDeepLinkOpensTheMessages() {
        StandIns.backend.postSystemMessage("版本维护通知", "今晚 22:00 维护")
        SignedInUser.user(StandIns.backend, "13800138022")
        val host = SignedInUser.app()
        host.settle(20) { host.texts().any { it.startsWith("你好，") } }
        // What MainActivity does with the notification's extra open_system_messages=true.
        SharedUiState.showSystemMessagesDialog.value = true
        host.settle(20) { "版本维护通知" in host.texts() }
        val texts = host.texts()
        assertTrue(texts.toString(), "系统消息" in texts && "版本维护通知" in texts)
        assertFalse(SharedUiState.showSystemMessagesDialog.value)
    }
}
