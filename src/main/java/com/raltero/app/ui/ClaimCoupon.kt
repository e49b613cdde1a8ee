/*
 * Claims one coupon through SubscriptionManager and shows a toast with either the coupon name or
 * the error message. On success it reloads both the available coupons and the user's own coupons.
 */
package com.raltero.app.ui

import android.content.Context
import android.widget.Toast
import com.raltero.app.billing.CouponItem
import com.raltero.app.billing.SubscriptionManager

internal suspend fun claimCoupon(coupon: CouponItem, context: Context) {
    val result = SubscriptionManager.claimCoupon(coupon.couponId)
    result.onSuccess { data ->
        Toast.makeText(context, "领取成功！${data.couponName}", Toast.LENGTH_SHORT).show()
        // Refresh coupons
        SubscriptionManager.loadCoupons()
        SubscriptionManager.loadMyCoupons()
    }
    result.onFailure {
        Toast.makeText(context, "领取失败：${it.message}", Toast.LENGTH_SHORT).show()
    }
}
