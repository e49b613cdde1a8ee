package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.ApiEndpoints
import com.raltero.app.billing.BillingPlan
import com.raltero.app.billing.BillingPublicConfig
import com.raltero.app.billing.MySubscription
import com.raltero.app.billing.SubscriptionManager
import kotlinx.coroutines.launch

/** The orange of the billing screens (plan tags, prices, promotions). */
internal val AccentColor = Color(0xFFFF6B35)

/**
 * member: the member centre. The subscription, promotions and my coupons come from
 * SubscriptionManager's flows, the plans from the billing config; a plan's button goes to the
 * upgrade (paywall), the bill action to the order history.
 */
@Composable
fun MemberScreen(
    memberLevel: String,
    onBack: () -> Unit,
    onUpgrade: (Int) -> Unit,
    onOrderHistory: () -> Unit,
    onNavigateToH5: (String, String) -> Unit,
    onChoosePlan: (BillingPlan) -> Unit = { onUpgrade(0) },
) {
    val subState = SubscriptionManager.subscriptionState.collectAsState()
    val promotions = SubscriptionManager.promotionsState.collectAsState()
    val myCoupons = SubscriptionManager.myCouponsState.collectAsState()
    val config = remember { mutableStateOf<BillingPublicConfig?>(null) }
    LaunchedEffect(Unit) {
        memberScreenLoadAll()
        launch { SubscriptionManager.loadMyCoupons() }
        launch { config.value = SubscriptionManager.loadConfig().getOrNull() }
    }
    val sub = subState.value
    val isSubscribed = sub?.subscribed == true
    val planName = config.value?.plans?.firstOrNull { it.id == sub?.planId }?.name
        ?: sub?.planId?.takeIf { isSubscribed }
        ?: if (memberLevel == "free") "免费用户" else memberLevel
    Scaffold(topBar = { MemberScreenTopBar(onBack) }) { padding ->
        MemberScreen7(
            planName, isSubscribed, sub?.allFeatures == true, subState, promotions, onNavigateToH5,
            ApiEndpoints.baseUrl.trimEnd('/') + "/", onOrderHistory, myCoupons, config,
            // The chosen plan's cycle is chosen and paid on the paywall.
            onPurchase = onChoosePlan,
        ).invoke(padding)
    }
}

/** The membership card: plan, tier line and expiry on a gradient. */
@Composable
fun UnifiedMemberCard(planName: String, isSubscribed: Boolean, isAllFeatures: Boolean, expiresAt: Long) {
    val colors = if (isSubscribed) listOf(AccentColor, Color(0xFFFFA726)) else listOf(Color(0xFF78909C), Color(0xFFB0BEC5))
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp)) {
        UnifiedMemberCardContent(colors, isSubscribed, isAllFeatures, planName, expiresAt).invoke(this)
    }
}

/** One of the member centre's quick actions: an icon over its label. */
@Composable
internal fun RowScope.quickActionItem(icon: ImageVector, label: String, color: Color, onClick: () -> Unit) {
    Card(Modifier.weight(1f).clickable(onClick = onClick), shape = RoundedCornerShape(12.dp)) {
        Column(Modifier.fillMaxWidth().padding(vertical = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(icon, contentDescription = null, tint = color, modifier = Modifier.size(28.dp))
            Spacer(Modifier.height(4.dp))
            Text(label, fontSize = 13.sp)
        }
    }
}

/** The quota card of the member centre. */
@Composable
fun QuotaCard(sub: MySubscription?) {
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp)) { QuotaCardContent(sub).Content() }
}

/** One quota line of the member centre: its name and what is left, in its unit. */
@Composable
internal fun QuotaRow(label: String, remaining: Int, unit: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        Text("$remaining $unit", style = MaterialTheme.typography.bodyMedium)
    }
}

/** One quota as a chip (QuotaChipWrapper): its value over its name. */
@Composable
internal fun QuotaChip(label: String, value: String, modifier: Modifier = Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
        Text(label, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.outline)
    }
}
