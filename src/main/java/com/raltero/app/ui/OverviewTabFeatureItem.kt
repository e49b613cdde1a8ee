/*
 * Emits one lazy-list item: a full-width row holding two equal-weight growthQuickEntry entries,
 * 知识图谱 (knowledge graph) and 最佳实践 (best practices), whose click lambdas call switchTab(1) and
 * switchTab(2). The invoke method builds the row layout node directly through the Composer, then
 * emits both entries inside it and closes everything in reverse order. The first entry's vector is
 * assembled from path commands only when p6_2.a_2 is null and is then stored there, so later
 * invocations read it back instead of rebuilding it.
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
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.p6_2
import com.google.android.gms.internal.mlkit_vision_common.p9_2

internal class OverviewTabFeatureItem(private val switchTab: (Int) -> Unit) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Masking with 81 and comparing to 16 lets the whole body be skipped while the composer is
        // skipping; for example changed = 16 gives 16 and can skip, while changed = 17 gives 17
        // and forces a full run.
        if ((changed and 81) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val rowModifier = Modifier.fillMaxWidth(1.0f)
        val horizontalArrangement = Arrangement.spacedBy(10.dp)
        // This is the outermost of three nested replaceable groups. The three endReplaceableGroup
        // calls and the endNode at the bottom must mirror these starts in reverse order, or the
        // composer's slot table falls out of step.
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
        // On first composition the composer is inserting, so a node is created from
        // ComposeUiNode.Constructor; on recomposition the existing node is reused and only
        // receives the updates below.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The hash lives in a remembered slot and is pushed to the node only when inserting or
        // when it differs from the stored value, so an unchanged hash causes no node update.
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
            composer.updateRememberedValue(compoundKeyHash)
            composer.apply(compoundKeyHash, setCompositeKeyHash)
        }
        // Applies rowModifier (full width) while this node is current, before any children are
        // emitted into it.
        materializer(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        val rowScope = RowScopeInstance
        // Icon is built once and cached
        var accountTreeIcon = p6_2.a_2
        if (accountTreeIcon == null) {
            // A 24 by 24 dp size over a 24 by 24 viewport maps path coordinates one to one onto
            // dp.
            val builder = ImageVector.Builder("Filled.AccountTree", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
            val fill = SolidColor(Color.Black)
            val pathBuilder = PathBuilder()
            pathBuilder.moveTo(22.0f, 11.0f)
            pathBuilder.verticalLineTo(3.0f)
            // Relative commands offset from the current point: after verticalLineTo(3) the pen is
            // at (22, 3), so -7 moves it to (15, 3).
            pathBuilder.horizontalLineToRelative(-7.0f)
            pathBuilder.verticalLineToRelative(3.0f)
            pathBuilder.horizontalLineTo(9.0f)
            pathBuilder.verticalLineTo(3.0f)
            pathBuilder.horizontalLineTo(2.0f)
            pathBuilder.verticalLineToRelative(8.0f)
            pathBuilder.horizontalLineToRelative(7.0f)
            pathBuilder.verticalLineTo(8.0f)
            pathBuilder.horizontalLineToRelative(2.0f)
            pathBuilder.verticalLineToRelative(10.0f)
            pathBuilder.horizontalLineToRelative(4.0f)
            pathBuilder.verticalLineToRelative(3.0f)
            pathBuilder.horizontalLineToRelative(7.0f)
            pathBuilder.verticalLineToRelative(-8.0f)
            pathBuilder.horizontalLineToRelative(-7.0f)
            pathBuilder.verticalLineToRelative(3.0f)
            pathBuilder.horizontalLineToRelative(-2.0f)
            pathBuilder.verticalLineTo(8.0f)
            pathBuilder.horizontalLineToRelative(2.0f)
            pathBuilder.verticalLineToRelative(3.0f)
            pathBuilder.close()
            // The closed outline becomes a single path filled black with the NonZero rule.
            builder.addPath(pathData = pathBuilder.nodes, pathFillType = PathFillType.NonZero, fill = fill)
            accountTreeIcon = builder.build()
            p6_2.a_2 = accountTreeIcon
        }
        val graphStart = Color(4293128957L)
        val graphEnd = Color(4279592384L)
        // Weight 1 with fill = true on both entries splits what remains after the 10 dp gap
        // equally: a 340 dp row leaves 330 dp, which gives 165 dp each.
        val graphModifier = with(rowScope) { Modifier.weight(1.0f, true) }
        composer.startReplaceableGroup(1508616466)
        // changed and rememberedValue each consume a slot of this group in this order, so their
        // order has to stay fixed.
        val graphChanged = composer.changed(switchTab)
        var graphClick = composer.rememberedValue()
        // The lambda is rebuilt only on first composition, when the slot holds Composer.Empty, or
        // when switchTab has changed; otherwise the remembered instance is passed again, so the
        // entry keeps receiving the same lambda.
        if (graphChanged || graphClick == Composer.Empty) {
            graphClick = { switchTab(1) }
            composer.updateRememberedValue(graphClick)
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        growthQuickEntry(accountTreeIcon, "知识图谱", "实体关系网络", graphStart, graphEnd, graphModifier, graphClick as () -> Unit, composer, 28080, 0)

        // Its result goes into the same argument position as the vector built above.
        val e3 = p9_2.b()
        val practiceStart = Color(4293457385L)
        val practiceEnd = Color(4281236786L)
        val practiceModifier = with(rowScope) { Modifier.weight(1.0f, true) }
        composer.startReplaceableGroup(1508616847)
        val practiceChanged = composer.changed(switchTab)
        var practiceClick = composer.rememberedValue()
        if (practiceChanged || practiceClick == Composer.Empty) {
            practiceClick = { switchTab(2) }
            composer.updateRememberedValue(practiceClick)
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        growthQuickEntry(e3, "最佳实践", "可复用经验", practiceStart, practiceEnd, practiceModifier, practiceClick as () -> Unit, composer, 28080, 0)

        // Closes group 2058660585, then the node, then the two outer groups.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
