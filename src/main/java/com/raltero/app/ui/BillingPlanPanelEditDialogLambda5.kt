/*
 * Renders an editable form for one billing plan. Every input reads and writes one of the
 * MutableState holders or the SnapshotStateList passed to the constructor, so the caller owns all
 * values and sees each edit immediately. invoke() lays out, inside one vertical scroll, the text
 * fields, a plan-type dropdown, three switches, three price-cycle editors and a feature picker.
 * The picker groups featureDict by category and keeps featuresList in step with its checkboxes,
 * and the chip row beneath it removes entries. The class holds no state of its own, so
 * recomposition always reflects the current holder values.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.InputChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * planTypes pairs a stored value (first) with its display label (second). Entries this class adds
 * to featuresList carry the keys id, category_id, feature_code, feature_name and
 * feature_description, and only id is used to test whether a feature is selected.
 */
internal class BillingPlanPanelEditDialogLambda5(
    private val featuresList: SnapshotStateList<Map<String, Any?>>,
    private val name: MutableState<String>,
    private val description: MutableState<String>,
    private val planTypes: List<Pair<String, String>>,
    private val planType: MutableState<String>,
    private val typeDropdownExpanded: MutableState<Boolean>,
    private val sortOrder: MutableState<Int>,
    private val isFree: MutableState<Boolean>,
    private val allFeatures: MutableState<Boolean>,
    private val isActive: MutableState<Boolean>,
    private val monthlyPrice: MutableState<String>,
    private val monthlyAiMin: MutableState<String>,
    private val monthlyImgCount: MutableState<String>,
    private val quarterlyPrice: MutableState<String>,
    private val quarterlyAiMin: MutableState<String>,
    private val quarterlyImgCount: MutableState<String>,
    private val yearlyPrice: MutableState<String>,
    private val yearlyAiMin: MutableState<String>,
    private val yearlyImgCount: MutableState<String>,
    private val featuresExpanded: MutableState<Boolean>,
    private val featureDict: MutableState<List<PlanFeature>>
) {
    /**
     * As an operator, invoke lets callers run an instance like a composable function. It must
     * therefore be called from a composable context.
     */
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke() {
        // The form can be taller than the dialog, so the whole column scrolls. rememberScrollState
        // keeps the scroll position across recompositions.
        Column(
            Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            OutlinedTextField(
                value = name.value,
                onValueChange = { name.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("套餐名称") },
                singleLine = true
            )
            // Multi-line description field whose minimum height is 80dp, with no upper limit.
            OutlinedTextField(
                value = description.value,
                onValueChange = { description.value = it },
                modifier = Modifier.fillMaxWidth().heightIn(min = 80.dp),
                label = { Text("描述") }
            )
            Box {
                // Shows the label of the matching pair, or the raw value when nothing matches. For
                // example, with planTypes [("vip","VIP")], "vip" shows "VIP" while "trial" shows
                // "trial".
                val typeLabel = planTypes.firstOrNull { it.first == planType.value }?.second ?: planType.value
                // Read-only, and onValueChange ignores input. Only the trailing icon button
                // toggles the menu, so tapping the field body does not open it.
                OutlinedTextField(
                    value = typeLabel,
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth(),
                    readOnly = true,
                    label = { Text("套餐类型") },
                    trailingIcon = {
                        IconButton(onClick = { typeDropdownExpanded.value = !typeDropdownExpanded.value }) {
                            Icon(Icons.Default.ArrowDropDown, contentDescription = null)
                        }
                    }
                )
                // Placed in the same Box as the field so the menu is anchored to it. A dismiss,
                // such as an outside tap, only closes the menu and leaves planType unchanged.
                DropdownMenu(
                    expanded = typeDropdownExpanded.value,
                    onDismissRequest = { typeDropdownExpanded.value = false }
                ) {
                    // Selecting an item stores the pair's value, not its label, and closes the
                    // menu in the same click.
                    planTypes.forEach { (value, label) ->
                        DropdownMenuItem(
                            text = { Text(label) },
                            onClick = {
                                planType.value = value
                                typeDropdownExpanded.value = false
                            }
                        )
                    }
                }
            }
            // The field text comes from an Int, so any edit that does not parse is dropped and the
            // old number stays. For example, "12a" or an emptied field gives null, and 12 remains.
            // A lone "-" is rejected the same way.
            OutlinedTextField(
                value = sortOrder.value.toString(),
                onValueChange = { text -> text.toIntOrNull()?.let { sortOrder.value = it } },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("排序") },
                singleLine = true
            )
            // Each switch writes its Boolean straight back. The allFeatures switch does not touch
            // featuresList or disable the picker below.
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("免费套餐", modifier = Modifier.weight(1f))
                Switch(checked = isFree.value, onCheckedChange = { isFree.value = it })
            }
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("包含全功能", modifier = Modifier.weight(1f))
                Switch(checked = allFeatures.value, onCheckedChange = { allFeatures.value = it })
            }
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("上架", modifier = Modifier.weight(1f))
                Switch(checked = isActive.value, onCheckedChange = { isActive.value = it })
            }

            HorizontalDivider()
            // 价格周期配置
            Text("价格周期配置", fontWeight = FontWeight.Bold, fontSize = 14.sp)
            // Price and quota inputs stay raw strings in this form, with no parsing or validation
            // here.
            Text(
                "填写价格（分）和配额，留空则不创建该周期。100元=10000分。",
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                style = MaterialTheme.typography.bodySmall
            )

            // Each cycle gets its own three state holders and setters. The monthly, quarterly and
            // yearly editors differ only in which holders they bind.
            PriceCycleEditor(
                label = "按月",
                price = monthlyPrice.value,
                onPriceChange = { monthlyPrice.value = it },
                aiMin = monthlyAiMin.value,
                onAiMinChange = { monthlyAiMin.value = it },
                imgCount = monthlyImgCount.value,
                onImgCountChange = { monthlyImgCount.value = it }
            )
            PriceCycleEditor(
                label = "按季",
                price = quarterlyPrice.value,
                onPriceChange = { quarterlyPrice.value = it },
                aiMin = quarterlyAiMin.value,
                onAiMinChange = { quarterlyAiMin.value = it },
                imgCount = quarterlyImgCount.value,
                onImgCountChange = { quarterlyImgCount.value = it }
            )
            PriceCycleEditor(
                label = "按年",
                price = yearlyPrice.value,
                onPriceChange = { yearlyPrice.value = it },
                aiMin = yearlyAiMin.value,
                onAiMinChange = { yearlyAiMin.value = it },
                imgCount = yearlyImgCount.value,
                onImgCountChange = { yearlyImgCount.value = it }
            )

            HorizontalDivider()
            // 功能点配置（分类折叠）
            Text("功能点配置", fontWeight = FontWeight.Bold, fontSize = 14.sp)
            Text(
                "勾选套餐包含的功能点。全功能套餐无需逐条勾选。",
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                style = MaterialTheme.typography.bodySmall
            )

            // 已选功能点摘要
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Counts every entry in featuresList, including any whose id is absent from
                // featureDict. It recomposes whenever the list changes.
                Text(
                    "已选 ${featuresList.size} 个功能点",
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 13.sp
                )
                // Only toggles whether the dictionary list is shown. The selection is unaffected.
                TextButton(onClick = { featuresExpanded.value = !featuresExpanded.value }) {
                    Text(if (featuresExpanded.value) "收起" else "展开")
                }
            }

            // 功能点字典折叠列表
            if (featuresExpanded.value) {
                // Maps category ids to display headings. An unknown id falls back to the raw id in
                // the header below.
                val categoryNames = mapOf(
                    "core" to "核心功能",
                    "tool" to "工具",
                    "edu" to "教育",
                    "premium" to "高级"
                )
                // groupBy keeps categories in first-appearance order and features in their
                // original order within each category, so headings follow featureDict order.
                val groups = featureDict.value.groupBy { it.category }
                groups.forEach { (categoryId, features) ->
                    Text(
                        categoryNames[categoryId] ?: categoryId,
                        modifier = Modifier.padding(top = 4.dp, bottom = 2.dp),
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // Selection is found by scanning featuresList for a matching id on each
                    // feature, so cost grows with the dictionary size times the selection size.
                    features.forEach { feat ->
                        val checked = featuresList.any { it["id"] == feat.id }
                        // Tapping anywhere on the row toggles the feature, just like the checkbox.
                        // The checked value is captured at composition; because featuresList is
                        // snapshot state, the change recomposes the row and recomputes it.
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .clickable {
                                    if (checked) {
                                        // removeAll drops every entry with this id, so duplicate
                                        // entries are cleared in one tap.
                                        featuresList.removeAll { it["id"] == feat.id }
                                    } else {
                                        // Both id and feature_code receive feat.id. This map must
                                        // stay identical to the one built in the checkbox handler
                                        // below.
                                        featuresList.add(
                                            mapOf(
                                                "id" to feat.id,
                                                "category_id" to feat.category,
                                                "feature_code" to feat.id,
                                                "feature_name" to feat.name,
                                                "feature_description" to feat.description
                                            )
                                        )
                                    }
                                }
                                .padding(vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Mirrors the row click but takes the new state from the checkbox
                            // rather than from the captured checked value.
                            Checkbox(
                                checked = checked,
                                onCheckedChange = { isChecked ->
                                    if (isChecked) {
                                        // Adds without a duplicate check. It relies on the
                                        // checkbox being unchecked, which means no entry with this
                                        // id exists.
                                        featuresList.add(
                                            mapOf(
                                                "id" to feat.id,
                                                "category_id" to feat.category,
                                                "feature_code" to feat.id,
                                                "feature_name" to feat.name,
                                                "feature_description" to feat.description
                                            )
                                        )
                                    } else {
                                        featuresList.removeAll { it["id"] == feat.id }
                                    }
                                }
                            )
                            // Takes the remaining width so the description badge is pushed to the
                            // end of the row.
                            Column(Modifier.weight(1f)) {
                                Text(feat.name, fontSize = 13.sp)
                                Text(
                                    feat.id,
                                    fontSize = 11.sp,
                                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                                )
                            }
                            // The badge is shown only for a non-empty description, so features
                            // without one get no empty box.
                            if (feat.description.isNotEmpty()) {
                                Surface(
                                    shape = RoundedCornerShape(4.dp),
                                    color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.5f)
                                ) {
                                    Text(
                                        feat.description,
                                        modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                                        fontSize = 10.sp
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // 已选功能点，点击移除
            if (featuresList.isNotEmpty()) {
                // FlowRow wraps chips onto new lines as needed and keeps 4dp between them
                // horizontally.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // Each chip removes by the position it had at composition. The removal
                    // recomposes the row, so the remaining chips get fresh indices. The label
                    // falls back to the id when feature_name is missing.
                    featuresList.forEachIndexed { index, feat ->
                        InputChip(
                            selected = true,
                            onClick = { featuresList.removeAt(index) },
                            label = { Text((feat["feature_name"] ?: feat["id"]).toString(), fontSize = 12.sp) },
                            trailingIcon = {
                                Icon(Icons.Default.Close, contentDescription = null, modifier = Modifier.size(16.dp))
                            }
                        )
                    }
                }
            }
        }
    }
}
