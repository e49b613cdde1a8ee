/*
 * Builds the body of a collapsible card as a Column holding a full-width clickable header Row and,
 * only while expanded is true, a divider plus visitPreparationSection. Clicking the header runs a
 * CollapsibleVisitPreparationToggle built over the same expanded MutableState. A change to
 * expanded therefore re-runs this lambda, which swaps the chevron icon and shows or hides the
 * body. hasContent chooses the title string and the header colors, and together with a non-blank
 * purpose it decides whether the purpose suffix appears. The d0 calls are paired with t(false) and
 * n_2.z calls in nested order, so adding or removing a branch must keep those pairs balanced.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.g8_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.raltero.app.viewmodel.SessionUiState
import com.raltero.app.viewmodel.SessionViewModel
import com.google.android.gms.internal.mlkit_vision_common.d9_2
import com.google.android.gms.internal.mlkit_vision_common.i9_2
import com.google.android.gms.internal.mlkit_vision_common.j9_2
import kotlin.jvm.internal.Lambda

/**
 * Card content of the collapsible visit preparation section: a clickable header row
 * and, when expanded, a divider followed by the preparation section.
 */
internal class CollapsibleVisitPreparationLambda1(private val uiState: SessionUiState, private val viewModel: SessionViewModel, private val expanded: MutableState<Boolean>, private val hasContent: Boolean) : Lambda<Unit>(3), (ColumnScope, Composer, Int) -> Unit {
    /**
     * The only state this lambda writes is expanded, through the toggle. It reads expanded twice
     * per pass: for the chevron at 132 and for the body at 141. uiState, viewModel and hasContent
     * are fixed for the lifetime of this lambda instance.
     */
    override fun invoke(cardScope: ColumnScope, composer: Composer, i: Int) {
        // When the flags masked with 81 equal exactly 16 and G() returns true, the body returns
        // right after W() and emits nothing. Any other flag value always runs the full layout
        // below.
        if ((i and 81) == 16) {
            val skipComposer: ComposerImpl = composer as ComposerImpl
            if (skipComposer.G()) {
                skipComposer.W()
                return
            }
        }
        val composerImpl: ComposerImpl = composer as ComposerImpl
        composerImpl.d0(-483455358)
        // The Column measure policy is built from l_2.c and b_2.q, and is attached to the node at
        // 51 along with the composition local map at 52.
        val columnMeasurePolicy = u_2.a(androidx.compose.foundation.layout.l_2.c, androidx.compose.ui.b_2.q, composerImpl)
        composerImpl.d0(-1323940314)
        val materialized: Int = composerImpl.P
        val compositionLocalMap = composerImpl.p()
        val constructor = androidx.compose.ui.node.g_2.b
        val materializerOf = androidx.compose.ui.layout.s_2.m(Modifier)
        // hasApplier is computed once and reused for both the Column check here and the nested Row
        // check at 79.
        val hasApplier = composerImpl.a_2 is Applier<*>
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(constructor)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, columnMeasurePolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(composerImpl, compositionLocalMap, androidx.compose.ui.node.g_2.e)
        val setResolvedIndex = androidx.compose.ui.node.g_2.g
        // n_2.u runs only when O is set or R() differs from P, which was captured at 37. When P is
        // unchanged outside that case, the call is skipped.
        if (composerImpl.O || composerImpl.R() != materialized) {
            androidx.camera.camera2.internal.n_2.u(materialized, composerImpl, materialized, setResolvedIndex)
        }
        androidx.camera.camera2.internal.n_2.v(0, materializerOf, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
        // The modifiers wrap in order: the fraction built with 1.0f, then clickable at 69, then
        // padding 12 and 8 at 71. Because padding comes after clickable, the padded space is also
        // part of the click area.
        val fraction = androidx.compose.foundation.layout.k1_2.e(Modifier, 1.0f)
        // The click handler toggling the expanded state is remembered across recompositions
        composerImpl.d0(-1615332555)
        // A CollapsibleVisitPreparationToggle is built and handed to p0 only when R() returns the
        // i_2.a sentinel. Otherwise the stored object is reused, so the cast at 67 depends on that
        // slot holding the toggle.
        var toggle = composerImpl.R()
        if (toggle == androidx.compose.runtime.i_2.a) {
            toggle = CollapsibleVisitPreparationToggle(expanded)
            composerImpl.p0(toggle)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = toggle as () -> Unit
        composerImpl.t(false)
        val clickable = androidx.compose.foundation.i_2.k(fraction, false, onClick, 7)
        // spacing (8) serves as the header's vertical padding at 71 and as the gap before the
        // purpose text at 124.
        val spacing = 8f
        val clickablePadded = androidx.compose.foundation.layout.b_2.v(clickable, 12f, spacing)
        val end = androidx.compose.ui.b_2.n
        composerImpl.d0(693286680)
        val rowMeasurePolicy = androidx.compose.foundation.layout.f1_2.a(androidx.compose.foundation.layout.l_2.a, end, composerImpl)
        composerImpl.d0(-1323940314)
        val rowMaterialized: Int = composerImpl.P
        val compositionLocalMap2 = composerImpl.p()
        val materializerOf2 = androidx.compose.ui.layout.s_2.m(clickablePadded)
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(constructor)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, rowMeasurePolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(composerImpl, compositionLocalMap2, androidx.compose.ui.node.g_2.e)
        if (composerImpl.O || composerImpl.R() != rowMaterialized) {
            androidx.camera.camera2.internal.n_2.u(rowMaterialized, composerImpl, rowMaterialized, setResolvedIndex)
        }
        androidx.camera.camera2.internal.n_2.v(0, materializerOf2, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
        // rowScope supplies the weighted modifiers for the purpose text at 128 and the spacer at
        // 131.
        val rowScope = androidx.compose.foundation.layout.h1_2.a_2
        val icon = d9_2.a()
        val iconSize = androidx.compose.foundation.layout.k1_2.p(Modifier, 16f)
        composerImpl.d0(1354385730)
        // With hasContent both the icon tint here and the title color at 114 come from
        // lightContentColor(). Without it, both use the s color read from the i1_2.a local, so the
        // two always change together.
        val iconTint: Long = if (hasContent) {
            lightContentColor()
        } else {
            (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).s
        }
        composerImpl.t(false)
        androidx.compose.material3.t3_2.b(icon, null, iconSize, iconTint, composerImpl, 432, 0)
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(Modifier, 6f), composerImpl)
        // The title is one of two fixed strings, selected by the same hasContent flag as the
        // colors.
        val string: String = if (hasContent) {
            "\u62dc\u8bbf\u51c6\u5907\uff08\u5df2\u586b\u5199\uff09"
        } else {
            "\u62dc\u8bbf\u51c6\u5907\uff08\u672a\u586b\u5199\uff09"
        }
        val l = g5.a.l(13)
        val d = FontWeight.d
        composerImpl.d0(1354386089)
        val lightSecondaryText: Long = if (hasContent) {
            lightContentColor()
        } else {
            (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).s
        }
        composerImpl.t(false)
        g8_2.b(string, null, lightSecondaryText, l, null, d, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131026)
        // The communication purpose is shown next to the title only when filled in
        composerImpl.d0(1354386202)
        // Both conditions must hold. A purpose made only of whitespace stays hidden even when
        // hasContent is true, and no extra 8-unit gap is added in that case.
        if (hasContent && uiState.communicationPurpose.isNotBlank()) {
            androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(Modifier, spacing), composerImpl)
            // The purpose is prefixed with a middle dot and a space, and drawn at size 12 in the s
            // color, whatever hasContent was.
            val purposeText = "\u00b7 " + uiState.communicationPurpose
            val purposeSize = g5.a.l(12)
            val purposeColor: Long = (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).s
            g8_2.b(purposeText, rowScope.a(Modifier, 1.0f, false), purposeColor, purposeSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composerImpl, 3072, 3120, 120816)
        }
        composerImpl.t(false)
        // The spacer takes its weighted modifier with true while the purpose text uses false. This
        // spacer sits between the title group and the chevron, so the chevron is always the last
        // child of the Row.
        androidx.compose.foundation.layout.b_2.e(rowScope.a(Modifier, 1.0f, true), composerImpl)
        // The chevron follows expanded, using i9_2 while expanded and j9_2 while collapsed, so
        // each click of the header flips it.
        val expandIcon = if (expanded.value) {
            i9_2.a()
        } else {
            j9_2.a()
        }
        val expandIconSize = androidx.compose.foundation.layout.k1_2.p(Modifier, 18f)
        androidx.compose.material3.t3_2.b(expandIcon, null, expandIconSize, (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).s, composerImpl, 432, 0)
        // This n_2.z call ends the header Row, with flags false, true, false, false. The call at
        // 145 uses false, false, true, false after the expanded body.
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
        composerImpl.d0(-1676112897)
        // The divider gets the scheme's B color passed through s_2.c with 0.3f.
        // visitPreparationSection receives the same uiState and viewModel plus flags 72, and
        // neither is built while collapsed.
        if (expanded.value) {
            androidx.compose.material3.j_2.o(0.0f, 0, 3, androidx.compose.ui.graphics.s_2.c((composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).B, 0.3f), composerImpl, null)
            visitPreparationSection(uiState, viewModel, composerImpl, 72)
        }
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, false, true, false)
        composerImpl.t(false)
    }
}
