/*
 * Switches the view model to the review tab; TabButtons creates one of these for its review
 * control.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PhotoCoachViewModel.Tab
import com.raltero.app.viewmodel.PhotoCoachViewModel

internal class SelectReviewTab(
    private val vm: PhotoCoachViewModel,
) : () -> Unit {
    override fun invoke() {
        vm.selectTab(Tab.REVIEW)
    }
}
