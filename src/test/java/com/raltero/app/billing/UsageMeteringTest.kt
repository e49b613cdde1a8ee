package com.raltero.app.billing

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import standin.backend.BillingTestData

/**
 * Usage metering, for users signed in on the app's graph through the backend stand-in: the usage
 * bill of a paid plan (paid only by test code; the member centre's 我的账单) shows recorded usage, and metering blocks an unpaid user's usage, whose
 * banner's 去购买 opens the paywall.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class UsageMeteringTest : ProPlanTest() {

    @Test
    fun usageBillShowsMeteredUsage() {
        val (host, vm) = SignedInUser.started(backend, "13800138003")
        SignedInUser.paid(backend, SignedInUser.userId(vm), "pro", mapOf("asr_minutes" to 600L))
        UsageMeter.recordAsrMinutes(125)
        SignedInUser.await { BillingTestData.rows(backend, "usageLogs").any { it["userId"] == SignedInUser.userId(vm) } }
        // The profile's 会员中心, then its 我的账单.
        SignedInUser.openProfileEntry(host, "会员中心")
        host.settle(20) { "我的账单" in host.laidOutTexts() }
        host.click("我的账单")
        host.settle(10) { "asr" in host.texts() }
        assertTrue(host.texts().toString(), "已订阅" in host.texts() && "3 分钟" in host.texts())
    }

    @Test
    fun unpaidUsageIsBlocked() {
        SignedInUser.pointAppAt(backend)
        val host = SignedInUser.app()
        val vm = SignedInUser.signInOn(host, backend, "13800138005")
        SubscriptionManager.quotaBlockFlow.value = null
        UsageMeter.recordImageCount(2, "doc_scan")
        host.settle(20) { "去购买" in host.texts() }
        assertEquals("image_count", SubscriptionManager.blockedState.value!!.quotaType)
        assertFalse(BillingTestData.rows(backend, "usageLogs").any { it["userId"] == SignedInUser.userId(vm) && it["billed"] == true })
        // The banner's 去购买 clears the block and opens the paywall.
        host.click("去购买")
        host.settle(10) { "开通套餐" in host.texts() }
        assertTrue(host.texts().toString(), "去购买" !in host.texts() && SubscriptionManager.blockedState.value == null)
    }
}
