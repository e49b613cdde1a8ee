/*
 * Emits j_2.p with onBack as its first argument and customerServiceLambda2 as content, unless the
 * early-exit branch returns first.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

internal class BackButtonContentCompiled(
    private val onBack: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The 0xb mask keeps bits 0, 1 and 3 of p2. For example, p2 = 6 gives 2 and reaches the
        // G() check, while p2 = 3 gives 3 and always emits.
        if ((p2 and 0xb) == 2) {
            val composerImpl = p1 as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        androidx.compose.material3.j_2.p(
            onBack,
            null,
            false,
            null,
            null,
            CustomerServiceScreenLambdas.customerServiceLambda2,
            p1,
            196608,
            30,
        )
    }
}
