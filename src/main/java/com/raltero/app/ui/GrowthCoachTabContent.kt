/*
 * Stores one GrowthCoachTab call's arguments so the composition can run it again with a fresh
 * Composer; every stored value passes through unchanged except the flags.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import com.raltero.app.data.StudentGrowthPlan
import com.raltero.app.viewmodel.StudentGrowthViewModel
import kotlin.jvm.internal.Lambda

class GrowthCoachTabContent(
    private val viewModel: StudentGrowthViewModel,
    private val plans: List<StudentGrowthPlan>,
    private val adviceText: String,
    private val generatingAdvice: Boolean,
    private val weekStart: Long,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The stored flags have the value 1 ORed in and then go through o_2.r before
        // GrowthCoachTab receives them.
        GrowthCoachTab(viewModel, plans, adviceText, generatingAdvice, weekStart, composer, androidx.compose.runtime.o_2.r(this.changed or 1))
    }
}
