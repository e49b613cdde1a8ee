/*
 * Shows the empty-state message "暂无全局热词，先添加或导入一些吧" (no global hotwords yet, add or import some
 * first) as a list item through INSTANCE. Its text takes colour s from the g1_2 value read via
 * i1_2.a and style l from the v8_2 value read via x8_2.a, both looked up on composerImpl each time
 * invoke draws.
 */
package com.raltero.app.ui

import androidx.compose.material3.g8_2
import androidx.compose.material3.v8_2
import androidx.compose.material3.x8_2
import kotlin.jvm.internal.Lambda

internal class ComposableSingletonsHotwordLibraryScreenKtLambda12 : Lambda<Unit>(3),
        Function3<androidx.compose.foundation.lazy.b_2, androidx.compose.runtime.j_2, Int, Unit> {

    override fun invoke(item: androidx.compose.foundation.lazy.b_2, composer: androidx.compose.runtime.j_2, changed: Int) {
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        val typographyLocal = x8_2.a
        val composerImpl = composer as androidx.compose.runtime.n_2
        // Both lookups happen only after the skip check, so a skipped invocation reads neither.
        val textStyle = (composerImpl.m(typographyLocal) as v8_2).l
        g8_2.b("暂无全局热词，先添加或导入一些吧", null,
                (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).s, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 65530)
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsHotwordLibraryScreenKtLambda12()
    }
}
