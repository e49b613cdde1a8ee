/*
 * Puts the upload status into a full-width card item. Its colour comes from field c of the g1_2
 * read via m(i1_2.a), passed through s_2.c with 0.2F and then j_2.I. Both states go unchanged into
 * a new UploadProgressCard, which l_2.v wraps with an integer key.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.b_2
import androidx.compose.runtime.b3_2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.material3.g1_2
import androidx.compose.material3.i1_2
import androidx.compose.ui.graphics.s_2
import androidx.compose.ui.m_2
import androidx.compose.foundation.layout.k1_2
import f0.g_2
import kotlin.jvm.internal.l_2

// LazyList 项：上传进度卡片
internal class UploadProgressItem(
    private val uploading: b3_2<Boolean>,
    private val uploadProgress: e1_2<String>,
) : (b_2, j_2, Int) -> Unit {
    override fun invoke(item: b_2, composer: j_2, i: Int) {
        // The early return needs i masked by 0x51 to equal 16 and G() to be true.
        if ((i and 0x51) == 16) {
            val skipComposer = composer as n_2
            if (skipComposer.G()) {
                skipComposer.W()
                return
            }
        }
        androidx.compose.material3.j_2.d(
            k1_2.e(m_2.a, 1.0F),
            g_2.a(12),
            androidx.compose.material3.j_2.I(s_2.c(((composer as n_2).m(i1_2.a) as g1_2).c, 0.2F), composer, 0),
            null, null,
            l_2.v(composer, -717569299, UploadProgressCard(uploading, uploadProgress)),
            composer, 196614, 24
        )
    }
}
