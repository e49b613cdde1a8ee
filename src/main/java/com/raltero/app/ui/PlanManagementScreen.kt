/*
 * Admin screens for the plan catalogue, where each plan is an untyped map keyed by strings such as
 * name, prices and orgIds. PlanManagementScreen draws whatever viewModel.plans holds and opens or
 * closes dialogs by writing copies of viewModel.plansState.value; which of the edit, org-binding
 * and delete-confirm dialogs shows is chosen by flags and ids on that state. The edit dialog keeps
 * its form in local remembered state and builds a map for savePlan only on confirm, while the
 * binding dialog calls addOrgBinding or a removal handler at once. loadPlans runs when the screen
 * enters composition and again from the retry button.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.raltero.app.billing.SubscriptionManager.BillingCycle

/** admin-plan-mgmt: the plan catalogue (plans, their prices, and the organisations bound to them). */
@Composable
fun AdminPlanMgmtScreen(navController: NavController) {
    PlanManagementScreen(onBack = { navController.popBackStack() })
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlanManagementScreen(onBack: () -> Unit, viewModel: PlanManagementViewModel = viewModel()) {
    // The value is read during composition, so every new state from plans recomposes the whole
    // screen, dialogs included.
    val state = viewModel.plans.collectAsState().value
    // Keyed on Unit, so loadPlans runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.loadPlans() }
    // The top bar's add action copies from the state read at composition and sets editingPlan to
    // null, which the edit dialog takes as a new plan.
    Scaffold(
        topBar = {
            TopAppBar(
                title = PlanManagementScreenLambda1,
                navigationIcon = { IconButton(onClick = onBack, content = ComposableSingletonsPlanManagementScreenLambda2.content) },
                actions = {
                    IconButton(
                        onClick = { viewModel.plansState.value = state.copy(showEditDialog = true, editingPlan = null) },
                        content = ComposableSingletonsPlanManagementScreenLambda3.content,
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    titleContentColor = MaterialTheme.colorScheme.onPrimary,
                    navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
                    actionIconContentColor = MaterialTheme.colorScheme.onPrimary,
                ),
            )
        }
    ) { padding ->
        when {
            // The spinner shows only while loading with nothing to show; a reload with plans
            // already loaded keeps the list on screen.
            state.isLoading && state.plans.isEmpty() -> Column(Modifier.fillMaxSize().padding(padding), horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator(Modifier.padding(32.dp))
            }
            // An error takes the whole screen, with a retry button, only when no plans are loaded;
            // otherwise it shows as the list's first item and the plans stay visible.
            state.error != null && state.plans.isEmpty() -> Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
                Text(state.error, color = MaterialTheme.colorScheme.error)
                Button(onClick = { viewModel.loadPlans() }) { PlanManagementScreenLambda4(this) }
            }
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                state.error?.let { err -> item { Text(err, color = MaterialTheme.colorScheme.error) } }
                items(state.plans) { plan -> PlanManagementCard(plan, viewModel) }
                item { PlanManagementScreenLambda5(this) }
            }
        }
    }
    // A null editingPlan means a new plan; both dialogs read the same editingPlan, so each card
    // action that opens one also sets it.
    if (state.showEditDialog) PlanEditDialog(state.editingPlan, viewModel)
    if (state.showOrgBindingDialog) PlanOrgBindingDialog(state.editingPlan, viewModel)
    // Confirm clears deleteConfirmId before calling confirmDelete, so the dialog closes at once
    // whatever the delete's outcome; dismissing or cancelling only clears the id.
    state.deleteConfirmId?.let { id ->
        AlertDialog(
            onDismissRequest = { viewModel.plansState.value = viewModel.plansState.value.copy(deleteConfirmId = null) },
            title = { PlanManagementScreenLambda8() },
            text = { PlanManagementScreenLambda9() },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.plansState.value = viewModel.plansState.value.copy(deleteConfirmId = null)
                    viewModel.confirmDelete(id)
                }) { PlanManagementScreenLambda6(this) }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.plansState.value = viewModel.plansState.value.copy(deleteConfirmId = null) }) {
                    PlanManagementScreenLambda7(this)
                }
            },
        )
    }
}

