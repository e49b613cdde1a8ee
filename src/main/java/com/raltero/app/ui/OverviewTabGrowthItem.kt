/*
 * Emits a full-width row of two equal-weight growthQuickEntry entries, 成就系统 (achievement system)
 * and 成长跟踪 (growth tracking), using the same Composer-driven row building as the other overview
 * items. Each click argument is a remembered SwitchTabAction3 or SwitchTabAction4 that wraps the
 * constructor's switchTab, so invoking them calls switchTab(3) or switchTab(4). The values from
 * e9_2.a() and w7_2.b() are fetched again on every run that is not skipped.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.e9_2
import com.google.android.gms.internal.mlkit_vision_common.w7_2

internal class OverviewTabGrowthItem(private val switchTab: (Int) -> Unit) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // When the masked bits equal 16 and the composer is skipping, nothing is re-emitted and
        // the previous row stays as it was.
        if ((changed and 81) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val rowModifier = Modifier.fillMaxWidth(1.0f)
        val horizontalArrangement = Arrangement.spacedBy(10.dp)
        // Group keys are fixed integers. If one is changed, the composer treats the content as
        // different and rebuilds it instead of updating it.
        composer.startReplaceableGroup(693286680)
        val measurePolicy = rowMeasurePolicy(horizontalArrangement, androidx.compose.ui.b_2.k, composer)
        // Row layout node
        composer.startReplaceableGroup(-1323940314)
        val compoundKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val constructor = ComposeUiNode.Constructor
        val materializer = modifierMaterializerOf(rowModifier)
        if (composer.applier !is Applier<*>) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
        }
        composer.startReusableNode()
        // A node is created only while inserting; otherwise the node from the previous composition
        // is reused.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is applied to the node only on insert or when it differs from the
        // remembered value.
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
            composer.updateRememberedValue(compoundKeyHash)
            composer.apply(compoundKeyHash, setCompositeKeyHash)
        }
        materializer(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        val rowScope = RowScopeInstance
        val e2 = e9_2.a()
        val achievementStart = Color(4294965473L)
        val achievementEnd = Color(4294278935L)
        // Both entries carry weight 1, so each gets half of the width left after the single 10 dp
        // gap.
        val achievementModifier = with(rowScope) { Modifier.weight(1.0f, true) }
        composer.startReplaceableGroup(1508617416)
        val achievementChanged = composer.changed(switchTab)
        var achievementClick = composer.rememberedValue()
        // A new SwitchTabAction3 is stored only on first composition or when switchTab changed;
        // otherwise the remembered instance is handed to the entry, which keeps the argument
        // identical across recompositions.
        if (achievementChanged || achievementClick == Composer.Empty) {
            achievementClick = SwitchTabAction3(switchTab)
            composer.updateRememberedValue(achievementClick)
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        growthQuickEntry(e2, "成就系统", "成长里程碑", achievementStart, achievementEnd, achievementModifier, achievementClick as () -> Unit, composer, 28080, 0)

        val e3 = w7_2.b()
        val trackingStart = Color(4294174197L)
        val trackingEnd = Color(4286259106L)
        val trackingModifier = with(rowScope) { Modifier.weight(1.0f, true) }
        composer.startReplaceableGroup(1508617789)
        val trackingChanged = composer.changed(switchTab)
        var trackingClick = composer.rememberedValue()
        if (trackingChanged || trackingClick == Composer.Empty) {
            // The same remember rule applies here, producing a SwitchTabAction4, which calls
            // switchTab(4).
            trackingClick = SwitchTabAction4(switchTab)
            composer.updateRememberedValue(trackingClick)
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        growthQuickEntry(e3, "成长跟踪", "能力曲线", trackingStart, trackingEnd, trackingModifier, trackingClick as () -> Unit, composer, 28080, 0)

        // Ends the content group, the row node and the two outer groups, in the reverse of their
        // start order.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
