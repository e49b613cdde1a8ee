package com.raltero.app.admin

import com.raltero.app.billing.OwnBackendTest
import com.raltero.app.billing.SignedInUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import standin.backend.BillingTestData

/**
 * User statistics, login logs and the batch upgrade by phone through the admin-stats route, for a
 * user whom the backend stand-in's whitelist makes an admin; a user off the whitelist is refused.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class AdminStatsTest : OwnBackendTest() {

    @Test
    fun statsLoginLogsAndBatchUpgrade() {
        SignedInUser.user(backend, "13900139021")
        val host = SignedInUser.route(SignedInUser.admin(backend, "13900139020"), "admin-stats")
        host.settle(10) { host.texts().any { it.contains("13900139021") } }
        host.click("升级会员")
        host.type("13800000000\n13800000001", "13900139021")
        host.click("永久会员")
        host.click("确认升级")
        host.settle(10) { "成功升级 1 个账号" in host.texts() }
        assertEquals("lifetime", BillingTestData.rows(backend, "users").single { it["phone"] == "13900139021" }["memberLevel"])
        host.click("登录日志")
        // Only a login log row shows the address the login came from.
        host.settle(10) { host.texts().any { it.contains("127.0.0.1") } }
        assertTrue(host.texts().toString(), host.texts().any { it.contains("127.0.0.1") })
    }

    @Test
    fun nonAdminIsRefused() {
        val host = SignedInUser.route(SignedInUser.user(backend, "13900139022"), "admin-stats")
        host.settle(10) { host.texts().any { it.contains("无管理员权限") } }
        assertTrue(host.texts().toString(), host.texts().any { it.contains("无管理员权限") })
    }
}
