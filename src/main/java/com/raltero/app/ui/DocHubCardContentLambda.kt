/*
 * Draws the body of a document-hub card: a row holding a rounded icon box and, beside it, a
 * weighted column with the title over the description. The class is a function object called with
 * a scope, a composer and a change mask, and it reads only its five constructor values. Row, box
 * and column are each opened by the same sequence of composer calls and closed in reverse order:
 * the box right after its icon, and the column and row together at the end.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.material3.g8_2
import androidx.compose.material3.v8_2
import androidx.compose.material3.x8_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

private class DocHubCardContentLambda(private val iconBackground: Long, private val icon: ImageVector, private val title: String, private val iconTint: Long, private val description: String) :
    (v_2, Composer, Int) -> Unit {
    override fun invoke(
        cardScope: v_2,
        composer: Composer,
        changed: Int,
    ) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16) {
            // Both conditions are needed for the early return: a mask of 16 gives 16 under 0x51,
            // but 17 gives 17 and always goes on to full drawing.
            val skippingComposer = composer as androidx.compose.runtime.n_2
            if (skippingComposer.G()) {
                skippingComposer.W()
                return
            }
        }
        val modifier = androidx.compose.ui.m_2.a
        val fillWidth = androidx.compose.foundation.layout.k1_2.e(modifier, 1.0f)
        // contentPadding is used twice, once for the row's padding and once for the gap between
        // the icon box and the text column.
        val contentPadding = Spacing.medium
        val rowModifier = androidx.compose.foundation.layout.b_2.u(fillWidth, contentPadding)
        val verticalAlignment = androidx.compose.ui.b_2.n
        val composerImpl = composer as androidx.compose.runtime.n_2

        // Row
        composerImpl.d0(693286680)
        val rowPolicy = androidx.compose.foundation.layout.f1_2.a(androidx.compose.foundation.layout.l_2.a, verticalAlignment, composerImpl)
        composerImpl.d0(-1323940314)
        val rowHash = composerImpl.P
        val rowLocals = composerImpl.p()
        val factory = androidx.compose.ui.node.g_2.b
        val rowContent = androidx.compose.ui.layout.s_2.m(rowModifier)
        // Computed once and reused by the box and column checks; when false, each check throws
        // NullPointerException before that node starts.
        val hasValidApplier = composerImpl.a_2 is androidx.compose.runtime.d_2
        if (!hasValidApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(factory)
        } else {
            composerImpl.s0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.o_2.p(composerImpl, rowPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.o_2.p(composerImpl, rowLocals, setLocals)
        val setHash = androidx.compose.ui.node.g_2.g
        // The hash setter runs only when O is true or R() differs from the hash read above.
        if (composerImpl.O || composerImpl.R() != rowHash) {
            androidx.camera.camera2.internal.n_2.u(rowHash, composerImpl, rowHash, setHash)
        }
        // Opens the row content; each of the three n_2.v openings is matched by one n_2.z call
        // with false, true, false, false.
        androidx.camera.camera2.internal.n_2.v(0, rowContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)

        // Icon box
        val iconBoxSize = androidx.compose.foundation.layout.k1_2.p(modifier, 52)
        // The chain applies the 52 value, then g_2.b with a shape from CornerRadius.medium, then
        // iconBackground.
        val iconBoxModifier = androidx.compose.foundation.i_2.f(androidx.compose.ui.draw.g_2.b(
                iconBoxSize,
                f0.g_2.a(CornerRadius.medium)
            ), iconBackground, androidx.compose.ui.graphics.z_2.a_2
        )
        val boxContentAlign = androidx.compose.ui.b_2.e
        composerImpl.d0(733328855)
        val boxPolicy = androidx.compose.foundation.layout.o_2.c(boxContentAlign, false, composerImpl)
        composerImpl.d0(-1323940314)
        val boxHash = composerImpl.P
        val boxLocals = composerImpl.p()
        val boxContent = androidx.compose.ui.layout.s_2.m(iconBoxModifier)
        if (!hasValidApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(factory)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, boxPolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(composerImpl, boxLocals, setLocals)
        if (composerImpl.O || composerImpl.R() != boxHash) {
            androidx.camera.camera2.internal.n_2.u(boxHash, composerImpl, boxHash, setHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, boxContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
        // The icon gets the title string as its second argument, a modifier built from 28, and
        // iconTint.
        androidx.compose.material3.t3_2.b(icon, title, androidx.compose.foundation.layout.k1_2.p(modifier, 28), iconTint, composerImpl, 384, 0)
        // Closes the icon box so that the gap and the text column become its siblings in the row.
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(modifier, contentPadding), composerImpl)

        // Text column
        if (!(1.0f > 0.0)) {
            // The weight must be greater than zero, else IllegalArgumentException is thrown with a
            // message from concatFloat; 1.0f passes.
            val message = com.raltero.app.util.StringSteps.concatFloat("invalid weight ", 1.0f, "; must be greater than zero")
            throw IllegalArgumentException(message.toString())
        }
        // The weight makes the text column take the row width left over after the icon box and the
        // gap.
        val layoutWeightElement = LayoutWeightElement(com.google.android.gms.internal.mlkit_vision_common.e6_2.g(1.0f, Float.MAX_VALUE), true)
        composerImpl.d0(-483455358)
        val columnPolicy = u_2.a(androidx.compose.foundation.layout.l_2.c, androidx.compose.ui.b_2.q, composerImpl)
        composerImpl.d0(-1323940314)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.p()
        val columnContent = androidx.compose.ui.layout.s_2.m(layoutWeightElement)
        if (!hasValidApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(factory)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, columnPolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(composerImpl, columnLocals, setLocals)
        if (composerImpl.O || composerImpl.R() != columnHash) {
            androidx.camera.camera2.internal.n_2.u(columnHash, composerImpl, columnHash, setHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, columnContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
        val typographyLocal = x8_2.a
        // Title style is field h of the typography value; the cast throws ClassCastException if
        // the value read is not a v8_2.
        val titleStyle = (composerImpl.m(typographyLocal) as v8_2).h
        val titleWeight = androidx.compose.ui.text.font.s_2.e
        val colorSchemeLocal = androidx.compose.material3.i1_2.a
        // Title colour is scheme field q, used with titleWeight; the description uses field s.
        g8_2.b(title, null, (composerImpl.m(colorSchemeLocal) as androidx.compose.material3.g1_2).q, 0L, null, titleWeight, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, titleStyle, composerImpl, 196608, 0, 65498)

        // Description style is field l of what spacedConsume returns for the bare modifier, 4, the
        // composer and the typography local.
        val descriptionStyle = (com.raltero.app.audiotuner.LayoutHelpers.spacedConsume(modifier, 4, composerImpl, typographyLocal) as v8_2).l
        g8_2.b(description, null, (composerImpl.m(colorSchemeLocal) as androidx.compose.material3.g1_2).s, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, descriptionStyle, composerImpl, 0, 0, 65530)

        // The first closing ends the text column and the second ends the outer row.
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
    }
}
