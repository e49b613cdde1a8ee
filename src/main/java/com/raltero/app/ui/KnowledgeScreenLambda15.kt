/*
 * Builds a card's content inside a column padded by 16f. It shows a title meaning "Knowledge base
 * notes", then a tinted box holding the notice row from knowledgeScreenLambda14, then an 8f gap.
 * Five KbInfoItem lines follow: supported file formats, web link import, automatic extraction,
 * chunking and vectorizing, retrieval while AI builds suggestions, and isolation between
 * organizations. The column node goes through the same open, node setup, materializer and close
 * steps as the notice row.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.material3.TextKt
import androidx.compose.material3.v8_2
import androidx.compose.material3.x8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal object KnowledgeScreenLambda15 : Function3<v_2, Composer, Int, Unit> {
    override fun invoke(cardScope: v_2, composer: Composer, changed: Int) {
        // The mask 81 keeps bits 0, 4 and 6. For changed = 18, 18 and 81 gives 16, so skipping is
        // possible. For changed = 17 the result is 17, and the card is always drawn.
        if ((changed and 81) == 16 && (composer as ComposerImpl).G()) {
            composer.W()
            return
        }
        val modifier = androidx.compose.ui.m_2.a
        val columnModifier = androidx.compose.foundation.layout.b_2.u(modifier, 16f)
        val composerImpl = composer as ComposerImpl
        composerImpl.d0(-483455358)
        val measurePolicy = u_2.a(
            androidx.compose.foundation.layout.l_2.c,
            androidx.compose.ui.b_2.q,
            composerImpl
        )
        composerImpl.d0(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.p()
        val factory = androidx.compose.ui.node.g_2.b
        val materializer = androidx.compose.ui.layout.s_2.m(columnModifier)
        // The column's layout node can only be created under a UI node applier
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
        androidx.compose.runtime.o_2.p(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(composerImpl, localMap, androidx.compose.ui.node.g_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        if (composerImpl.O || composerImpl.R() != compositeKeyHash) {
            androidx.camera.camera2.internal.n_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        // Runs the materializer and opens the next group with key 2058660585 in one call. The
        // notice row opens the same key by hand with d0.
        androidx.camera.camera2.internal.n_2.v(
            0,
            materializer,
            androidx.compose.runtime.j2_2(composerImpl),
            composerImpl,
            2058660585
        )
        val titleStyle = (composerImpl.m(x8_2.a) as v8_2).i
        TextKt.b(
            "知识库说明",
            null,
            0L,
            0L,
            null,
            androidx.compose.ui.text.font.s_2.f,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            titleStyle,
            composerImpl,
            196614,
            0,
            65502
        )
        // This one value feeds the box modifier, its shape and the spacer after it, so changing it
        // moves all three together.
        val spacing = 8f
        androidx.compose.material3.i7_2.a(
            androidx.media3.common.z0_2.h(modifier, spacing, composerImpl, modifier, 1.0f),
            f0.g_2.a(spacing),
            androidx.compose.ui.graphics.s_2.c(
                (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).l,
                0.45f
            ),
            0L,
            0f,
            0f,
            null,
            KnowledgeScreenKtV1.knowledgeScreenLambda14,
            composerImpl,
            12582918,
            120
        )
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, spacing), composerImpl)
        KbInfoItem("支持PDF、Word、TXT、Markdown格式", composerImpl, 6)
        KbInfoItem("支持网页链接导入（自动提取正文）", composerImpl, 6)
        KbInfoItem("上传后自动提取文本、切片、向量化", composerImpl, 6)
        KbInfoItem("AI生成建议时自动检索相关知识片段", composerImpl, 6)
        KbInfoItem("不同组织知识库相互隔离", composerImpl, 6)
        // These four closing calls pair with what the column opened above. Their count and the
        // true in the second call stay the same when info lines are added or removed.
        composerImpl.t(false)
        composerImpl.t(true)
        composerImpl.t(false)
        composerImpl.t(false)
    }
}
