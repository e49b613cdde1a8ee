package com.raltero.app.ui

import androidx.compose.runtime.Composer

internal class TopBarContentCompiled(
    private val onBack: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 0xb) == 2) {
            val composerImpl = p1 as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        // customerServiceLambda1 fills the first slot, and BackButtonContentCompiled is wrapped through
        // l_2.v with a fixed key. The sixth argument is derived from the p value read via i1_2.a.
        androidx.compose.material3.t_2.e(
            CustomerServiceScreenLambdas.customerServiceLambda1,
            null,
            kotlin.jvm.internal.l_2.v(
                p1,
                1733849763,
                BackButtonContentCompiled(onBack = onBack),
            ),
            null,
            null,
            androidx.compose.material3.j_2.Y(
                ((p1 as androidx.compose.runtime.n_2).m(androidx.compose.material3.i1_2.a)
                    as androidx.compose.material3.g1_2).p,
                0L,
                0L,
                0L,
                p1,
                30,
            ),
            p1,
            390,
            90,
        )
    }
}
