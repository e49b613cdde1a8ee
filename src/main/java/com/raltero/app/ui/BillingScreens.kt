/*
 * Builds the paywall screen. PaywallScreen loads the user's subscription and then the public
 * billing config in one coroutine, recording the result in shared states (loading, loadError,
 * config) that PaywallScaffold reads as it recomposes. The scaffold stacks an error card, a
 * success message, a spinner and the current subscription; once config is present it adds a
 * billing cycle selector, plan cards narrowed by planId and resource pack cards narrowed by
 * credits. The plan and pack card contents receive the selected cycle, the paying-id states, the
 * coroutine scope and the message states, so they can start payments and report success or failure
 * back into this screen.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.collectAsState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.raltero.app.billing.BillingPublicConfig
import com.raltero.app.billing.MySubscription
import com.raltero.app.billing.BillingPlan
import com.raltero.app.billing.PlanPrice
import com.raltero.app.billing.ResourcePack
import com.raltero.app.billing.SubscriptionManager
import com.raltero.app.billing.SubscriptionManager.BillingCycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun PaywallFeatureTitle(featureId: String?) {
    // A non-null featureId means the screen was opened for one feature, so the title says that
    // feature needs a plan; otherwise it is a plain "subscribe" title.
    Text(if (featureId != null) "该功能需开通套餐" else "开通套餐")
}

@Composable
private fun PaywallBackButton(navController: NavController) {
    IconButton(onClick = { navController.popBackStack() }) {
        Text("‹", fontSize = 22.sp)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PaywallScaffold(
    featureId: String?, navController: NavController, loadError: MutableState<String?>, loading: MutableState<Boolean>,
    config: MutableState<BillingPublicConfig?>, scope: CoroutineScope, credits: Int = 0, planId: String? = null,
) {
    // collectAsState makes this screen recompose whenever the manager's subscription flow emits,
    // such as after PaywallScreen's loadMySubscription call.
    val sub = SubscriptionManager.subscriptionState.collectAsState().value
    // These states are remembered here, so they survive recomposition but reset whenever the
    // scaffold leaves composition; the cycle starts at monthly.
    val selectedCycle = remember { mutableStateOf(BillingCycle.MONTHLY) }
    val payingPlanId = remember { mutableStateOf<String?>(null) }
    val payingPackId = remember { mutableStateOf<String?>(null) }
    val successMsg = remember { mutableStateOf<String?>(null) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { PaywallFeatureTitle(featureId) },
                navigationIcon = { PaywallBackButton(navController) }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            loadError.value?.let { PaywallLoadErrorCard(it, loadError) }
            successMsg.value?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
            if (loading.value) CircularProgressIndicator()
            sub?.takeIf { it.subscribed }?.let { PaywallSubscriptionCard(it) }
            // Returning from the Column lambda while config is null leaves out the chips, plans
            // and packs; if loading fails, only the error card and any subscription card stay on
            // screen.
            val cfg = config.value ?: return@Column
            if (cfg.promoBanner.isNotBlank()) PaywallConfigCard(cfg)
            Spacer(Modifier.height(12.dp))
            Row {
                BillingCycle.values().forEach { c ->
                    FilterChip(selected = selectedCycle.value == c, onClick = { selectedCycle.value = c }, label = { Text(c.label) })
                    Spacer(Modifier.width(8.dp))
                }
            }
            // A plan chosen in the member centre is the only one offered.
            val plans = cfg.plans.filter { planId == null || it.id == planId }.ifEmpty { cfg.plans }
            plans.forEach { plan ->
                // The price of the chosen cycle, in cents and in yuan.
                val cents = plan.prices.firstOrNull { it.cycle == selectedCycle.value.key }?.priceCents ?: 0
                Spacer(Modifier.height(10.dp))
                Card(Modifier.fillMaxWidth()) {
                    // Integer division drops the fen, so 2990 cents is passed as 29 yuan; the
                    // returned content is then run inside the Card.
                    PaywallPlanCardContent(plan, cents, cents / 100, selectedCycle, payingPlanId, scope, navController, successMsg, loadError, cfg)
                        .run { Content() }
                }
            }
            // With credits wanted, the packs that cover them (all packs when none does).
            val packs = cfg.resourcePacks.filter { it.amount >= credits }.ifEmpty { cfg.resourcePacks }
            // For example, packs of 100 and 1000 with credits 500 leave only the 1000 pack;
            // credits 5000 matches none, so both packs are shown; with the default of 0, every
            // pack with a non-negative amount passes.
            packs.forEach { pack ->
                Spacer(Modifier.height(10.dp))
                Card(Modifier.fillMaxWidth()) {
                    // The pack type is shown by the label of the QuotaType with the same key, or
                    // as the raw type string when no key matches; the content is invoked with the
                    // Card's scope as receiver.
                    PaywallPackCardContent(pack, SubscriptionManager.QuotaType.values().firstOrNull { it.key == pack.type }?.label ?: pack.type, payingPackId, scope, navController, successMsg, loadError)
                        .invoke(this)
                }
            }
        }
    }
}

/**
 * Shows a message beside a button that pops the navigation stack.
 */
@Composable
private fun PaywallErrorCard(msg: String, navController: NavController) {
    Card {
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
            Text(msg, modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.onPrimaryContainer)
            Button(onClick = { navController.popBackStack() }) { Text("返回") }
        }
    }
}

@Composable
private fun PaywallLoadErrorCard(err: String, loadError: MutableState<String?>) {
    // Retry only sets loadError to null, which removes this card on the next recomposition;
    // remember keeps one lambda instance across recompositions.
    val onRetry: () -> Unit = remember { { loadError.value = null } }
    Card {
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
            Text(err, modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.onErrorContainer)
            Button(onClick = onRetry) { Text("重试") }
        }
    }
}

@Composable
private fun PaywallSubscriptionCard(sub: MySubscription) {
    Card {
        Column(modifier = Modifier.padding(12.dp)) {
            // A subscription without a planId is labelled as a resource pack.
            val label = sub.planId ?: "资源包"
            Text("当前套餐：$label", fontWeight = FontWeight.Medium)
            val quota = sub.quota
            // A missing quota key is shown as 0 rather than null.
            Text("TTS 剩余 ${quota["tts_minutes"] ?: 0} 分钟")
            Text("ASR 剩余 ${quota["asr_minutes"] ?: 0} 分钟")
            Text("图像理解剩余 ${quota["image_count"] ?: 0} 张")
        }
    }
}

@Composable
private fun PaywallConfigCard(config: BillingPublicConfig) {
    Card {
        Text(config.promoBanner, modifier = Modifier.padding(12.dp), fontWeight = FontWeight.Medium)
    }
}

@Composable
fun PaywallScreen(featureId: String?, navController: NavController, credits: Int = 0, planId: String? = null) {
    val scope = rememberCoroutineScope()
    val loading = remember { mutableStateOf(true) }
    val loadError = remember { mutableStateOf<String?>(null) }
    val config = remember { mutableStateOf<BillingPublicConfig?>(null) }
    // The Unit key runs this once for each time the screen enters composition; the subscription is
    // loaded before the config, and loading is cleared after the config call whether it succeeded
    // or failed.
    LaunchedEffect(Unit) {
        scope.launch {
            SubscriptionManager.loadMySubscription()
            SubscriptionManager.loadConfig().onSuccess { config.value = it }.onFailure { loadError.value = "加载失败：${it.message}" }
            loading.value = false
        }
    }
    PaywallScaffold(featureId, navController, loadError, loading, config, scope, credits, planId)
}
