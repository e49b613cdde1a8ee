/*
 * Supplies the top-bar slot as a composable lambda that holds only the back callback, so instances
 * differ only by onBack.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

/** 顶栏内容 */
internal class AdminGrantQuotaTopBar(
    private val onBack: () -> Unit
) : (Composer?, Int) -> Unit {
    /**
     * Top bar with a title from AdminGrantQuotaLambdas.lambda1 and a navigation slot that
     * passes onBack together with lambda2, so pressing back runs the onBack given to the
     * constructor. Bar colours come from the colour scheme read through i1_2.a.
     */
    override fun invoke(composer: Composer?, int: Int) {
        // The bar is composed unless the flags masked by 11 equal 2 and G() returns true, in which
        // case only W() runs.
        if ((int and 11) != 2 || !(composer as ComposerImpl).G()) {
            val title = AdminGrantQuotaLambdas.lambda1
            // The navigation slot is wrapped by l_2.v with its own integer key, and its inner
            // lambda repeats the same flag test on int2 before passing onBack to j_2.p.
            val navigationIcon = kotlin.jvm.internal.l_2.v(
                composer,
                -2068199645,
                { composer2: Composer?, int2: Int ->
                    if ((int2 and 11) != 2 || !(composer2 as ComposerImpl).G()) {
                        androidx.compose.material3.j_2.p(
                            onBack,
                            null,
                            false,
                            null,
                            null,
                            AdminGrantQuotaLambdas.lambda2,
                            composer2,
                            196608,
                            30
                        )
                    } else {
                        (composer2 as ComposerImpl).W()
                    }
                }
            )
            val localColorScheme = androidx.compose.material3.i1_2.a
            // The bar's colours are built by j_2.Y from the colour scheme's p entry, with 0L for
            // the other three colour arguments.
            androidx.compose.material3.t_2.e(
                title,
                null,
                navigationIcon,
                null,
                null,
                androidx.compose.material3.j_2.Y(
                    ((composer as ComposerImpl).m(localColorScheme) as androidx.compose.material3.g1_2).p,
                    0L,
                    0L,
                    0L,
                    composer,
                    30
                ),
                composer,
                390,
                90
            )
        } else {
            (composer as ComposerImpl).W()
        }
    }
}
