/*
 * Re-invokes AdminGrantQuotaScreen with the stored arguments, passing changed with its lowest bit
 * set through o_2.r; the incoming int is ignored.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

/** 重组时重新调用 AdminGrantQuotaScreen */
internal class AdminGrantQuotaRecompose(
    private val onBack: () -> Unit,
    private val changed: Int,
    private val defaultValue: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, int: Int) {
        AdminGrantQuotaScreen(
            androidx.compose.runtime.o_2.r(changed or 1),
            defaultValue,
            composer,
            onBack
        )
    }
}
