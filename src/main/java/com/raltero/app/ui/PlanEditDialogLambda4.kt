/*
 * Picks the heading text from isNew, "添加套餐" (add plan) for a new plan and "编辑套餐" (edit plan)
 * otherwise, and passes it to g8_2.b.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

class PlanEditDialogLambda4(
    private val isNew: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        androidx.compose.material3.g8_2.b(if (isNew) "添加套餐" else "编辑套餐",
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
        null, null, composer, 0, 0, 131070)
    }
}
