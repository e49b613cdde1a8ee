/*
 * Draws the given non-null QR bitmap through i_2.d, wrapping it with e_2 and passing a fixed
 * description string and the modifier from b_2.u(m_2.a, 8f). Nothing is cached, so the wrapper is
 * rebuilt on each drawing pass, and a different bitmap needs a new instance because qrBitmap is
 * fixed.
 */
package com.raltero.app.ui

import android.graphics.Bitmap
import androidx.compose.runtime.Composer

internal class InviteCodeQrImage1(
    private val qrBitmap: Bitmap
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed: skip recomposition
        if ((changed and 0xb) == 2) {
            val impl = composer as androidx.compose.runtime.n_2
            if (impl.G()) {
                impl.W()
                return
            }
        }
        androidx.compose.foundation.i_2.d(
            androidx.compose.ui.graphics.e_2(qrBitmap),
            "\u9080\u8bf7\u4e8c\u7ef4\u7801",
            androidx.compose.foundation.layout.b_2.u(androidx.compose.ui.m_2.a, 8f),
            null,
            composer,
            440,
            248
        )
    }
}
