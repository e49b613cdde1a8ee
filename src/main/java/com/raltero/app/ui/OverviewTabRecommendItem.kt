/*
 * Emits a full-width row with one growthQuickEntry entry, 为你推荐 (recommended for you), next to an
 * empty slot of the same weight, using the same Composer-driven row building as the other overview
 * items. The entry's click argument is a remembered SwitchTabAction5, which calls switchTab(5).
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
import com.google.android.gms.internal.mlkit_vision_common.a7_2

internal class OverviewTabRecommendItem(private val switchTab: (Int) -> Unit) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // When the masked bits equal 16 and the composer is skipping, the row is left as
        // previously emitted.
        if ((changed and 81) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val rowModifier = Modifier.fillMaxWidth(1.0f)
        val horizontalArrangement = Arrangement.spacedBy(10.dp)
        // The group keys are fixed integers and must match the reverse-order ends at the bottom.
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
        // Creates the row node on insert and reuses it on recomposition.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // Updates the node's key hash only when inserting or when the remembered hash differs.
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
            composer.updateRememberedValue(compoundKeyHash)
            composer.apply(compoundKeyHash, setCompositeKeyHash)
        }
        // Applies the full-width modifier before the entry and the empty slot are emitted.
        materializer(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        val rowScope = RowScopeInstance
        val e2 = a7_2.b()
        val recommendStart = Color(4294962158L)
        val recommendEnd = Color(4291176488L)
        // The entry and the empty slot each take weight 1, so in a 340 dp row the 10 dp gap leaves
        // 330 dp and the entry gets 165 dp.
        val recommendModifier = with(rowScope) { Modifier.weight(1.0f, true) }
        composer.startReplaceableGroup(1508618356)
        val recommendChanged = composer.changed(switchTab)
        var recommendClick = composer.rememberedValue()
        // A SwitchTabAction5 is created and stored only on first composition or when switchTab
        // changed; otherwise the remembered one is reused.
        if (recommendChanged || recommendClick == Composer.Empty) {
            recommendClick = SwitchTabAction5(switchTab)
            composer.updateRememberedValue(recommendClick)
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        growthQuickEntry(e2, "为你推荐", "个性化路径", recommendStart, recommendEnd, recommendModifier, recommendClick as () -> Unit, composer, 28080, 0)

        // Empty weighted slot keeps the single card at half width
        androidx.compose.foundation.layout.b_2.e(with(rowScope) { Modifier.weight(1.0f, true) }, composer)
        // Closes the content group after both children, then the node and the two outer groups.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
