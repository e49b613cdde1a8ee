package com.raltero.app.admin

import com.raltero.app.billing.OwnBackendTest
import com.raltero.app.billing.SignedInUser
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import standin.backend.BillingTestData

/**
 * The remote admin config from the start (signed in, 我的, the profile's 参数配置: a category, then
 * a dropdown, the ASR engine editor), for a user whom the backend stand-in's whitelist makes an admin; a user
 * off the whitelist is refused by the backend.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class AdminConfigTest : OwnBackendTest() {

    @Test
    fun remoteConfigSavesCategory() {
        val host = SignedInUser.started(backend, "13900139005", admin = true).first
        SignedInUser.openProfileEntry(host, "参数配置")
        host.settle(10) { "AI行为" in host.texts() }
        host.click("AI行为")
        host.type("点评触发轮数", "8")
        host.click("保存")
        SignedInUser.await { (BillingTestData.adminConfig(backend, "ai_behavior")?.get("reviewTurnInterval") as? Number)?.toInt() == 8 }

        // A string with options is picked from its dropdown: the local decoding method becomes greedy.
        host.click("ASR-本地模型")
        host.click("modified_beam_search")
        host.click("greedy")
        host.click("保存")
        SignedInUser.await { BillingTestData.adminConfig(backend, "asr_local")?.get("decodingMethod") == "greedy" }

        // The ASR engine editor: the local engine's AHC threshold one step up (0.55 → 0.57), saved.
        host.click("ASR参数配置")
        host.settle(10) { "本地引擎 参数" in host.texts() }
        host.clickNth("+", 0)
        host.click("保存配置")
        SignedInUser.await {
            val local = BillingTestData.adminConfig(backend, "asr_local")?.get("local") as? Map<*, *>
            (local?.get("ahcClusterThreshold") as? Number)?.toFloat()?.let { Math.abs(it - 0.57f) < 0.001f } == true
        }
    }

    @Test
    fun nonAdminIsRefused() {
        val host = SignedInUser.route(SignedInUser.user(backend, "13900139004"), "admin-plan-mgmt")
        host.settle(10) { host.texts().any { it.contains("无管理员权限") } }
        assertTrue(host.texts().toString(), "重试" in host.texts())
    }
}
