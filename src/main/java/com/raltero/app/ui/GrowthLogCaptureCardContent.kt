/*
 * Draws the body of the growth log capture card: a column holding a header, capture-type chips
 * split over two rows, the subject and grade fields, camera and gallery buttons and, while
 * analysing, a progress row. Each column and row is emitted by hand through the Composer: open a
 * group, read the key hash and composition locals, create or reuse a node, then write its measure
 * policy, locals and key hash. A chip is selected when its key equals captureType, and each chip's
 * click handler is remembered so that it calls onTypeChange with that chip's key.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import kotlin.jvm.internal.Lambda

/**
 * captureType picks the selected chip and decides whether the subject field appears, analyzing
 * adds the progress row, and subjectCode and grade go to their fields as given.
 */
class GrowthLogCaptureCardContent(
    private val captureType: String,
    private val subjectCode: String,
    private val onSubjectChange: (String) -> Unit,
    private val grade: String,
    private val onGradeChange: (String) -> Unit,
    private val analyzing: Boolean,
    private val onTypeChange: (String) -> Unit,
    private val onTakePhoto: () -> Unit,
    private val onPickGallery: () -> Unit,
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(cardScope: ColumnScope, composer: Composer, changed: Int) {
        // Returning before any group or node is opened lets a skipped card keep its earlier nodes,
        // and none of the stored values are read.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Every child starts from this bare Modifier; only the outer column uses paddedModifier.
        val modifier = Modifier
        val paddedModifier = androidx.compose.foundation.layout.b_2.u(modifier, 14)
        // cardSpacing sets the column's arrangement and is also passed when the camera and gallery
        // row is built, so changing it moves both gaps.
        val cardSpacing = 10f
        val columnArrangement = androidx.compose.foundation.layout.l_2.i(cardSpacing)

        // Outer column of the card.
        composer.startReplaceableGroup(-483455358)
        val columnPolicy = androidx.compose.foundation.layout.u_2.a(columnArrangement, androidx.compose.ui.b_2.q, composer)
        composer.startReplaceableGroup(-1323940314)
        // For each node the key hash and locals are read before the node is created or reused, and
        // they are written into it right after.
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val nodeFactory = ComposeUiNode.Constructor
        val columnContent = androidx.compose.ui.layout.s_2.m(paddedModifier)
        // Computed once and checked again before every row node. When it is false, o_2.w is called
        // and a NullPointerException is thrown before that node starts.
        val validApplier = composer.applier is Applier<*>
        if (!validApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // On the first composition createNode builds a node from nodeFactory; on later ones
        // useNode reuses the node already at this position, so the column keeps its identity
        // across recompositions.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        // These setters are fetched once and reused by every row below.
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        androidx.compose.runtime.o_2.p(composer, columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        androidx.compose.runtime.o_2.p(composer, columnLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when the node is being inserted or when the remembered
        // value differs, so an unchanged node skips that write.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            androidx.camera.camera2.internal.n_2.u(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, columnContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
        // The header text comes first in the column, above both chip rows, and its string does not
        // depend on any input.
        androidx.compose.material3.g8_2.b(
            "\u8bb0\u5f55\u7c7b\u578b\uff08\u4e3a\u5b69\u5b50\u8bb0\u5f55\uff09", null, 0L, g5.a.l(13), null,
            androidx.compose.ui.text.font.s_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686,
            0, 131030
        )

        // Capture types are shown as chips in two rows: the first four, then the rest.
        val chipSpacing = 6f
        // Both chip rows build their arrangement from the same chipSpacing, so the chips in the
        // two rows are spaced alike.
        val firstRowArrangement = androidx.compose.foundation.layout.l_2.i(chipSpacing)
        composer.startReplaceableGroup(693286680)
        // rowAlignment is shared by both chip rows and the button row; only the progress row uses
        // b_2.n instead.
        val rowAlignment = androidx.compose.ui.b_2.k
        val firstRowPolicy = androidx.compose.foundation.layout.f1_2.a(firstRowArrangement, rowAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val firstRowKeyHash = composer.compoundKeyHash
        val firstRowLocals = composer.currentCompositionLocalMap
        val firstRowContent = androidx.compose.ui.layout.s_2.m(modifier)
        if (!validApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.o_2.p(composer, firstRowPolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(composer, firstRowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != firstRowKeyHash) {
            androidx.camera.camera2.internal.n_2.u(firstRowKeyHash, composer, firstRowKeyHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, firstRowContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
        composer.startReplaceableGroup(2136261432)
        // take(4) and drop(4) split one list with no overlap: six capture types give four chips
        // here and two in the second row, while three types give three chips here and an empty
        // second row.
        for ((key, label) in captureTypes.take(4)) {
            // Plain string equality decides selection, so at most one chip is selected when the
            // keys are distinct, and none is selected if captureType matches no key.
            val selected = captureType == key
            // The first-row and second-row loops use different group keys, so their remembered
            // handlers sit in separate slots.
            composer.startReplaceableGroup(-2073771687)
            // The handler is rebuilt only when onTypeChange is a different instance or the key
            // changed. Otherwise the remembered lambda is reused, so the chip receives the same
            // handler on each recomposition.
            val invalid = composer.changedInstance(onTypeChange) or composer.changed(key)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = { onTypeChange(key) }
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()
            // rememberedValue is typed Any?, so the handler is cast back to () -> Unit before it
            // reaches CaptureTypeChip.
            @Suppress("UNCHECKED_CAST")
            CaptureTypeChip(key, label, selected, onClick as () -> Unit, composer, 0)
        }
        androidx.camera.camera2.internal.n_2.z(composer, false, false, true, false)
        composer.endReplaceableGroup()

        val secondRowArrangement = androidx.compose.foundation.layout.l_2.i(chipSpacing)
        composer.startReplaceableGroup(693286680)
        val secondRowPolicy = androidx.compose.foundation.layout.f1_2.a(secondRowArrangement, rowAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val secondRowKeyHash = composer.compoundKeyHash
        val secondRowLocals = composer.currentCompositionLocalMap
        val secondRowContent = androidx.compose.ui.layout.s_2.m(modifier)
        if (!validApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.o_2.p(composer, secondRowPolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(composer, secondRowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != secondRowKeyHash) {
            androidx.camera.camera2.internal.n_2.u(secondRowKeyHash, composer, secondRowKeyHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, secondRowContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
        composer.startReplaceableGroup(2136261721)
        // With four or fewer capture types this loop runs zero times, but the second row node is
        // still emitted.
        for ((key, label) in captureTypes.drop(4)) {
            val selected = captureType == key
            composer.startReplaceableGroup(-2073771398)
            val invalid = composer.changedInstance(onTypeChange) or composer.changed(key)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = { onTypeChange(key) }
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            CaptureTypeChip(key, label, selected, onClick as () -> Unit, composer, 0)
        }
        androidx.camera.camera2.internal.n_2.z(composer, false, false, true, false)
        composer.endReplaceableGroup()

        // The subject field only applies to homework and exam records.
        composer.startReplaceableGroup(2136261906)
        // For any other captureType only the grade field follows. The replaceable group around
        // this branch keeps later slots in place when the subject field appears or disappears.
        if (captureType == "homework" || captureType == "exam") {
            androidx.compose.material3.m5_2.b(
                subjectCode, onSubjectChange, androidx.compose.foundation.layout.k1_2.e(modifier, 1f), false, false,
                fieldTextStyle(composer), StudentGrowthSingletons.subjectLabel, null, null, null, null, null, null, false,
                null, null, null, true, 0, 0, null, null, null, composer, 1573248, 12582912, 0, 8257432
            )
        }
        composer.endReplaceableGroup()
        // The grade field is drawn for every capture type; its label comes from
        // StudentGrowthSingletons.gradeLabel and its changes go to onGradeChange.
        androidx.compose.material3.m5_2.b(
            grade, onGradeChange, androidx.compose.foundation.layout.k1_2.e(modifier, 1f), false, false,
            fieldTextStyle(composer), StudentGrowthSingletons.gradeLabel, null, null, null, null, null, null, false, null,
            null, null, true, 0, 0, null, null, null, composer, 1573248, 12582912, 0, 8257432
        )

        // Camera and gallery buttons share the row width.
        val buttonRowPolicy = androidx.compose.material3.b2_2.e(cardSpacing, composer, 693286680, rowAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val buttonRowKeyHash = composer.compoundKeyHash
        val buttonRowLocals = composer.currentCompositionLocalMap
        val buttonRowContent = androidx.compose.ui.layout.s_2.m(modifier)
        if (!validApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.o_2.p(composer, buttonRowPolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(composer, buttonRowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != buttonRowKeyHash) {
            androidx.camera.camera2.internal.n_2.u(buttonRowKeyHash, composer, buttonRowKeyHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, buttonRowContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
        // One rowScope value supplies the modifier for both buttons below.
        val rowScope = androidx.compose.foundation.layout.h1_2.a_2
        // The camera and gallery buttons get the same rowScope.a(modifier, 1f, true) modifier.
        // Only the camera button also receives colours built from wordColor.
        androidx.compose.material3.j_2.c(
            onTakePhoto, rowScope.a(modifier, 1f, true), false, null,
            androidx.compose.material3.k0_2.b(wordColor(), 0L, 0L, composer, 14), null, null, null, null,
            StudentGrowthSingletons.takePhotoContent, composer, 805306368, 492
        )
        androidx.compose.material3.j_2.u(
            onPickGallery, rowScope.a(modifier, 1f, true), false, null, null, null, null, null, null,
            StudentGrowthSingletons.pickGalleryContent, composer, 805306368, 508
        )
        androidx.camera.camera2.internal.n_2.z(composer, false, true, false, false)

        // Progress row while the photo is being analysed.
        composer.startReplaceableGroup(-1937346910)
        // The progress row lives in its own replaceable group, so turning analyzing on or off does
        // not shift the slots of whatever follows.
        if (analyzing) {
            val centerVertically = androidx.compose.ui.b_2.n
            composer.startReplaceableGroup(693286680)
            val progressRowPolicy = androidx.compose.foundation.layout.f1_2.a(
                androidx.compose.foundation.layout.l_2.a,
                centerVertically, composer
            )
            composer.startReplaceableGroup(-1323940314)
            val progressRowKeyHash = composer.compoundKeyHash
            val progressRowLocals = composer.currentCompositionLocalMap
            val progressRowContent = androidx.compose.ui.layout.s_2.m(modifier)
            if (!validApplier) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.o_2.p(composer, progressRowPolicy, setMeasurePolicy)
            androidx.compose.runtime.o_2.p(composer, progressRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != progressRowKeyHash) {
                androidx.camera.camera2.internal.n_2.u(progressRowKeyHash, composer, progressRowKeyHash, setKeyHash)
            }
            androidx.camera.camera2.internal.n_2.v(0, progressRowContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            androidx.compose.material3.p5_2.c(
                2, 0, 390, 26, 0L, 0L, composer,
                androidx.compose.foundation.layout.k1_2.p(modifier, 16)
            )
            val progressFontSize = androidx.media3.common.z0_2.e(modifier, 8, composer, 12)
            androidx.compose.material3.g8_2.b(
                "AI \u89e3\u8bfb\u4e2d\u2026", null, wordColor(), progressFontSize, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 3078, 0, 131058
            )
            androidx.camera.camera2.internal.n_2.z(composer, false, true, false, false)
        }
        // This is reached whether or not analyzing is set, so when the progress row is present it
        // is the last child of the column.
        androidx.camera.camera2.internal.n_2.z(composer, false, false, true, false)
        composer.endReplaceableGroup()
    }
}
