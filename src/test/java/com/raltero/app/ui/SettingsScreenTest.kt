package com.raltero.app.ui

import android.content.Context
import androidx.compose.ui.semantics.Role
import com.raltero.app.SessionPrefs
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * General settings (settings route, the profile's 应用设置): the auto-save switch and the speech engine are stored where
 * recording and read-aloud read them, the TTS cache can be cleared, and the privacy policy and
 * user agreement open from their rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.pointAppAtBackend(); StandIns.backend }
    }

    @Test
    fun settingsAreStoredAndPoliciesOpen() {
        val app = RuntimeEnvironment.getApplication()
        val cache = File(app.cacheDir, "tts_cache").apply { mkdirs() }
        File(cache, "hello.wav").writeBytes(ByteArray(44))
        val host = SignedInUser.started(StandIns.backend, "13700000025").first
        SignedInUser.openProfileEntry(host, "应用设置")
        host.settle(5) { "已缓存 1 条语音" in host.texts() }

        // Auto-save recording: the second switch (the first is the recording notification).
        host.clickRole(Role.Switch, 1)
        host.settle(5) { runBlocking { SessionPrefs.loadAutoSaveRecording(app) } }
        assertTrue(runBlocking { SessionPrefs.loadAutoSaveRecording(app) })

        // The cloud voice, then clearing the cache.
        host.clickRole(Role.RadioButton, 1)
        assertEquals("qcloud", app.getSharedPreferences("tts_settings", Context.MODE_PRIVATE).getString("tts_engine", null))
        host.click("清除")
        assertEquals(0, cache.listFiles()!!.size)

        host.click("隐私政策")
        host.settle(5) { "我们收集以下信息以提供服务：" in host.texts() }
        host.clickNth("返回", host.texts().count { it == "返回" } - 1)
        host.settle(5) { "随身Agent隐私政策" !in host.texts() }
        host.click("用户协议")
        host.settle(5) { "随身Agent用户服务协议" in host.texts() }
        assertTrue("随身Agent用户服务协议" in host.texts())
    }
}
