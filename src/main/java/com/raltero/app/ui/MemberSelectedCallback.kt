/*
 * Each time it is invoked, it stores the chosen member name, or null, in shared state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class MemberSelectedCallback(
    private val selectedMemberName: MutableState<String?>,
) : Function1<String?, Unit> {

    override fun invoke(v: String?) {
        selectedMemberName.value = v
    }
}
