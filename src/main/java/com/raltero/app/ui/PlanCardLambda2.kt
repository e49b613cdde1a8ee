/*
 * Holds one plan and its toggle, edit and delete callbacks so the plan card can be drawn later
 * with a composer.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

class PlanCardLambda2(
    private val plan: BillingPlan,
    private val onToggle: () -> Unit,
    private val onEdit: () -> Unit,
    private val onDelete: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * 渲染套餐卡片（启用/编辑/删除）。
     */
    override fun invoke(composer: Composer, flags: Int) {
        // The stored changed value is passed with its lowest bit forced on, so 4 becomes 5 and 5
        // stays 5.
        planCard(plan, onToggle, onEdit, onDelete, composer, androidx.compose.runtime.o_2.r(changed or 1))
    }
}
