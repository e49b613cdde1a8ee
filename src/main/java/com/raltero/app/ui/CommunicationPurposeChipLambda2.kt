/*
 * Builds the contents of the communication purpose chip as a single padded Row. The Row holds, in
 * this order: an icon, a fixed label, a dot separator, the purpose text taking the remaining
 * width, an 8-unit gap, and a badge whose content is
 * SessionScreenComposables.sessionScreenLambda71. The icon and label use lightContentColor(),
 * while the purpose uses the theme's q color. gap (6) is reused for the vertical padding and for
 * the two spacers around the label, so changing it shifts all three.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.g8_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.google.android.gms.internal.mlkit_vision_common.u8_2
import kotlin.jvm.internal.Lambda

/** Row content of the communication purpose chip: icon, label, purpose text and a trailing badge. */
internal class CommunicationPurposeChipLambda2(private val purpose: String) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // When the flags masked with 11 equal exactly 2 and G() returns true, the body returns
        // right after W() and emits nothing. Otherwise the whole Row is emitted.
        if ((i and 11) == 2) {
            val skipComposer: ComposerImpl = composer as ComposerImpl
            if (skipComposer.G()) {
                skipComposer.W()
                return
            }
        }
        val gap: Float = 6f
        val padding = androidx.compose.foundation.layout.b_2.v(Modifier, 12f, gap)
        val verticalAlignment = androidx.compose.ui.b_2.n
        val composerImpl: ComposerImpl = composer as ComposerImpl
        composerImpl.d0(693286680)
        val rowMeasurePolicy = androidx.compose.foundation.layout.f1_2.a(androidx.compose.foundation.layout.l_2.a, verticalAlignment, composerImpl)
        composerImpl.d0(-1323940314)
        val materialized: Int = composerImpl.P
        val compositionLocalMap = composerImpl.p()
        val constructor = androidx.compose.ui.node.g_2.b
        val materializerOf = androidx.compose.ui.layout.s_2.m(padding)
        // If a_2 is not an Applier, o_2.w() is called before any node work.
        if (composerImpl.a_2 !is Applier<*>) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(constructor)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, rowMeasurePolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(composerImpl, compositionLocalMap, androidx.compose.ui.node.g_2.e)
        val setResolvedIndex = androidx.compose.ui.node.g_2.g
        if (composerImpl.O || composerImpl.R() != materialized) {
            androidx.camera.camera2.internal.n_2.u(materialized, composerImpl, materialized, setResolvedIndex)
        }
        // Unlike the collapsible header, the materializer is invoked directly with flag 0, and d0
        // with 2058660585 follows as a separate call.
        materializerOf.invoke(androidx.compose.runtime.j2_2(composerImpl), composerImpl, 0)
        composerImpl.d0(2058660585)
        // The 14-unit icon from u8_2 is tinted with lightContentColor(), matching the label color
        // set at 230.
        androidx.compose.material3.t3_2.b(u8_2.a(), null, androidx.compose.foundation.layout.k1_2.p(Modifier, 14f), lightContentColor(), composerImpl, 432, 0)
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(Modifier, gap), composerImpl)
        val weight: FontWeight = FontWeight.d
        val labelSize = g5.a.l(12)
        val labelColor = lightContentColor()
        g8_2.b("\u6c9f\u901a\u76ee\u7684", null, labelColor, labelSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199686, 0, 131026)
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(Modifier, gap), composerImpl)
        // The dot separator uses the fixed s_2.d color rather than a theme color, so it does not
        // follow the scheme.
        g8_2.b("\u00b7", null, androidx.compose.ui.graphics.s_2.d, g5.a.l(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3462, 0, 131058)
        // purposeSize comes from z0_2.e with 4f and flag 12, unlike the label, whose size comes
        // from g5.a.l(12).
        val purposeSize = androidx.media3.common.z0_2.e(Modifier, 4f, composerImpl, 12)
        val purposeColor: Long = (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).q
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString())
        }
        // The purpose text is wrapped in a LayoutWeightElement with weight 1.0 clamped by e6_2.g
        // to at most Float.MAX_VALUE, and false. It is passed the arguments 2 and 1 in the same
        // positions as the purpose suffix in the collapsible header.
        g8_2.b(purpose, LayoutWeightElement(com.google.android.gms.internal.mlkit_vision_common.e6_2.g(1.0f, Float.MAX_VALUE), false), purposeColor, purposeSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composerImpl, 3072, 3120, 120816)
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(Modifier, 8f), composerImpl)
        // The badge background is the fixed color built from this packed value, independent of the
        // theme.
        val badgeColor = androidx.compose.ui.graphics.z_2.d(4294959234L)
        // The badge is given a shape from f0.g_2.a(10) and draws
        // SessionScreenComposables.sessionScreenLambda71 as its content.
        androidx.compose.material3.i7_2.a(null, f0.g_2.a(10), badgeColor, 0L, 0.0f, 0.0f, null, SessionScreenComposables.sessionScreenLambda71, composerImpl, 12583296, 121)
        // This n_2.z call ends the Row, with the same argument pattern as the header Row ending in
        // the collapsible card.
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
    }
}
