/*
 * Opens baseUrl plus /h5/subscribe.html via the H5 callback, titled with the bound promotion's
 * title rather than a fixed one.
 */
package com.raltero.app.ui

import com.raltero.app.billing.PromotionItem

internal class SubscribeClick(
    private val onNavigateToH5: (String, String) -> Unit,
    private val promo: PromotionItem,
    private val baseUrl: String,
) : () -> Unit {
    override fun invoke() {
        onNavigateToH5(promo.title, baseUrl + "/h5/subscribe.html")
    }
}
