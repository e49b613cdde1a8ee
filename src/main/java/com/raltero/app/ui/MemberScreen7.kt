/*
 * Renders a scrollable membership screen from observed states and callbacks: a member card, up to
 * two promotions, three quick-action tiles, an unused-coupon count, a quota card and the
 * purchasable plans. The class keeps its inputs as constructor parameters and exposes one
 * composable invoke(padding) entry point. Reading each State's value at the top makes the screen
 * recompose when the subscription, promotions, coupons or config change. Web destinations are
 * built by appending paths to baseUrl and handed to onNavigateToH5, while billing and purchase go
 * through their own callbacks.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.CardGiftcard
import com.raltero.app.billing.BillingPlan
import com.raltero.app.billing.BillingPublicConfig
import com.raltero.app.billing.MyCouponItem
import com.raltero.app.billing.MySubscription
import com.raltero.app.billing.PromotionItem

class MemberScreen7(private val planName: String, private val isSubscribed: Boolean, private val isAllFeatures: Boolean, private val subState: State<MySubscription?>, private val promotions: State<List<PromotionItem>>, private val onNavigateToH5: (String, String) -> Unit, private val baseUrl: String, private val onNavigateToBill: () -> Unit, private val myCoupons: State<List<MyCouponItem>>, private val config: MutableState<BillingPublicConfig?>, private val onPurchase: (BillingPlan) -> Unit) {
 @Composable
 operator fun invoke(padding: PaddingValues) {
 val sub = subState.value
 val promoList = promotions.value
 val coupons = myCoupons.value
 val configValue = config.value
 
 Box(
 modifier = androidx.compose.ui.Modifier
 .fillMaxSize(),
 contentAlignment = Alignment.TopCenter
 ) {
 // Width is capped at 600dp and centred by the Box; the caller's padding sits outside
 // verticalScroll and stays fixed, while the 16dp after it scrolls with the content.
 Column(
 modifier = androidx.compose.ui.Modifier
 .widthIn(max = 600.dp)
 .fillMaxSize()
 .padding(padding)
 .verticalScroll(rememberScrollState())
 .padding(16.dp),
 verticalArrangement = Arrangement.spacedBy(16.dp)
 ) {
 
 // With no subscription the expiry passed down is 0L.
 UnifiedMemberCard(
 planName, 
 isSubscribed, 
 isAllFeatures, 
 sub?.expiresAt ?: 0L
 )
 
 if (promoList.isNotEmpty()) {
 // Only the last two entries are shown, in list order; with five promotions, items four and five
 // appear.
 promoList.takeLast(2).forEach { p ->
 Card(
 modifier = androidx.compose.ui.Modifier
 .fillMaxWidth()
 .clickable { 
 // A promotion with an empty id stays clickable but does nothing.
 if (p.promotionId.isNotEmpty()) {
 // The path is appended directly, so baseUrl needs a trailing slash.
 val url = "${baseUrl}user-center/promotion/detail/${p.promotionId}"
 onNavigateToH5(p.title, url)
 }
 },
 shape = RoundedCornerShape(16.dp),
 colors = CardDefaults.cardColors(containerColor = Color(0xFFFF6B35).copy(alpha = 0.1f))
 ) {
 Text(p.title)
 }
 }
 }

// 核心操作行
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The first two tiles open web pages through onNavigateToH5 with a title and URL; the
            // bill tile uses its own callback instead.
            quickActionItem(Icons.Filled.CardGiftcard, "领券中心", AccentColor, onClick = { onNavigateToH5("领券中心", "${baseUrl}user-center/coupons") })
            quickActionItem(Icons.Filled.ShoppingCart, "选购套餐", Color(0xFF1976D2), onClick = { onNavigateToH5("选购套餐", "${baseUrl}user-center/plans") })
            quickActionItem(Icons.Filled.Receipt, "我的账单", Color(0xFF388E3C), onClick = { onNavigateToBill() })
        }

        // 优惠券列表
        val unusedCoupons = coupons.filter { it.status == "unused" }
        // Only coupons whose status is exactly "unused" are counted; with none, the card is left
        // out.
        if (unusedCoupons.isNotEmpty()) {
            Card(shape = RoundedCornerShape(16.dp)) {
                Text("可用优惠券 ${unusedCoupons.size} 张")
            }
        }

 QuotaCard(sub)
 
 // A null config or an empty plan list hides the whole plan section, heading included.
 val plans = configValue?.plans ?: emptyList()
 if (plans.isNotEmpty()) {
 Text("选择套餐", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
 // A plan is marked current when its id equals the subscription's planId; with no subscription
 // none is marked, and tapping any card passes that plan to onPurchase.
 plans.forEach { plan ->
 PlanCard(plan, subState.value?.planId == plan.id) { onPurchase(plan) }
 }
 }
 
 Spacer(modifier = androidx.compose.ui.Modifier.height(8.dp))
 Text(
 "v2.4.23 · 会员数据以服务端订阅为准", 
 modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
 color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f),
 textAlign = TextAlign.Center,
 style = MaterialTheme.typography.bodySmall
 )
 }
 }
 }
}
