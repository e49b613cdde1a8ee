/*
 * Adapts sharePromotion to a no-argument click callback, where each invoke launches a new
 * coroutine, so repeated taps start repeated share requests.
 */
package com.raltero.app.ui

import android.content.Context
import com.raltero.app.billing.PromotionItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PromotionShareAction(
    private val scope: CoroutineScope,
    private val promo: PromotionItem,
    private val baseUrl: String,
    private val context: Context,
) : () -> Unit { override fun invoke() { scope.launch { sharePromotion(promo, baseUrl, context) } } }
