/*
 * Stores the three CreateTicketDialog arguments and a changed mask, so the call can be repeated
 * from fixed values; the p2 argument is ignored.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

// 重组时以相同参数重新调用 CreateTicketDialog
internal class CreateTicketDialogBodyContent(
    private val categories: List<String>,
    private val onDismiss: () -> Unit,
    private val onSubmit: (String, String, String) -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The changed mask is passed through o_2.r with bit 0 forced on, so changed = 6 is passed as
     * 7.
     */
    override fun invoke(p1: Composer, p2: Int) {
        CreateTicketDialog(
            categories,
            onDismiss,
            onSubmit,
            p1,
            androidx.compose.runtime.o_2.r(this.changed or 1),
        )
    }
}
