/*
 * Builds a click callback that opens the H5 subscribe page, passing the promotion title and
 * baseUrl plus a fixed path.
 */
package com.raltero.app.ui

import com.raltero.app.billing.PromotionItem

internal class NavigateH5Action(
    private val onNavigateToH5: (String, String) -> Unit,
    private val promo: PromotionItem,
    private val baseUrl: String,
) : () -> Unit {
    override fun invoke() {
        onNavigateToH5(promo.title, "${baseUrl}/h5/subscribe.html")
    }
}
