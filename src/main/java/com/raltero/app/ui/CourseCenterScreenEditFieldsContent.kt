/*
 * Lays out the edit dialog's title and description text fields in one column. Each field's value
 * comes from a shared MutableState, and its change callback is a remembered action that writes
 * back into that same state. Typing therefore flows from field to state to recomposition and back
 * to the field's value. The middle section follows the composer's node protocol in order: open the
 * groups, create or reuse the node, attach its policy and locals, then emit the children.
 */
package com.raltero.app.ui

import androidx.camera.camera2.internal.n_2
import androidx.compose.foundation.layout.k1_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.m5_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.j2_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.b_2
import androidx.compose.ui.layout.s_2
import androidx.compose.ui.node.g_2
import com.raltero.app.audiotuner.AudioTunerComposeUtil
import kotlin.jvm.internal.Lambda

/**
 * Column with the title and description fields of the course edit dialog.
 */
internal class CourseCenterScreenEditFieldsContent(
    private val editTitle: MutableState<String>,
    private val editDescription: MutableState<String>,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the whole column when the composer allows skipping and the changed mask passes
        // this check.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceableGroup(-483455358)
        val modifier = Modifier
        val measurePolicy = u_2.a(l_2.c, b_2.q, composer)
        composer.startReplaceableGroup(-1323940314)
        // Captured before the node is entered so they can be attached to it further down.
        val compositeKeyHash = composer.compositeKeyHash
        val localMap = composer.currentCompositionLocalMap
        val factory = g_2.b
        val skippableUpdate = s_2.m(modifier)
        if (composer.applier !is Applier<*>) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
        }

        // On first composition (inserting) a new node is made from the factory; on recomposition
        // the node already at this position is reused instead.
        composer.startReusableNode()
        if (composer.inserting)
            composer.createNode(factory)
        else
            composer.useNode()
        // These must come after createNode or useNode, since they apply to the node just entered.
        o_2.p(composer, measurePolicy, g_2.f)
        o_2.p(composer, localMap, g_2.e)
        val setCompositeKeyHash = g_2.g
        // The key hash is passed on only when inserting or when the remembered value differs from
        // the current compositeKeyHash, so unchanged recompositions skip that step.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            n_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        n_2.v(0, skippableUpdate, j2_2(composer), composer, 2058660585)

        // Reading editTitle.value during composition makes this lambda recompose whenever the
        // title changes.
        val titleValue = editTitle.value
        val fillModifier = k1_2.e(modifier, 1f)
        composer.startReplaceableGroup(-1486385320)
        // Remembered in its own replaceable group, so the same CourseCenterScreenTitleChangeAction
        // is reused across recompositions; it holds only the state object.
        var onTitleChange = composer.rememberedValue()
        if (onTitleChange === Composer.Empty) {
            onTitleChange = CourseCenterScreenTitleChangeAction(editTitle)
            composer.updateRememberedValue(onTitleChange)
        }
        composer.endReplaceableGroup()
        m5_2.b(
            titleValue, onTitleChange as (String) -> Unit, fillModifier, false, false, null,
            CourseCenterScreenSingletons.titleLabel, null, null, null, null, null, null,
            false, null, null, null, true, 0, 0, null, null, null,
            composer, 1573296, 12582912, 0, 8257464,
        )

        // The description value is obtained through AudioTunerComposeUtil from editDescription and
        // cast to String, whereas the title is read straight from its state.
        val descriptionValue = AudioTunerComposeUtil.layoutAndGetValueLg(modifier, 16, composer, editDescription) as String
        val descriptionModifier = k1_2.g(k1_2.e(modifier, 1f), 120)
        composer.startReplaceableGroup(-1486384936)
        // Same caching as the title callback, in a separate group with its own key, so each field
        // keeps its own remembered slot.
        var onDescriptionChange = composer.rememberedValue()
        if (onDescriptionChange === Composer.Empty) {
            onDescriptionChange = CourseCenterScreenDescriptionChangeAction(editDescription)
            composer.updateRememberedValue(onDescriptionChange)
        }
        composer.endReplaceableGroup()
        m5_2.b(
            descriptionValue, onDescriptionChange as (String) -> Unit, descriptionModifier, false, false, null,
            CourseCenterScreenSingletons.descriptionLabel, null, null, null, null, null, null,
            false, null, null, null, false, 5, 0, null, null, null,
            composer, 1573296, 100663296, 0, 8126392,
        )

        n_2.z(composer, false, true, false, false)
    }
}
