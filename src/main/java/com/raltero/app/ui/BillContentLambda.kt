/*
 * Binds one bill so that BillContent can be invoked without arguments.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.billing.BillData

internal class BillContentLambda(private val bill: BillData) {
    @Composable
    operator fun invoke() {
        BillContent(bill)
    }
}
