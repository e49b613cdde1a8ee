/*
 * Composable content for the top bar. It passes the shared title, a navigation slot built from
 * BackButtonLambda(onBack), and colors derived from the current color scheme to a material3 call,
 * so the same onBack reaches the back control drawn inside the bar.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

internal class TopBarLambda(
    private val onBack: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when the inputs are unchanged
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        val title = KnowledgeScanSingletons.topBarTitle
        val navigationIcon = kotlin.jvm.internal.l_2.v(composer, 1741832638, BackButtonLambda(onBack))
        val localColorScheme = androidx.compose.material3.i1_2.a
        // Field p of the color scheme is the only color given here; the three 0L arguments after
        // it are left at zero.
        androidx.compose.material3.t_2.e(
            title, null, navigationIcon, null, null,
            androidx.compose.material3.j_2.Y(
                ((composer as androidx.compose.runtime.n_2).m(localColorScheme) as androidx.compose.material3.g1_2).p,
                0L, 0L, 0L, composer, 30,
            ),
            composer, 390, 90,
        )
    }
}
