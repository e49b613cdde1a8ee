/*
 * Fills the document hub screen body: a padded column with an intro line, two navigation cards and
 * a tinted footer card. It takes the outer padding as a w0_2 value and decides whether it may
 * skip. It then opens one column, emits its children in order and closes it once. Each card's
 * click goes to the callback captured in the constructor.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.g8_2
import androidx.compose.material3.v8_2
import androidx.compose.material3.x8_2
import androidx.compose.runtime.Composer

import com.google.android.gms.internal.mlkit_vision_common.y8_2
import com.google.android.gms.internal.mlkit_vision_common.z8_2

private class DocumentHubContentLambda(private val onNavigateToDocumentScan: Function0<Unit>, private val onNavigateToDocumentAnalysis: Function0<Unit>) : (androidx.compose.foundation.layout.w0_2, Composer, Int) -> Unit {
    override fun invoke(padding: androidx.compose.foundation.layout.w0_2, composer: Composer, changed: Int) {
        var dirty = changed
        // The padding bits are worked out only when changed has none of the 0xe bits set:
        // g(padding) true adds 4 and false adds 2, so changed 0 becomes 4 or 2.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if ((composer as androidx.compose.runtime.n_2).g(padding)) 4 else 2)
        }
        // Skipping is possible only when the masked result is exactly 18; for example, changed 16
        // with g false gives dirty 18, while 4 or 2 alone never match.
        if ((dirty and 0x5b) == 18) {
            val skippingComposer = composer as androidx.compose.runtime.n_2
            if (skippingComposer.G()) {
                skippingComposer.W()
                return
            }
        }
        val modifier = androidx.compose.ui.m_2.a
        // The incoming padding is applied to k1_2.c first, then i_2.w combines that with the value
        // from i_2.u(composer).
        val scrollModifier = androidx.compose.foundation.i_2.w(
            androidx.compose.foundation.layout.b_2.t(androidx.compose.foundation.layout.k1_2.c, padding),
            androidx.compose.foundation.i_2.u(composer)
        )
        val horizontalPadding = Spacing.medium
        val verticalPadding = Spacing.small
        // Spacing.medium and Spacing.small wrap the column; verticalPadding is reused for the gap
        // between the two cards, and horizontalPadding goes into the intro text's modifier.
        val columnModifier = androidx.compose.foundation.layout.b_2.v(scrollModifier, horizontalPadding, verticalPadding)

        val onNavigateToDocumentScan = onNavigateToDocumentScan
        val onNavigateToDocumentAnalysis = onNavigateToDocumentAnalysis
        val composerImpl = composer as androidx.compose.runtime.n_2
        composerImpl.d0(-483455358)
        val columnPolicy = u_2.a(
            androidx.compose.foundation.layout.l_2.c, androidx.compose.ui.b_2.q, composerImpl
        )
        composerImpl.d0(-1323940314)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.p()
        val factory = androidx.compose.ui.node.g_2.b
        val columnContent = androidx.compose.ui.layout.s_2.m(columnModifier)
        if (composerImpl.a_2 !is androidx.compose.runtime.d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(factory)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, columnPolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(composerImpl, columnLocals, androidx.compose.ui.node.g_2.e)
        val setHash = androidx.compose.ui.node.g_2.g
        if (composerImpl.O || composerImpl.R() != columnHash) {
            androidx.camera.camera2.internal.n_2.u(columnHash, composerImpl, columnHash, setHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, columnContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)

        val introStyle = (composerImpl.m(x8_2.a) as v8_2).k
        val introColor = (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).s
        g8_2.b(
            "把纸质资料数字化、把分享文档变成可检索的知识",
            androidx.compose.foundation.layout.b_2.y(modifier, 0.0f, 0.0f, 0.0f, horizontalPadding, 7), introColor, 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, introStyle, composerImpl, 54, 0, 65528
        )
        // Both cards follow one pattern: the icon background is the accent passed through s_2.c
        // with 0.15f, and the tint is the plain accent. The first card uses the scan accent and
        // the second uses the analysis accent.
        DocHubCard(z8_2.a(), "扫描文档 / 文图矫正", "拍照自动裁剪、矫正正视、OCR 识别文字，保存到相册并提炼入知识库",
            androidx.compose.ui.graphics.s_2.c(AppColors.scanAccent(), 0.15f), AppColors.scanAccent(), onNavigateToDocumentScan, composerImpl, 432)
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, verticalPadding), composerImpl)
        DocHubCard(y8_2.a(), "文档分析学习", "加载 PDF / Word / PPT / Excel / 文本，AI 提炼结构化学习概要，一键沉淀知识库，可提问、可建议",
            androidx.compose.ui.graphics.s_2.c(AppColors.analysisAccent(), 0.15f), AppColors.analysisAccent(), onNavigateToDocumentAnalysis, composerImpl, 432)

        // The footer card's modifier comes from z0_2.h with Spacing.large and 1.0f, its colour
        // from the analysis accent with 0.06f, and its body from
        // DocumentHubSingletons.footerCardContent.
        androidx.compose.material3.j_2.d(androidx.media3.common.z0_2.h(modifier, Spacing.large, composerImpl, modifier, 1.0f), null, androidx.compose.material3.j_2.I(
            androidx.compose.ui.graphics.s_2.c(AppColors.analysisAccent(), 0.06f), composerImpl, 0), null, null, DocumentHubSingletons.footerCardContent, composerImpl, 196614, 26)
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
    }
}
