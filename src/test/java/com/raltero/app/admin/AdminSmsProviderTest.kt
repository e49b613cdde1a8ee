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
 * The SMS provider tab of the admin config (signed in, 我的, the profile's 参数配置), for a user whom the backend stand-in's whitelist
 * makes an admin: a provider added and saved, then a test send through it, then a second one listed by its priority.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class AdminSmsProviderTest : OwnBackendTest() {

    @Test
    fun providerSavedAndTestSent() {
        val host = SignedInUser.started(backend, "13900139031", admin = true).first
        SignedInUser.openProfileEntry(host, "参数配置")
        host.settle(10) { "短信配置" in host.texts() }
        host.click("短信配置")
        host.settle(10) { "暂无服务商配置" in host.texts() }
        host.click("添加服务商")
        host.type("提供商名称", "主通道")
        host.type("AccessKeyId", "AKID-test")
        host.click("保存")
        host.settle(15) { "1. 主通道" in host.texts() }
        val saved = BillingTestData.rows(backend, "smsProviders").single()
        assertEquals(listOf("主通道", "tencent", 1L), listOf(saved["name"], saved["provider_type"], saved["enabled"]))
        assertEquals("AKID-test", (saved["config"] as Map<*, *>)["accessKey"])

        host.click("编辑")
        host.type("测试手机号", "13800138000")
        host.click("发送")
        host.settle(10) { BillingTestData.rows(backend, "smsTestSends").isNotEmpty() }
        val send = BillingTestData.rows(backend, "smsTestSends").single()
        assertEquals(listOf(saved["id"], "13800138000"), listOf(send["providerId"], send["phone"]))
        host.settle(5) { send["code"] in host.texts() }
        assertTrue(host.texts().toString(), send["code"] in host.texts())

        // The list goes by priority: a second provider at priority 5 comes after 主通道 (0), though its name sorts first
        host.click("取消")
        host.click("添加服务商")
        host.type("提供商名称", "一号通道")
        host.type("优先级", "5")
        host.click("保存")
        host.settle(15) { host.texts().any { it.endsWith(". 一号通道") } }
        assertEquals(listOf("1. 主通道", "2. 一号通道"), host.texts().filter { it.endsWith("通道") })
    }
}
