/*
 * Holds one coupon and its claim callback so that invoke can render CouponCard with them.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.billing.CouponItem

internal class CouponCardLambda2(
    private val coupon: CouponItem,
    private val onClaim: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        CouponCard(coupon = coupon, onClaim = onClaim)
    }
}
