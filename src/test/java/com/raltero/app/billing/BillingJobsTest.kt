package com.raltero.app.billing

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
 * The billing jobs through their routes, for users signed in through the backend stand-in: the
 * paywall's purchase reaches the payment page and stays unpaid, the member centre of a paid plan
 * (paid only by test code) and the promotion centre's coupon claim.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class BillingJobsTest : ProPlanTest() {

    @Test
    fun paywallPurchaseReachesPaymentPageAndStaysUnpaid() {
        val vm = SignedInUser.user(backend, "13800138001")
        BillingTestData.addPlan(backend, "team", "团队版", 9900, 3000)
        // The member centre's plan button opens the paywall with that plan alone.
        val host = SignedInUser.route(vm, "member")
        host.settle(30) { "立即开通" in host.texts() && "团队版" in host.texts() }
        host.clickNth("立即开通", 0)
        host.settle(10) { "¥29 / 按月" in host.texts() }
        assertFalse(host.texts().toString(), "团队版" in host.texts())

        host.click("订阅")
        host.settle(10) { "支付" in host.texts() }
        val order = BillingTestData.rows(backend, "orders").single { it["userId"] == SignedInUser.userId(vm) }
        assertEquals("pro", order["itemId"])
        assertEquals("pending", order["status"])
        runBlocking { SubscriptionManager.refresh() }
        assertFalse(SubscriptionManager.getCurrentSubscription()!!.subscribed)
    }

    @Test
    fun memberCentreShowsPaidPlanAndClaimedCoupon() {
        val vm = SignedInUser.user(backend, "13800138002")
        BillingTestData.markPaid(backend, SignedInUser.userId(vm), "pro", 600)
        BillingTestData.addCoupon(backend, "c-member", "新人满减券", 500, 10)
        runBlocking { SubscriptionManager.claimCoupon("c-member") }
        val host = SignedInUser.route(vm, "member")
        host.settle(30) { "专业版" in host.texts() && "可用优惠券 1 张" in host.texts() }
        assertTrue(host.texts().toString(), "ASR 时长" in host.texts() && "600 分钟" in host.texts())
    }

    @Test
    fun promotionCentreListsAndClaimsCoupon() {
        val vm = SignedInUser.user(backend, "13800138004")
        BillingTestData.addPromotion(backend, "p-spring", "春季会员活动", "开通年卡送三个月")
        BillingTestData.addCoupon(backend, "c-spring", "春季代金券", 1000, 5)
        val host = SignedInUser.route(vm, "promotion-center")
        host.settle(10) { "春季会员活动" in host.texts() && "春季代金券" in host.texts() }
        host.click("领取")
        host.settle(10) { "已领取" in host.texts() }
        val claim = BillingTestData.rows(backend, "couponClaims").single { it["user_id"] == SignedInUser.userId(vm) }
        assertEquals("c-spring", claim["coupon_id"])
    }
}
