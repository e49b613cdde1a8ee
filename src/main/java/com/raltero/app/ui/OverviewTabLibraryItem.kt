/*
 * Emits a full-width row of three equal-weight growthQuickEntry entries, 我的知识库 (my knowledge
 * base), 个人知识库 (personal knowledge base) and 话术收藏 (saved scripts), using the same Composer-driven
 * row building as the other overview items. It switches no tabs: each entry receives one of the
 * three navigation callbacks held by the class.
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
import com.google.android.gms.internal.mlkit_vision_common.m7_2
import com.google.android.gms.internal.mlkit_vision_common.n9_2
import com.google.android.gms.internal.mlkit_vision_common.p_2

internal class OverviewTabLibraryItem(
    private val onNavigateToKnowledge: () -> Unit,
    private val onNavigateToPersonalKnowledge: () -> Unit,
    private val onNavigateToFavoriteScripts: () -> Unit
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // When the masked bits equal 16 and the composer is skipping, the row is left untouched.
        if ((changed and 81) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val rowModifier = Modifier.fillMaxWidth(1.0f)
        val horizontalArrangement = Arrangement.spacedBy(10.dp)
        // The three endReplaceableGroup calls and endNode at the bottom close these groups and the
        // node in reverse order.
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
        // Creates the row node only while inserting and reuses the existing one otherwise.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // Pushes the key hash to the node only when inserting or when it changed.
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
            composer.updateRememberedValue(compoundKeyHash)
            composer.apply(compoundKeyHash, setCompositeKeyHash)
        }
        // The full-width modifier is applied before the three children are emitted.
        materializer(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        val rowScope = RowScopeInstance
        // No remember group is needed here, because each callback is a constructor val passed as
        // it is, so every recomposition hands over the same instance.
        growthQuickEntry(p_2.c(), "我的知识库", "组织知识资产", Color(4293457385L), Color(4281236786L), with(rowScope) { Modifier.weight(1.0f, true) }, onNavigateToKnowledge, composer, 28080, 0)
        // Three entries of weight 1 with two 10 dp gaps: a 340 dp row leaves 320 dp, about 106.7
        // dp each.
        growthQuickEntry(m7_2.a(), "个人知识库", "私人知识沉淀", Color(4293454582L), Color(4281944491L), with(rowScope) { Modifier.weight(1.0f, true) }, onNavigateToPersonalKnowledge, composer, 28080, 0)
        growthQuickEntry(n9_2.a(), "话术收藏", "精选话术库", Color(4294962158L), Color(4291176488L), with(rowScope) { Modifier.weight(1.0f, true) }, onNavigateToFavoriteScripts, composer, 28080, 0)

        // Closes the content group, then the node, then the outer groups.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
