package com.raltero.app.rec

import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.data.Message
import com.raltero.app.data.Session
import com.raltero.app.docs.ScreenHost
import com.raltero.app.admin.AdminConfigManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Realtime translation in the session screen: the 实时翻译 action sends the
 * transcript's lines to the language-model stand-in and shows each line's translation under it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RealtimeTranslationTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun theTranslateActionShowsTheLineTranslated() {
        StandIns.pointAppAtBackend()
        val app = RuntimeEnvironment.getApplication() as RalteRoApp
        ScreenHost {}.settle(20) { AdminConfigManager.getString("ai_text", "baseUrl", "").startsWith("https") }
        val auth = SignedInUser.signIn(StandIns.backend, "13800138072")
        val line = "价格可以再商量一下吗"
        runBlocking {
            app.database.sessionDao().insertSession(Session(id = "t1", sceneName = "客户拜访", status = "active"))
            app.database.messageDao().insertMessage(Message(id = "t1-0", sessionId = "t1", role = "client", content = line, time = 1000L))
        }
        val host = SignedInUser.route(auth, "session/t1")
        host.settle(20) { line in host.texts() }
        host.click("实时翻译")
        // The stand-in answers a translation request by quoting the text it was given.
        host.settle(30) { host.texts().any { it.contains(line) && it != line } }
        val shown = host.texts()
        assertTrue("$shown", shown.any { it.contains(line) && it.startsWith("收到") })
    }
}
