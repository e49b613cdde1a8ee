package com.raltero.app.billing

import androidx.compose.ui.semantics.Role
import kotlinx.coroutines.runBlocking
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
 * The billing jobs from the start (signed in on the app's graph, then the profile's 会员中心 or the
 * home's 活动中心), for users signed in through the backend stand-in: the
 * paywall's purchase reaches the payment page and stays unpaid, the member centre of a paid plan
 * (paid only by test code) and the promotion centre's coupon claim.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class BillingJobsTest : ProPlanTest() {

    @Test
    fun paywallPurchaseReachesPaymentPageAndStaysUnpaid() {
        val (host, vm) = SignedInUser.started(backend, "13800138001")
        BillingTestData.addPlan(backend, "team", "团队版", 9900, 3000)
        // The profile's 会员中心; its plan button opens the paywall with that plan alone.
        SignedInUser.openProfileEntry(host, "会员中心")
        host.settle(30) { "立即开通" in host.texts() && "团队版" in host.texts() }
        host.clickNth("立即开通", 0)
        host.settle(10) { "¥29 / 按月" in host.texts() }
        assertFalse(host.texts().toString(), "团队版" in host.texts())

        host.click("订阅")
        val ordered = { BillingTestData.rows(backend, "orders").any { it["userId"] == SignedInUser.userId(vm) } }
        host.settle(10) { "支付" in host.texts() && ordered() }
        val order = BillingTestData.rows(backend, "orders").single { it["userId"] == SignedInUser.userId(vm) }
        assertEquals("pro", order["itemId"])
        assertEquals("pending", order["status"])
        runBlocking { SubscriptionManager.refresh() }
        assertFalse(SubscriptionManager.getCurrentSubscription()!!.subscribed)
    }

    @Test
    fun memberCentreShowsPaidPlanAndClaimedCoupon() {
        val (host, vm) = SignedInUser.started(backend, "13800138002")
        SignedInUser.paid(backend, SignedInUser.userId(vm), "pro", mapOf("asr_minutes" to 600L))
        BillingTestData.addCoupon(backend, "c-member", "新人满减券", 500, 10)
        runBlocking { SubscriptionManager.claimCoupon("c-member") }
        SignedInUser.openProfileEntry(host, "会员中心")
        host.settle(30) { "专业版" in host.texts() && "可用优惠券 1 张" in host.texts() }
        assertTrue(host.texts().toString(), "ASR 时长" in host.texts() && "600 分钟" in host.texts())
    }

    @Test
    fun promotionCentreListsAndClaimsCoupon() {
        val (host, vm) = SignedInUser.started(backend, "13800138004")
        BillingTestData.addPromotion(backend, "p-spring", "春季会员活动", "开通年卡送三个月")
        BillingTestData.addCoupon(backend, "c-spring", "春季代金券", 1000, 5)
        // The home's 活动中心: after the greeting's bell come the top bar's scan, tasks, messages, 活动中心.
        host.settle(20) { host.laidOutTexts().any { it.startsWith("你好，") } }
        host.clickRole(Role.Button, 4)
        host.settle(10) { "春季会员活动" in host.texts() && "春季代金券" in host.texts() }
        host.click("领取")
        host.settle(10) { "已领取" in host.texts() }
        val claim = BillingTestData.rows(backend, "couponClaims").single { it["user_id"] == SignedInUser.userId(vm) }
        assertEquals("c-spring", claim["coupon_id"])
    }
}
