/*
 * Emits j_2.y with onDismiss as its first argument and dismissButtonContent as content. It skips
 * this only when both the p2 mask test and G() allow it.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

// 关闭按钮：点击时调用 onDismiss
internal class CreateTicketDialogCloseContent(
    private val onDismiss: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Only p2 values whose bits under 0xb equal 2, such as 2 or 6, can take the early return;
        // any other value always emits the element.
        if ((p2 and 0xb) == 2) {
            val composerImpl = p1 as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        androidx.compose.material3.j_2.y(
            onDismiss,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            CustomerServiceScreenLambdas.dismissButtonContent,
            p1,
            805306368,
            510,
        )
    }
}
