/*
 * Wraps the shared error state in a LazyList card item. The state goes into a new ErrorItemCard,
 * which l_2.v wraps with a fixed integer. That wrapped content is passed to material3 j_2.d
 * together with a 12 from f0 g_2.a.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.b_2
import androidx.compose.material3.g1_2
import androidx.compose.material3.i1_2
import androidx.compose.runtime.b3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import f0.g_2
import kotlin.jvm.internal.l_2

// LazyList 项：错误提示卡片
internal class ErrorItem(private val error: b3_2<String?>) : (b_2, j_2, Int) -> Unit {
    override fun invoke(item: b_2, composer: j_2, i: Int) {
        // The early return happens only when i masked by 0x51 equals 16 and G() is true. W() is
        // called before returning.
        if ((i and 0x51) == 16) {
            val skipComposer = composer as n_2
            if (skipComposer.G()) {
                skipComposer.W()
                return
            }
        }
        androidx.compose.material3.j_2.d(
            null,
            g_2.a(12),
            androidx.compose.material3.j_2.I(((composer as n_2).m(i1_2.a) as g1_2).y, composer, 0),
            null,
            null,
            l_2.v(composer, -475871986, ErrorItemCard(error)),
            composer,
            196608,
            25
        )
    }
}
