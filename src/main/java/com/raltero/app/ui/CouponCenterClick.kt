/*
 * Opens the coupons page, baseUrl plus /h5/coupons.html, through the H5 callback with a fixed
 * title.
 */
package com.raltero.app.ui

internal class CouponCenterClick(
    private val onNavigateToH5: (String, String) -> Unit,
    private val baseUrl: String,
) : () -> Unit {
    override fun invoke() {
        onNavigateToH5("领券中心", baseUrl + "/h5/coupons.html")
    }
}
