/*
 * Wraps a coupon claim as a no-argument click callback, and each invoke launches claimCoupon in
 * the given scope and returns at once.
 */
package com.raltero.app.ui

import android.content.Context
import com.raltero.app.billing.CouponItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ClaimCouponAction(
    private val scope: CoroutineScope,
    private val coupon: CouponItem,
    private val context: Context,
) : () -> Unit { override fun invoke() { scope.launch { claimCoupon(coupon, context) } } }
