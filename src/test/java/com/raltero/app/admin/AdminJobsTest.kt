package com.raltero.app.admin

import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.raltero.app.billing.SignedInUser
import com.raltero.app.docs.ScreenHost
import com.raltero.app.ui.AppNavigationRoutes
import com.raltero.app.ui.LocalWindowSizeClass
import com.raltero.app.viewmodel.AuthViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import standin.backend.BillingTestData
import standin.backend.StandinBackend

/**
 * The admin jobs through their routes, for a user whom the backend stand-in's whitelist makes an
 * admin: plan management, member upgrade and quota grants by phone. A user off the whitelist is
 * refused by the backend.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class AdminJobsTest {

    companion object {
        private lateinit var backend: StandinBackend

        @BeforeClass @JvmStatic
        fun standIn() {
            backend = StandinBackend.start(null, 0)
        }

        @AfterClass @JvmStatic
        fun stop() = backend.stop()
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    private fun route(vm: AuthViewModel, start: String) = ScreenHost {
        val nav = rememberNavController()
        val authState = remember { mutableStateOf<Boolean?>(true) }
        // The window size class that MainActivity provides to the graph.
        val size = WindowSizeClass.calculateFromSize(DpSize(411.dp, 891.dp))
        CompositionLocalProvider(LocalWindowSizeClass provides size) {
            NavHost(nav, startDestination = start, builder = AppNavigationRoutes(vm, nav, authState))
        }
    }

    private fun admin(phone: String): AuthViewModel {
        SignedInUser.pointAppAt(backend)
        backend.addAdminWhitelist(phone)
        return SignedInUser.signIn(backend, phone)
    }

    private fun user(phone: String) = BillingTestData.rows(backend, "users").single { it["phone"] == phone }

    @Test
    fun planManagementCreatesPlan() {
        val host = route(admin("13900139001"), "admin-plan-mgmt")
        host.settle(5) { "新建套餐" in host.texts() }
        host.click("新建套餐")
        // The plan dialog is the topmost window, which the host reads.
        host.type("套餐名称", "团队版")
        host.type("价格(分)", "9900")
        host.click("保存")
        host.settle(10) { "团队版" in host.texts() }
        val plan = BillingTestData.rows(backend, "plans").single { it["name"] == "团队版" }
        assertEquals(9900L, ((plan["prices"] as List<*>)[0] as Map<*, *>)["price_cents"])
    }

    @Test
    fun memberUpgradeByPhone() {
        SignedInUser.pointAppAt(backend)
        SignedInUser.signIn(backend, "13900139012")
        val host = route(admin("13900139002"), "admin-member-upgrade")
        host.type("手机号", "13900139012")
        host.click("永久会员")
        host.click("执行升级")
        host.settle(10) { "成功为 1 个账号升级为永久会员" in host.texts() }
        assertEquals("lifetime", user("13900139012")["memberLevel"])
    }

    @Test
    fun quotaGrantByPhone() {
        SignedInUser.pointAppAt(backend)
        SignedInUser.signIn(backend, "13900139013")
        val host = route(admin("13900139003"), "admin-grant-quota")
        host.type("手机号", "13900139013")
        host.type("ASR 转写时长", "120")
        host.clickNth("授予配额", 1)
        host.settle(10) { "成功为 1 个账号授予配额" in host.texts() }
        assertEquals(120L, (user("13900139013")["quotaGrants"] as Map<*, *>)["asr_minutes"])
    }

    @Test
    fun remoteConfigSavesCategory() {
        val host = route(admin("13900139005"), "admin-config")
        host.settle(5) { "AI行为" in host.texts() }
        host.click("AI行为")
        host.type("点评触发轮数", "8")
        host.click("保存")
        SignedInUser.await { (BillingTestData.adminConfig(backend, "ai_behavior")?.get("reviewTurnInterval") as? Number)?.toInt() == 8 }
    }

    @Test
    fun nonAdminIsRefused() {
        SignedInUser.pointAppAt(backend)
        val host = route(SignedInUser.signIn(backend, "13900139004"), "admin-plan-mgmt")
        host.settle(10) { host.texts().any { it.contains("无管理员权限") } }
        assertTrue(host.texts().toString(), "重试" in host.texts())
    }
}
