/*
 * Draws a knowledge section card body inside a column scope. It is a padded column node holding a
 * header row (accent bar and title), a subtitle, and either a fixed empty-state message or up to
 * eight item surfaces. Each item surface gets its content from
 * PortraitScreenKnowledgeSectionCard1121, built from that item's title and text. The body opens
 * nested replaceable groups and two reusable layout nodes, and must close them in reverse order
 * before returning. The accent Long colors both the bar and the title.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda

internal class PortraitScreenKnowledgeSectionCard1(private val subtitle: String, private val items: List<Pair<String, String>>, private val accent: Long, private val title: String) : Lambda<Unit>(3), (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(columnScope: ColumnScope, composer: Composer, i: Int) {
        // When the flag test matches and the composer reports skipping, skipToGroupEnd keeps the
        // earlier output and nothing below runs.
        if ((i and 81) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The padding applies to the whole column through the materializer, so the header,
        // subtitle and items all sit 14 dp inside the card.
        val modifier = Modifier.padding(14.dp)

        // Column node holding the header row, the subtitle and the items
        composer.startReplaceableGroup(-483455358)
        val columnMeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val compoundKeyHash = composer.compoundKeyHash
        val compositionLocalMap = composer.currentCompositionLocalMap
        val constructor = ComposeUiNode.Constructor
        val materializer = materializerOf(modifier)
        val hasApplier = composer.applier is Applier<*>
        if (!hasApplier) {
            invalidApplier()
        }
        composer.startReusableNode()
        // A node is created only on first insertion; on recomposition useNode reuses the existing
        // one, which the Updater calls then modify.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(compositionLocalMap, ComposeUiNode.SetCompositionLocalMap)
        // The composite key hash is stored and applied only when inserting or when it differs from
        // the remembered value, so an unchanged hash causes no node update.
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
            composer.updateRememberedValue(compoundKeyHash)
            composer.apply(compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        // The modifier is materialized after the measure policy and locals are set, and before any
        // child is emitted.
        materializer(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)

        // Header row: accent bar and title
        val centerVertically = Alignment.CenterVertically
        composer.startReplaceableGroup(693286680)
        val rowMeasurePolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val rowCompoundKeyHash = composer.compoundKeyHash
        val rowCompositionLocalMap = composer.currentCompositionLocalMap
        val rowMaterializer = materializerOf(Modifier)
        if (!hasApplier) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(rowCompositionLocalMap, ComposeUiNode.SetCompositionLocalMap)
        if (composer.inserting || composer.rememberedValue() != rowCompoundKeyHash) {
            composer.updateRememberedValue(rowCompoundKeyHash)
            composer.apply(rowCompoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        rowMaterializer(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        // A 4 by 16 dp rounded bar in the accent color, then 8 dp of space before the title.
        Box(Modifier.width(4.dp).height(16.dp).background(accent, RoundedCornerShape(2.dp)), composer, 0)
        Spacer(Modifier.width(8.dp), composer, 0)
        Text(title, null, accent, 15.sp, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
        // Closes the row's content group, then its node, then its two outer groups, in reverse of
        // their opening order.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        Spacer(Modifier.height(2.dp), composer, 0)
        // The subtitle color is read from the current color scheme at composition time.
        Text(subtitle, null, composer.consume(LocalColorScheme).onSurfaceVariant, 11.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
        Spacer(Modifier.height(8.dp), composer, 0)
        // With an empty list a fixed message replaces the items. The two branches use different
        // group keys, so switching between them replaces that content.
        if (items.isEmpty()) {
            composer.startReplaceableGroup(674205671)
            Text("暂无内容。完成一次语音沟通或分享文档后，相关内容会自动沉淀到知识库。", null, composer.consume(LocalColorScheme).onSurfaceVariant, 12.sp, null, null, null, 0L, null, null, 18.sp, 0, false, 0, 0, null, null, composer, 3078, 6, 130034)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(674205939)
            // At most eight entries are shown
            for ((t, content) in items.take(8)) {
                val shape = RoundedCornerShape(8.dp)
                val color = Color.White.copy(alpha = 0.55f)
                Surface(Modifier.fillMaxWidth(1.0f), shape, color, 0L, 0.0f, 0.0f, null, composableLambda(composer, 662760152, true, PortraitScreenKnowledgeSectionCard1121(t, content)), composer, 12583302, 120)
                Spacer(Modifier.height(6.dp), composer, 0)
            }
            composer.endReplaceableGroup()
        }
        // Closes the column's content group, the column node and its two outer groups, mirroring
        // the three starts before the header row.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
