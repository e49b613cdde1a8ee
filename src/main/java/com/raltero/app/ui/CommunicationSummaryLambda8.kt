/*
 * Builds a lazy-list item holding a column with an icon, the message "暂无已完成的沟通记录" (no completed
 * communication records yet), a spacer and the hint "完成沟通后会自动整理沟通概要" (summaries are compiled
 * automatically after a communication ends). Control runs in a fixed order. First comes the skip
 * test, then three replaceable groups are opened. Next the layout node is created or reused and
 * its measure policy, composition locals and key hash are set. The children are emitted after
 * that, and a final call balances the groups. The colours come from composition local i1_2.a, and
 * the hint's style comes from x8_2.a.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.g8_2
import androidx.compose.material3.v8_2
import androidx.compose.material3.x8_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import com.raltero.app.audiotuner.AudioTunerComposeUtil
import kotlin.jvm.internal.Lambda

internal object CommunicationSummaryLambda8 : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Mask 0x51 looks at bits 0, 4 and 6. With changed = 16 the result is 16 and skipping is
        // allowed, while changed = 17 gives 17 and the body runs.
        if ((changed and 0x51) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val baseModifier = Modifier
        val columnModifier = androidx.compose.foundation.layout.b_2.w(androidx.compose.foundation.layout.k1_2.e(baseModifier,
                1.0f), 0.0f, 40, 1)
        val horizontalAlignment = androidx.compose.ui.b_2.r
        // These group keys identify the content between compositions. Changing or reordering the
        // starts would make the runtime treat the column as new content and discard its state.
        composer.startReplaceableGroup(-483455358)
        val measurePolicy = u_2.a(androidx.compose.foundation.layout.l_2.c, horizontalAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val nodeFactory = androidx.compose.ui.node.g_2.b
        val materializer = androidx.compose.ui.layout.s_2.m(columnModifier)
        // Emit the column's layout node
        if (composer.applier !is Applier<*>) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // A node is created only while inserting for the first time. On recomposition the existing
        // node is reused through useNode.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.o_2.p(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(composer, localMap, androidx.compose.ui.node.g_2.e)
        val setKeyHash = androidx.compose.ui.node.g_2.g
        // The key hash is written again only on insertion or when the remembered value differs.
        // For example, a reused node with the same hash skips the call.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            androidx.camera.camera2.internal.n_2.u(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        materializer.invoke(SkippableUpdater<Any>(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        val icon = androidx.camera.core.e_2.f()
        val iconModifier = androidx.compose.foundation.layout.k1_2.p(baseModifier, 48)
        val colorsLocal = androidx.compose.material3.i1_2.a
        androidx.compose.material3.t3_2.b(icon, null, iconModifier,
                androidx.compose.ui.graphics.s_2.c((composer.consume(colorsLocal) as androidx.compose.material3.g1_2).s, 0.4f), composer, 432, 0)
        // The message and the hint share field s of the colours. The hint passes it through s_2.c
        // with 0.6f, and the icon uses 0.4f.
        g8_2.b("暂无已完成的沟通记录", null,
                (AudioTunerComposeUtil.spaceAndConsume(baseModifier, 12, composer, colorsLocal) as androidx.compose.material3.g1_2).s, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(baseModifier, 4), composer)
        val hintStyle = (composer.consume(x8_2.a) as v8_2).l
        g8_2.b("完成沟通后会自动整理沟通概要", null,
                androidx.compose.ui.graphics.s_2.c((composer.consume(colorsLocal) as androidx.compose.material3.g1_2).s, 0.6f), 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 6, 0, 65530)
        // Close the groups and the node opened above
        androidx.camera.camera2.internal.n_2.z(composer, false, true, false, false)
    }
}
