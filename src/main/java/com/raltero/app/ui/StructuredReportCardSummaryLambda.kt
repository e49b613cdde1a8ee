/*
 * Builds the body of the summary card: a padded column with a title row (icon, gap, title text),
 * followed by the summary string. Its composer calls follow the same sequence as the skills card.
 * Unlike the skills card, the icon tint depends on isDark, and both texts take their colour from
 * the captured summaryTextColor rather than from the colour scheme.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.internal.Lambda

// Card content: a row with icon and "overall evaluation" title, followed by the summary text.
internal class StructuredReportCardSummaryLambda(
    private val summary: String,
    private val summaryTextColor: Long,
    private val isDark: Boolean
) : Lambda<Unit>(3), (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(card: ColumnScope, composer: Composer, changed: Int) {
        // This is the same skip test as the skills card. Only when the masked bits equal 16 and
        // G() returns true does it call W() and return early.
        if ((changed and 81) == 16) {
            val composer2 = composer as ComposerImpl
            if (composer2.G()) {
                composer2.W()
                return
            }
        }
        val modifier = androidx.compose.foundation.layout.b_2.u(Modifier, 14f)
        val composer3 = composer as ComposerImpl
        composer3.d0(-483455358)
        val measurePolicy = u_2.a(androidx.compose.foundation.layout.l_2.c, androidx.compose.ui.b_2.q, composer3)
        composer3.d0(-1323940314)
        val compoundKey = composer3.P
        val localMap = composer3.p()
        val factory = androidx.compose.ui.node.g_2.b
        val materializerOf = androidx.compose.ui.layout.s_2.m(modifier)
        // The result of this check is computed once and reused before the row. A non-d_2 applier
        // leads to o_2.w() and then a NullPointerException.
        val validApplier = composer3.a_2 is androidx.compose.runtime.d_2
        if (!validApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composer3.g0()
        if (composer3.O) {
            composer3.o(factory)
        } else {
            composer3.s0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.o_2.p(composer3, measurePolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.o_2.p(composer3, localMap, setLocalMap)
        val setCompoundKey = androidx.compose.ui.node.g_2.g
        // The compound key is rewritten only when O is set or R() differs from the value read from
        // P earlier.
        if (composer3.O || composer3.R() != compoundKey) {
            androidx.camera.camera2.internal.n_2.u(compoundKey, composer3, compoundKey, setCompoundKey)
        }
        androidx.camera.camera2.internal.n_2.v(0, materializerOf, androidx.compose.runtime.j2_2(composer3), composer3, 2058660585)
        val rowAlignment = androidx.compose.ui.b_2.n
        composer3.d0(693286680)
        val measurePolicy2 = androidx.compose.foundation.layout.f1_2.a(androidx.compose.foundation.layout.l_2.a, rowAlignment, composer3)
        composer3.d0(-1323940314)
        val compoundKey2 = composer3.P
        val localMap2 = composer3.p()
        val materializerOf2 = androidx.compose.ui.layout.s_2.m(Modifier)
        if (!validApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composer3.g0()
        if (composer3.O) {
            composer3.o(factory)
        } else {
            composer3.s0()
        }
        androidx.compose.runtime.o_2.p(composer3, measurePolicy2, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(composer3, localMap2, setLocalMap)
        if (composer3.O || composer3.R() != compoundKey2) {
            androidx.camera.camera2.internal.n_2.u(compoundKey2, composer3, compoundKey2, setCompoundKey)
        }
        materializerOf2.invoke(androidx.compose.runtime.j2_2(composer3), composer3, 0)
        composer3.d0(2058660585)
        val icon = com.google.android.gms.internal.mlkit_vision_common.f7_2.a()
        // The tint choice sits between d0(479992258) and t(false), so both isDark branches pass
        // through the same pair of calls.
        composer3.d0(479992258)
        // In dark mode the tint is field a of the g1_2 from composition local i1_2.a; otherwise it
        // is ThemeColors.accentColor().
        val iconTint = if (isDark) {
            (composer3.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).a
        } else {
            ThemeColors.accentColor()
        }
        composer3.t(false)
        androidx.compose.material3.t3_2.b(icon, null, androidx.compose.foundation.layout.k1_2.p(Modifier, 16f), iconTint, composer3, 432, 0)
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(Modifier, 4f), composer3)
        val titleWeight = FontWeight.f
        // The title uses summaryTextColor unchanged, at size l(14) with weight FontWeight.f.
        TextKt.b("\u603b\u4f53\u8bc4\u4ef7", null, summaryTextColor, g5.a.l(14), null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 199686, 0, 131026)
        androidx.camera.camera2.internal.n_2.z(composer3, false, true, false, false)
        // The gap between the title row and the text is 6f here, compared with 10f in the skills
        // card.
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(Modifier, 6f), composer3)
        // The body colour is derived by s_2.c from summaryTextColor and 0.95f. g5.a.l(22) is
        // passed in addition to the l(14) size that both texts share.
        TextKt.b(summary, null, androidx.compose.ui.graphics.s_2.c(summaryTextColor, 0.95f), g5.a.l(14), null, null, null, 0L, null, null, g5.a.l(22), 0, false, 0, 0, null, null, composer3, 3072, 6, 130034)
        // A single n_2.z call ends this body; unlike the skills card, no separate t(false) follows
        // it.
        androidx.camera.camera2.internal.n_2.z(composer3, false, true, false, false)
    }
}
