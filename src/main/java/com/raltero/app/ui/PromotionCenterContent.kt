/*
 * Renders the promotion center as a callable composable, showing a centered spinner while loading
 * and otherwise a scrolling column of notification, gift, promotion and coupon sections. All data
 * comes in as Compose state owned by the caller, and reading each value inside invoke makes the
 * screen recompose when a list or the loading flag changes. Each card receives a small action
 * object that captures the scope, the context and its own item, and it launches work or navigates
 * when clicked.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.LocalOffer
import androidx.compose.material.icons.filled.Notifications
import com.raltero.app.billing.AsrGiftCampaign
import com.raltero.app.billing.CouponItem
import com.raltero.app.billing.NotificationItem
import com.raltero.app.billing.PromotionItem
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own, and it only reads the states it is given and never writes them,
 * including the mutable loading flag.
 */
internal class PromotionCenterContent(
    private val loading: MutableState<Boolean>,
    private val notifications: State<List<NotificationItem>>,
    private val scope: CoroutineScope,
    private val onNavigateToH5: (String, String) -> Unit,
    private val baseUrl: String,
    private val context: Context,
    private val asrGifts: State<List<AsrGiftCampaign>>,
    private val promotions: State<List<PromotionItem>>,
    private val coupons: State<List<CouponItem>>,
) {
    @Composable
    operator fun invoke(p: PaddingValues) {
        // While loading, none of the lists are read, so their changes cause no recomposition until
        // loading turns false.
        if (loading.value == true) {
            Box(modifier = Modifier.fillMaxSize().padding(p), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
        // The first padding(p) keeps content inside the caller's insets before scrolling, and the
        // inner padding is applied within the scrolled area. spacedBy puts 16dp between every
        // child, headers and cards alike.
        Column(modifier = Modifier.fillMaxSize().padding(p).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // Notifications
            if (notifications.value.isNotEmpty()) {
                SectionHeader("通知公告", Icons.Filled.Notifications)
                notifications.value.forEach { n -> NotificationCard(n, NotificationClickAction(n, scope, onNavigateToH5, baseUrl, context)) }
            }

            // ASR Gift Campaigns (限时赠送)
            if (asrGifts.value.isNotEmpty()) {
                SectionHeader("限时赠送", Icons.Filled.CardGiftcard)
                // Each gift card gets its own claim action, built fresh on every recomposition.
                asrGifts.value.forEach { g -> AsrGiftCard(g, ClaimGiftAction(scope, g, context)) }
            }

            // Promotions (热门活动)
            SectionHeader("热门活动", Icons.Filled.Campaign)
            if (promotions.value.isNotEmpty()) {
                // Inside this loop p names the promotion, shadowing the padding parameter. Only
                // the navigate action is remembered, keyed on onNavigateToH5 and the promotion,
                // while the share action is recreated on each recomposition.
                promotions.value.forEach { p ->
                    PromotionCard(p, PromotionShareAction(scope, p, baseUrl, context), remember(onNavigateToH5, p) { NavigateH5Action(onNavigateToH5, p, baseUrl) })
                }
            } else {
                Text("暂无活动", color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
            }

            // Coupons (优惠券)
            SectionHeader("优惠券", Icons.Filled.LocalOffer)
            // Coupons whose remainingCount is 0 or less are dropped, so if every coupon has
            // remainingCount 0, the empty-state text below is shown.
            val available = (coupons.value).filter { it.remainingCount > 0 }
            if (available.isNotEmpty()) {
                available.forEach { c -> CouponCard(c, ClaimCouponAction(scope, c, context)) }
            } else {
                Text("暂无可领取的优惠券", color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
            }

            // Adds 24dp after the 16dp spacedBy gap, giving 40dp below the last section before the
            // column's 8dp padding.
            Spacer(Modifier.height(24.dp))
        }
        }
    }
}
