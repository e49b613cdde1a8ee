/*
 * Switches the view model to the phone tab; TabButtons creates one of these for its phone control.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PhotoCoachViewModel.Tab
import com.raltero.app.viewmodel.PhotoCoachViewModel

internal class SelectPhoneTab(
    private val vm: PhotoCoachViewModel,
) : () -> Unit {
    override fun invoke() {
        vm.selectTab(Tab.PHONE)
    }
}