/** One plan: name and badges, description, its prices, and edit / bind / delete. */
@Composable
private fun PlanManagementCard(plan: Map<String, Any?>, viewModel: PlanManagementViewModel) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Each field is read with as?, so a missing or wrongly typed value draws as empty
                // or is skipped instead of throwing.
                Text(plan["name"] as? String ?: "", fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                // The badges compare with == true or a fixed string, so null or a value of any
                // other type means no badge.
                if (plan["isFree"] == true) PlanManagementScreenLambda10()
                if (plan["is_default"] == true) PlanManagementScreenLambda11()
                if (plan["status"] == "inactive") PlanManagementScreenLambda12()
                IconButton(onClick = { viewModel.plansState.value = viewModel.plansState.value.copy(showEditDialog = true, editingPlan = plan) }) {
                    PlanManagementScreenLambda13()
                }
                IconButton(onClick = { viewModel.plansState.value = viewModel.plansState.value.copy(showOrgBindingDialog = true, editingPlan = plan) }) {
                    PlanManagementScreenLambda14()
                }
                // A non-String id gives null, which leaves deleteConfirmId unset and opens no
                // dialog.
                IconButton(onClick = { viewModel.plansState.value = viewModel.plansState.value.copy(deleteConfirmId = plan["id"] as? String) }) {
                    PlanManagementScreenLambda15()
                }
            }
            (plan["description"] as? String)?.takeIf { it.isNotBlank() }?.let {
                Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            (plan["prices"] as? List<*>)?.mapNotNull { it as? Map<*, *> }?.forEach { p ->
                val cycle = BillingCycle.values().firstOrNull { it.key == p["cycle"] }?.label ?: p["cycle"].toString()
                // The cycle label falls back to the raw cycle value, or the text null when it is
                // absent. Cents become yuan by dividing by 100.0: price_cents 1990 shows ¥19.9,
                // 2000 shows ¥20.0, and a missing price shows ¥0.0.
                Text("$cycle ¥${((p["price_cents"] as? Number)?.toInt() ?: 0) / 100.0}", style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * The new-plan or edit-plan dialog: the plan form (name, description, type, order,
 * switches, one price per cycle, and the feature points picked from the feature catalogue).
 */
@Composable
private fun PlanEditDialog(editing: Map<String, Any?>?, viewModel: PlanManagementViewModel) {
    // The form is remembered without keys, and the dialog leaves composition whenever
    // showEditDialog is false, so each opening starts from the plan passed in, or from blanks for
    // a new one; a change to editing while the dialog is open is not picked up.
    val name = remember { mutableStateOf(editing?.get("name") as? String ?: "") }
    val description = remember { mutableStateOf(editing?.get("description") as? String ?: "") }
    // A new plan defaults to combo, one of the two types offered in the dropdown.
    val planType = remember { mutableStateOf(editing?.get("plan_type") as? String ?: "combo") }
    val typeDropdownExpanded = remember { mutableStateOf(false) }
    val isFree = remember { mutableStateOf(editing?.get("isFree") == true) }
    // Either spelling, all_features or allFeatures, turns the switch on; save writes only
    // all_features.
    val allFeatures = remember { mutableStateOf(editing?.get("all_features") == true || editing?.get("allFeatures") == true) }
    // Any status but exactly inactive, including no status at all, starts the plan as active.
    val isActive = remember { mutableStateOf(editing?.get("status") != "inactive") }
    val sortOrder = remember { mutableStateOf((editing?.get("sort_order") as? Number)?.toInt() ?: 0) }
    // Rebuilt on every recomposition but read only by the remember below, so only its value at
    // first composition counts.
    val oldPrices = (editing?.get("prices") as? List<*>)?.mapNotNull { it as? Map<*, *> }.orEmpty()
    // Per cycle: price in fen, AI minutes, image count; a blank price leaves the cycle out.
    val prices = remember {
        // prices[i] follows BillingCycle.values() order, and each row holds price_cents,
        // ai_minutes and image_count in that order. Example: a stored price entry with price_cents
        // 1990 and no ai_minutes or image_count gives the fields "1990", "" and "" for that cycle,
        // and a stored 19.9 would become "19" through toInt. The dialog reads the first three rows
        // by index, so BillingCycle needs at least three values.
        BillingCycle.values().map { c ->
            val p = oldPrices.firstOrNull { it["cycle"] == c.key }
            listOf("price_cents", "ai_minutes", "image_count").map { k -> mutableStateOf((p?.get(k) as? Number)?.toInt()?.toString() ?: "") }
        }
    }
    // The plan's feature points (ids), and the catalogue they are picked from.
    val featuresList = remember {
        // Stored features may be plain id strings or maps carrying feature_id; both become maps
        // holding only an id, and any other entry is dropped. Duplicates are kept here and removed
        // by distinct on save.
        mutableStateListOf<Map<String, Any?>>().apply {
            (editing?.get("features") as? List<*>)?.forEach { f -> (f as? String ?: (f as? Map<*, *>)?.get("feature_id") as? String)?.let { add(mapOf("id" to it)) } }
        }
    }
    val featuresExpanded = remember { mutableStateOf(false) }
    // Starts empty and is filled by the loading lambda launched below, once per opening of the
    // dialog.
    val featureDict = remember { mutableStateOf<List<PlanFeature>>(emptyList()) }
    LaunchedEffect(Unit) { PlanEditDialogLoadFeaturesLambda(featureDict).invoke(this) }
    // Reads plansState.value when called, not when built, and clears editingPlan along with the
    // flag.
    val close = { viewModel.plansState.value = viewModel.plansState.value.copy(showEditDialog = false, editingPlan = null) }
    // Confirm trims the text fields and leaves out any cycle whose price field is blank; a number
    // field that does not parse as Int, such as 12.5 or abc, is saved as 0. The id is added only
    // when the edited plan had a String id, so a map without id stands for a new plan. Saving
    // needs a non-blank name, and close runs as soon as savePlan returns.
    AlertDialog(
        onDismissRequest = close,
        title = { Text(if (editing == null) "新建套餐" else "编辑套餐") },
        text = {
            BillingPlanPanelEditDialogLambda5(
                featuresList, name, description, listOf("combo" to "组合套餐", "feature" to "功能套餐"), planType, typeDropdownExpanded,
                sortOrder, isFree, allFeatures, isActive,
                prices[0][0], prices[0][1], prices[0][2], prices[1][0], prices[1][1], prices[1][2], prices[2][0], prices[2][1], prices[2][2],
                featuresExpanded, featureDict
            ).invoke()
        },
        confirmButton = {
            Button(onClick = {
                val data = mutableMapOf<String, Any>(
                    "name" to name.value.trim(), "description" to description.value.trim(), "plan_type" to planType.value.trim(),
                    "isFree" to isFree.value, "all_features" to allFeatures.value, "status" to if (isActive.value) "active" else "inactive",
                    "sort_order" to sortOrder.value,
                    "features" to featuresList.mapNotNull { it["id"] as? String }.distinct(),
                    "prices" to BillingCycle.values().mapIndexedNotNull { i, c ->
                        if (prices[i][0].value.isBlank()) null
                        else mapOf("cycle" to c.key, "price_cents" to (prices[i][0].value.toIntOrNull() ?: 0),
                            "ai_minutes" to (prices[i][1].value.toIntOrNull() ?: 0), "image_count" to (prices[i][2].value.toIntOrNull() ?: 0))
                    },
                )
                (editing?.get("id") as? String)?.let { data["id"] = it }
                viewModel.savePlan(data)
                close()
            }, enabled = name.value.isNotBlank(), content = PlanManagementScreenLambda16)
        },
        dismissButton = { TextButton(onClick = close, content = PlanManagementScreenLambda17) },
    )
}

/** One billing cycle of the plan form: its price in fen, AI minutes and image count. */
@Composable
internal fun PriceCycleEditor(
    label: String, price: String, onPriceChange: (String) -> Unit, aiMin: String, onAiMinChange: (String) -> Unit,
    imgCount: String, onImgCountChange: (String) -> Unit,
) {
    // Stateless: every value and change callback belongs to the caller, so the fields show only
    // what the caller passes back.
    Text(label, fontWeight = FontWeight.Medium)
    // No number filtering happens here; the text is parsed with toIntOrNull when the plan is
    // saved.
    OutlinedTextField(price, onPriceChange, label = ComposableSingletonsPlanManagementScreenLambda25.content, singleLine = true)
    OutlinedTextField(aiMin, onAiMinChange, label = ComposableSingletonsPlanManagementScreenLambda26.content, singleLine = true)
    OutlinedTextField(imgCount, onImgCountChange, label = ComposableSingletonsPlanManagementScreenLambda27.content, singleLine = true)
}

/**
 * The label takes all the width the switch leaves, which puts the switch at the row's end.
 */
@Composable
private fun PlanSwitchRow(label: @Composable () -> Unit, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) { label() }
        Switch(checked = checked, onCheckedChange = onChange)
    }
}

/** The organisations bound to a plan: remove one, or add one by its id. */
@Composable
private fun PlanOrgBindingDialog(editing: Map<String, Any?>?, viewModel: PlanManagementViewModel) {
    // Handed, with the view model, to PlanManagementScreen9 on each remove tap.
    val scope = rememberCoroutineScope()
    val orgId = remember { mutableStateOf("") }
    // Without a String id on the plan, nothing is drawn.
    val planId = editing?.get("id") as? String ?: return
    // The plan as last loaded, so a binding made here shows at once.
    val plan = viewModel.plans.collectAsState().value.plans.firstOrNull { it["id"] == planId } ?: editing
    val close = { viewModel.plansState.value = viewModel.plansState.value.copy(showOrgBindingDialog = false, editingPlan = null) }
    AlertDialog(
        onDismissRequest = close,
        title = { Text("组织绑定") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                (plan["orgIds"] as? List<*>)?.map { it.toString() }?.forEach { id ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Each orgIds entry is shown through toString, so non-String ids show too;
                        // a missing or non-list orgIds shows no rows.
                        Text(id, modifier = Modifier.weight(1f))
                        IconButton(onClick = { PlanManagementScreen9(scope, viewModel).invoke(id) }, content = ComposableSingletonsPlanManagementScreenLambda35.content)
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // orgId is local to this dialog and starts blank each time it opens.
                    OutlinedTextField(orgId.value, { orgId.value = it }, label = { PlanManagementScreenLambda36() }, singleLine = true, modifier = Modifier.weight(1f))
                    Spacer(Modifier.width(8.dp))
                    // The id is trimmed before addOrgBinding and the field is cleared right after
                    // that call returns; whitespace-only text keeps the button disabled.
                    Button(onClick = { viewModel.addOrgBinding(planId, orgId.value.trim()); orgId.value = "" }, enabled = orgId.value.isNotBlank()) {
                        PlanManagementScreenLambda37(this)
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = close, content = ComposableSingletonsPlanManagementScreenLambda34.content) },
    )
}
