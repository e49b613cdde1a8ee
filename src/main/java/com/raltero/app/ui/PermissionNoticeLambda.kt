/*
 * Composable notice row with a tinted warning icon, a spacer, a column holding a title and a hint,
 * and a button that launches ManageFilesSettingsLambda(context). The row and the column are each
 * emitted as layout nodes by hand, following the same sequence. Each computes a measure policy,
 * checks the applier, and calls o with nodeFactory or s0 depending on O. Each then applies the
 * measure policy, local map and key hash setters before running its content. The values
 * nodeFactory, the three setters, modifier, localColorScheme and hasApplier are obtained once for
 * the row and reused for the column.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.material3.g8_2

internal class PermissionNoticeLambda(
    private val context: Context,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when the inputs are unchanged
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        val modifier = androidx.compose.ui.m_2.a
        val rowModifier = androidx.compose.foundation.layout.b_2.u(modifier, 10)
        val verticalAlignment = androidx.compose.ui.b_2.n
        val composerImpl = composer as androidx.compose.runtime.n_2

        // Row: icon, texts and settings button
        composerImpl.d0(693286680)
        val rowMeasurePolicy = androidx.compose.foundation.layout.f1_2.a(androidx.compose.foundation.layout.l_2.a,
            verticalAlignment, composerImpl)
        composerImpl.d0(-1323940314)
        val rowKeyHash = composerImpl.P
        val rowLocalMap = composerImpl.p()
        val nodeFactory = androidx.compose.ui.node.g_2.b
        val rowContent = androidx.compose.ui.layout.s_2.m(rowModifier)
        // hasApplier is computed once here and checked again before the column node without
        // re-reading composerImpl.a_2; when it is false, o_2.w() is called and a
        // NullPointerException is thrown.
        val hasApplier = composerImpl.a_2 is androidx.compose.runtime.d_2
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.s0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.o_2.p(composerImpl, rowMeasurePolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.o_2.p(composerImpl, rowLocalMap, setLocalMap)
        val setKeyHash = androidx.compose.ui.node.g_2.g
        // The key hash setter runs when O is true or when R() no longer equals rowKeyHash;
        // otherwise the call is skipped.
        if (composerImpl.O || composerImpl.R() != rowKeyHash) {
            androidx.camera.camera2.internal.n_2.u(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        rowContent.invoke(androidx.compose.runtime.j2_2(composerImpl), composerImpl, 0)
        composerImpl.d0(2058660585)

        val warningIcon = a6.b_2.b()
        val localColorScheme = androidx.compose.material3.i1_2.a
        // The tint comes from field w of the current color scheme, read through composerImpl.m;
        // the icon is sized with 18 through k1_2.p.
        val iconTint = (composerImpl.m(localColorScheme) as androidx.compose.material3.g1_2).w
        androidx.compose.material3.t3_2.b(warningIcon, null, androidx.compose.foundation.layout.k1_2.p(modifier, 18),
            iconTint, composerImpl, 432, 0)
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(modifier, 8), composerImpl)

        // Column with weight 1 holding the two text lines
        if (!(1.0f > 0.0)) {
            val message = com.raltero.app.util.StringSteps.concatFloat("invalid weight ", 1.0f, "; must be greater than zero")
            throw IllegalArgumentException(message.toString())
        }
        // With weight 1.0f the check above passes, and the element is built from what e6_2.g
        // returns for 1.0f and Float.MAX_VALUE, with fill set to true.
        val weightElement = LayoutWeightElement(
            com.google.android.gms.internal.mlkit_vision_common.e6_2.g(1.0f, Float.MAX_VALUE), true)
        composerImpl.d0(-483455358)
        val columnMeasurePolicy = androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.l_2.c,
            androidx.compose.ui.b_2.q, composerImpl)
        composerImpl.d0(-1323940314)
        val columnKeyHash = composerImpl.P
        val columnLocalMap = composerImpl.p()
        // Only the column gets weightElement, so it alone takes the width left over after the
        // icon, spacer and button are measured.
        val columnContent = androidx.compose.ui.layout.s_2.m(weightElement)
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, columnMeasurePolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(composerImpl, columnLocalMap, setLocalMap)
        // This is the same key hash condition as for the row, now compared against columnKeyHash.
        if (composerImpl.O || composerImpl.R() != columnKeyHash) {
            androidx.camera.camera2.internal.n_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, columnContent, androidx.compose.runtime.j2_2(composerImpl),
            composerImpl, 2058660585)
        val titleSize = g5.a.l(12)
        val titleWeight = androidx.compose.ui.text.font.s_2.f
        // The title says that all-files access is not enabled. It uses size 12, titleWeight, and
        // color field z of the color scheme.
        g8_2.b("未开启「所有文件访问权限」", null,
            (composerImpl.m(localColorScheme) as androidx.compose.material3.g1_2).z, titleSize, null, titleWeight, null,
            0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199686, 0, 131026)
        val hintSize = g5.a.l(10)
        // The hint says that enabling access allows scanning PDF, Word, PPT and Excel documents.
        // It uses size 10 and the same color z passed with 0.8f through s_2.c.
        g8_2.b("开启后可扫描手机中的 PDF / Word / PPT / Excel 等文档", null,
            androidx.compose.ui.graphics.s_2.c((composerImpl.m(localColorScheme) as androidx.compose.material3.g1_2).z,
                0.8f),
            hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3078, 0, 131058)
        composerImpl.t(false)
        composerImpl.t(true)
        composerImpl.t(false)
        composerImpl.t(false)

        // Each run creates a fresh ManageFilesSettingsLambda bound to the same context and uses
        // the shared settingsButtonLabel as the button content.
        androidx.compose.material3.j_2.y(ManageFilesSettingsLambda(context), null, false, null, null, null, null, null,
            null, KnowledgeScanSingletons.settingsButtonLabel, composerImpl, 805306368, 510)
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
    }
}
