/*
 * Supplies the confirm action: a JoinByCodeConfirm1 kept through impl is handed to j_2.y, together
 * with a third argument that is true only when the typed code is not blank.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class JoinByCodeDialog1(
    private val onConfirm: (code: String) -> Unit,
    private val codeDelegate: MutableState<String>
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
        val impl = composer as androidx.compose.runtime.n_2
        impl.d0(851267019)
        // The handler is rebuilt only when impl.i(onConfirm) reports true or impl.R() returns
        // i_2.a; typing never rebuilds it, because it reads codeDelegate itself when clicked.
        val onConfirmChanged = impl.i(onConfirm)
        var cached = impl.R()
        if (onConfirmChanged || cached == androidx.compose.runtime.i_2.a) {
            cached = JoinByCodeConfirm1(onConfirm = onConfirm, codeDelegate = codeDelegate)
            impl.p0(cached)
        }
        @Suppress("UNCHECKED_CAST")
        val action = cached as () -> Unit
        impl.t(false)
        // This blank check and the one inside JoinByCodeConfirm1 are independent, so a blank code
        // still never reaches onConfirm through the handler.
        androidx.compose.material3.j_2.y(
            action, null, !codeDelegate.value.isBlank(), null, null, null, null, null, null,
            OrganizationScreenSingletons.joinConfirmText,
            impl,
            805306368,
            506
        )
    }
}
