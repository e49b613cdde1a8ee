/*
 * Calls GrantQuotaField again with the captured label, unit, value and handler, passing changed
 * with its lowest bit set through o_2.r as the last argument; the int received is unused.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

/** 重组时重新调用 GrantQuotaField */
internal class GrantQuotaFieldRecompose(
    private val label: String,
    private val unit: String,
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val changed: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, int: Int) {
        GrantQuotaField(
            label,
            unit,
            value,
            onValueChange,
            composer,
            androidx.compose.runtime.o_2.r(changed or 1)
        )
    }
}
