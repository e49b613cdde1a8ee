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
 * The admin jobs from the start, for a user whom the backend stand-in's whitelist makes an admin:
 * signed in, 我的, then the profile's entry: plan management (with its feature points), member
 * upgrade and quota grants by phone.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class AdminJobsTest : OwnBackendTest() {

    private fun user(phone: String) = BillingTestData.rows(backend, "users").single { it["phone"] == phone }

    @Test
    fun planManagementCreatesPlan() {
        BillingTestData.addFeature(backend, "doc_scan", "文档扫描", "tool")
        val host = SignedInUser.started(backend, "13900139001", admin = true).first
        SignedInUser.openProfileEntry(host, "套餐管理")
        host.settle(10) { "新建套餐" in host.texts() }
        host.click("新建套餐")
        // The plan dialog is the topmost window, which the host reads.
        host.type("套餐名称", "团队版")
        host.type("价格(分)", "9900")
        // A feature point picked from the catalogue (adminListFeatures).
        host.click("展开")
        host.settle(10) { "文档扫描" in host.texts() }
        host.click("文档扫描")
        host.settle(2) { "已选 1 个功能点" in host.texts() }
        host.click("保存")
        host.settle(10) { "团队版" in host.texts() }
        val plan = BillingTestData.rows(backend, "plans").single { it["name"] == "团队版" }
        assertEquals(9900L, ((plan["prices"] as List<*>)[0] as Map<*, *>)["price_cents"])
        assertEquals(listOf("doc_scan"), plan["features"])
        // As a user reaches it: back home, 我的 → 会员中心, whose card shows the monthly price in yuan.
        host.click("返回")
        host.activity.onBackPressedDispatcher.onBackPressed()
        host.settle(10) { host.laidOutTexts().any { it.startsWith("你好，") } }
        SignedInUser.openProfileEntry(host, "会员中心")
        host.settle(30) { "团队版" in host.texts() && "99" in host.texts() }
        assertTrue(host.texts().toString(), "99" in host.texts() && "元/月" in host.texts())
    }

    @Test
    fun memberUpgradeByPhone() {
        SignedInUser.registered(backend, "13900139012")
        val host = SignedInUser.started(backend, "13900139002", admin = true).first
        SignedInUser.openProfileEntry(host, "会员升级")
        host.type("手机号", "13900139012")
        host.click("永久会员")
        host.click("执行升级")
        host.settle(10) { "成功为 1 个账号升级为永久会员" in host.texts() }
        assertEquals("lifetime", user("13900139012")["memberLevel"])
    }

    @Test
    fun quotaGrantByPhone() {
        SignedInUser.registered(backend, "13900139013")
        val host = SignedInUser.started(backend, "13900139003", admin = true).first
        SignedInUser.openProfileEntry(host, "配额授予")
        host.type("手机号", "13900139013")
        host.type("ASR 转写时长", "120")
        host.clickNth("授予配额", 1)
        host.settle(10) { "成功为 1 个账号授予配额" in host.texts() }
        assertEquals(120L, (user("13900139013")["quotaGrants"] as Map<*, *>)["asr_minutes"])
    }
}
