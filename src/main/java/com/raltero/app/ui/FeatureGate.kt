/*
 * Decides whether a feature's content is shown or replaced by an upgrade prompt. It reads the
 * global paywall flag first, then the subscription from SubscriptionManager's state flow, falling
 * back to its current subscription. featureGate is a thin alias with renamed parameters for route
 * code.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.FeatureFlags
import com.raltero.app.billing.SubscriptionManager

/**
 * 功能门禁：当前订阅已开通且包含该功能（或为全功能套餐）时显示内容，否则显示开通提示与“去开通”按钮。
 * 只看订阅：订阅未加载或未订阅时一律拦截。管理端关闭付费墙（member.paywallEnabled = false）时不拦截。
 */
@Composable
fun FeatureGate(featureId: String, onNavigateToPaywall: () -> Unit, content: @Composable () -> Unit) {
    // With the paywall off, the subscription is never read or collected.
    if (!FeatureFlags.paywallEnabled) {
        content()
        return
    }
    val subscription by SubscriptionManager.subscriptionState.collectAsState()
    // A null flow value falls back to the manager's synchronous lookup.
    val sub = subscription ?: SubscriptionManager.getCurrentSubscription()
    // All three parts must hold. For example, a subscribed plan with allFeatures false and
    // features ["notes"] blocks the feature id "exam".
    val allowed = sub != null && sub.subscribed && (sub.allFeatures || sub.features.contains(featureId))
    if (allowed) {
        content()
    } else {
        Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The hint sits on the error container color so the block reads as a warning.
                Surface(
                    color = MaterialTheme.colorScheme.errorContainer,
                    shape = RoundedCornerShape(8.dp),
                    content = { FeatureGateHintLambda("当前套餐未包含该功能，开通套餐后即可使用。")() }
                )
                // The button only navigates; coming back shows the content only once the
                // subscription state reports access.
                Button(onClick = onNavigateToPaywall) { FeatureGateLambda1() }
            }
        }
    }
}

/** [FeatureGate] 的路由写法：featureKey 对应功能 ID，onUpgrade 打开付费页。 */
@Composable
fun featureGate(featureKey: String, onUpgrade: () -> Unit, content: @Composable () -> Unit) {
    // Forwards unchanged, so both names behave identically.
    FeatureGate(featureId = featureKey, onNavigateToPaywall = onUpgrade, content = content)
}
