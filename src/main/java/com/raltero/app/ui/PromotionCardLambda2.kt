package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.billing.PromotionItem

// Recomposes the promotion card with the same arguments
internal fun PromotionCardLambda2(
    promo: PromotionItem,
    onShare: () -> Unit,
    onClick: () -> Unit,
): @Composable () -> Unit = {
    PromotionCard(promo, onShare, onClick)
}
