/*
 * Emits one tab per title through s7_2.b, in list order, with selected true only where the shared
 * state's intValue equals that tab's position. Each tab gets a click handler stored through
 * impl.R() and p0, and a TabTitleLambdaCompiled label for its title wrapped by l_2.v.
 */
package com.raltero.app.ui

import androidx.compose.material3.s7_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

internal class TabsLambda(
    private val tabs: List<String>,
    private val selectedTabDelegate: androidx.compose.runtime.c1_2
) : Lambda<Unit>(2), (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).G()) {
            composer.W()
            return
        }

        var index = 0
        for (title in tabs) {
            val nextIndex = index + 1
            // index only goes negative if the count wraps past Int.MAX_VALUE (2147483647 plus 1
            // becomes -2147483648); that case throws before any tab is emitted for it.
            if (index < 0) {
                throw ArithmeticException("Index overflow has happened.")
            }

            // With tabs A, B, C and intValue 1, only B is selected. A value outside 0 to size-1
            // selects none.
            val selected = selectedTabDelegate.intValue == index
            val impl = composer as ComposerImpl
            impl.d0(1275383640)
            val indexChanged = impl.e(index)
            var onClick = impl.R()
            // Reuse the remembered click handler unless the index changed
            if (indexChanged || onClick === androidx.compose.runtime.i_2.a) {
                // It captures this position, so clicking the third tab writes 2.
                onClick = TabSelectLambda(index, selectedTabDelegate)
                impl.p0(onClick)
            }
            // This is an unchecked cast, and the only objects this code stores through p0 are
            // TabSelectLambda instances.
            @Suppress("UNCHECKED_CAST")
            val onClickHandler = onClick as () -> Unit
            impl.t(false)

            s7_2.b(
                0x6000, 492, 0L, 0L, null, impl, null, onClickHandler,
                kotlin.jvm.internal.l_2.v(impl, -1339928072, TabTitleLambdaCompiled(title)),
                null, selected, false
            )
            // nextIndex was taken before the overflow check, so index advances by exactly one per
            // title.
            index = nextIndex
        }
    }

}
