/*
 * Draws one knowledge item inside a surface as a padded column node. It shows a heading and, when
 * the text is not blank, a shortened preview below it. As in the card body, the groups and the
 * node opened here are closed in reverse order at the end.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda

internal class PortraitScreenKnowledgeSectionCard1121(private val t: String, private val content: String) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // The body is skipped only when the flag test matches and the composer reports skipping.
        if ((i and 11) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // 10 dp horizontal and 7 dp vertical padding inside the surface, applied to the column
        // through the materializer.
        val modifier = Modifier.padding(horizontal = 10.dp, vertical = 7.dp)
        composer.startReplaceableGroup(-483455358)
        val columnMeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val compoundKeyHash = composer.compoundKeyHash
        val compositionLocalMap = composer.currentCompositionLocalMap
        val constructor = ComposeUiNode.Constructor
        val materializer = materializerOf(modifier)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // Creates the column node on first insertion, otherwise reuses it, before the Updater
        // calls set its policy and locals.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(compositionLocalMap, ComposeUiNode.SetCompositionLocalMap)
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
            composer.updateRememberedValue(compoundKeyHash)
            composer.apply(compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        materializer(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        // A blank title, such as one of only spaces, falls back to the fixed heading string; any
        // other title is shown unchanged.
        val heading = if (t.isBlank()) "知识要点" else t
        Text(heading, null, composer.consume(LocalColorScheme).onSurface, 13.sp, null, FontWeight.Normal, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
        // The optional preview sits in its own group, so adding or dropping it changes only this
        // group.
        composer.startReplaceableGroup(624329898)
        if (!content.isBlank()) {
            Spacer(Modifier.height(3.dp), composer, 0)
            // Preview is cut to 120 characters
            val preview = content.take(120) + (if (content.length > 120) "…" else "")
            Text(preview, null, composer.consume(LocalColorScheme).onSurfaceVariant, 12.sp, null, null, null, 0L, null, null, 17.sp, 0, false, 0, 0, null, null, composer, 3072, 6, 130034)
        }
        composer.endReplaceableGroup()
        // Closes the content group, then the node, then the two outer groups opened above.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
