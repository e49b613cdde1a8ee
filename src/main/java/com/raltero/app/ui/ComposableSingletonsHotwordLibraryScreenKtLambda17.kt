/*
 * Emits one t3_2.b element through INSTANCE, built from q_2.b() with a null second argument and a
 * 16f k1_2.p modifier applied to the plain m_2.a modifier.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

internal class ComposableSingletonsHotwordLibraryScreenKtLambda17 : Lambda<Unit>(2), Function2<androidx.compose.runtime.j_2, Int, Unit> {

    override fun invoke(composer: androidx.compose.runtime.j_2, changed: Int) {
        // With changed = 2 and G() true the method returns before the element is emitted; any
        // changed whose masked value differs from 2 always emits it.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        androidx.compose.material3.t3_2.b(com.google.android.gms.internal.mlkit_vision_common.q_2.b(), null,
                androidx.compose.foundation.layout.k1_2.p(androidx.compose.ui.m_2.a, 16f), 0L, composer, 432, 8)
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsHotwordLibraryScreenKtLambda17()
    }
}
