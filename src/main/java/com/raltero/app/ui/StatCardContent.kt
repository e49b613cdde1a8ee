/*
 * Emits the inside of a stat card as one column layout node: an icon tinted with the card color,
 * then the count as 20sp text in that color, then the label in 11sp text. The node is created on
 * first composition and reused afterwards, and its measure policy, composition locals and key hash
 * are written onto it before the children run. All four values come from the constructor, and
 * nothing here holds state of its own.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.sp

internal class StatCardContent(
    private val icon: ImageVector,
    private val color: Long,
    private val count: Int,
    private val label: String
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
        // Skipping keeps the node and its children exactly as they were last emitted; the scope
        // parameter is never read.
        if (((flags and 0x51) == 16) && (composer.skipping)) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val paddedModifier = androidx.compose.foundation.layout.b_2.u(modifier, 12f)
            val horizontalAlignment = androidx.compose.ui.b_2.r
            // Column layout node holding icon, spacer, count and label
            composer.startReplaceableGroup(-483455358)
            val measurePolicy = u_2.a(androidx.compose.foundation.layout.l_2.c, horizontalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = androidx.compose.ui.node.g_2.b
            val materializer = androidx.compose.ui.layout.s_2.m(paddedModifier)
            if (composer.applier !is Applier<*>) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
            }
            composer.startReusableNode()
            // On first composition of this position a new node is built from the factory; on later
            // passes the node already in place is reused rather than rebuilt.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.o_2.p(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
            androidx.compose.runtime.o_2.p(composer, localMap, androidx.compose.ui.node.g_2.e)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
            // The key hash is written only when the node is new or the remembered value differs
            // from the current hash, so an unchanged hash costs no update on recomposition.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                androidx.camera.camera2.internal.n_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.camera.camera2.internal.n_2.v(0, materializer, androidx.compose.runtime.j2_2(composer), composer, 2058660585)
            Icon(icon, null, androidx.compose.foundation.layout.k1_2.p(modifier, 20f), color, composer, 432, 0)
            androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, 4f), composer)
            val countText = count.toString()
            val countSize = 20.sp
            val fontWeight = androidx.compose.ui.text.font.s_2.f
            // The count goes through toString, so zero shows as 0 and negative values keep their
            // minus sign; it is drawn larger than the label.
            Text(countText, null, color, countSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
            Text(label, null, androidx.compose.ui.graphics.s_2.c(color, 0.8f), 11.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
            androidx.camera.camera2.internal.n_2.z(composer, false, true, false, false)
        }
    }
}
