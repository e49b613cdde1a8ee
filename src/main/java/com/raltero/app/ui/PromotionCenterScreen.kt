package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.raltero.app.ApiEndpoints
import com.raltero.app.billing.AsrGiftCampaign
import com.raltero.app.billing.CouponItem
import com.raltero.app.billing.NotificationItem
import com.raltero.app.billing.PromotionItem
import com.raltero.app.billing.SubscriptionManager

/** promotion-center: notifications, limited gifts, promotions and coupons. */
@Composable
fun PromotionCenterScreen(navController: NavController) {
    PromotionCenterScreen(onBack = { navController.popBackStack() }, onNavigateToH5 = OpenH5WebAction(navController))
}

@Composable
fun PromotionCenterScreen(onBack: () -> Unit, onNavigateToH5: (String, String) -> Unit) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val loading = remember { mutableStateOf(true) }
    val notifications = SubscriptionManager.notificationsState.collectAsState()
    val asrGifts = SubscriptionManager.asrGiftsState.collectAsState()
    val promotions = SubscriptionManager.promotionsState.collectAsState()
    val coupons = SubscriptionManager.couponsState.collectAsState()
    LaunchedEffect(Unit) { launchPromotionLoading(scope, loading) }
    Scaffold(topBar = { PromotionTopBar(onBack, notifications, scope) }) { padding ->
        PromotionCenterContent(
            loading, notifications, scope, onNavigateToH5, ApiEndpoints.baseUrl.trimEnd('/'), context,
            asrGifts, promotions, coupons,
        ).invoke(padding)
    }
}

/** A section title with its icon. */
@Composable
internal fun SectionHeader(title: String, icon: ImageVector) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, tint = AccentColor, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(6.dp))
        Text(title, fontWeight = FontWeight.Bold, fontSize = 16.sp)
    }
}

@Composable
internal fun PromotionCard(promo: PromotionItem, onShare: () -> Unit, onClick: () -> Unit) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = AccentColor.copy(alpha = 0.1f)),
        content = PromotionCardLambda1(promo, onShare),
    )
}

@Composable
internal fun CouponCard(coupon: CouponItem, onClaim: () -> Unit) {
    // A fixed coupon is worth valueCents; any other type is a discount of valueCents percent off.
    val valueText = if (coupon.couponType == "fixed") "¥${coupon.valueCents / 100}" else "${coupon.valueCents}%"
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) { CouponCardLambda1(onClaim, coupon, valueText).invoke(this) }
}

/** The claim button's label: claimed, sold out, or claim. */
@Composable
internal fun couponClaimLabel(coupon: CouponItem) {
    Text(if (coupon.userClaimed) "已领取" else if (coupon.remainingCount <= 0) "已领完" else "领取", fontSize = 13.sp)
}

@Composable
internal fun NotificationCard(notif: NotificationItem, onClick: () -> Unit) {
    val typeColor = if (notif.notifType == "coupon") sageTone() else AccentColor
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        NotificationCardLambda1(notif, typeColor).invoke(this)
    }
}

/** A limited ASR-minutes gift: name, description, minutes and its claim button. */
@Composable
internal fun AsrGiftCard(gift: AsrGiftCampaign, onClaim: () -> Unit) {
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        Row(Modifier.fillMaxWidth().padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(gift.name, fontWeight = FontWeight.Medium, fontSize = 14.sp)
                if (gift.description.isNotBlank()) {
                    Text(gift.description, fontSize = 12.sp, color = MaterialTheme.colorScheme.outline)
                }
                Text("${gift.giftMinutes} 分钟 · ${gift.validDays} 天", fontSize = 12.sp, color = AccentColor)
            }
            Button(onClick = onClaim, enabled = !gift.claimed && gift.remaining != 0) {
                Text(if (gift.claimed) "已领取" else "领取", fontSize = 13.sp)
            }
        }
    }
}
