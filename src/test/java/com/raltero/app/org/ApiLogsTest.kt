package com.raltero.app.org

import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.viewmodel.AuthViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** A signed-in user's refused AI report call, logged by the backend stand-in, shows on the api-logs route. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35], qualifiers = "w411dp-h1600dp") // tall enough that the list shows the logs below the filter and stats
class ApiLogsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIn() { StandIns.backend }
    }

    @Test
    fun loggedApiCallShowsInList() {
        StandIns.pointAppAtBackend()
        val phone = "13790000001"
        runBlocking {
            val be = BackendFactory.getBackend(RuntimeEnvironment.getApplication()) as CtyunBackendAdapter
            val token = be.getCaptcha().getOrThrow()["captchaToken"] as String
            be.sendSmsCode(phone, token, StandIns.backend.captchaText(token)).getOrThrow()
            be.verifySmsCode(phone, StandIns.backend.lastSmsCode(phone), "robolectric", "sn-$phone").getOrThrow()
            be.register(phone, "日志用户", "robolectric", "sn-$phone").getOrThrow()
            // The new user has bought no plan, so the call must fail; the log entry it leaves is
            // what the route lists.
            assertTrue(be.generateReport(listOf(mapOf("role" to "user", "content" to "你好")), "sales").isFailure)
        }
        val host = SignedInUser.route(AuthViewModel(RuntimeEnvironment.getApplication() as RalteRoApp), "api-logs")
        host.settle(10) { "未订阅，AI 额度不足" in host.texts() }
        assertTrue(host.texts().toString(), "未订阅，AI 额度不足" in host.texts())
        // A prefix match, because the line holding the total may go on with other figures after
        // it.
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("总调用 1") })
        // The day filter reloads the stats for the chosen period.
        host.click("30天")
        host.settle(5)
        // With the 30-day period chosen, the total and the list header must both still count the
        // one logged call.
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("总调用 1") } && "调用记录（共 1 条）" in host.texts())
    }
}
