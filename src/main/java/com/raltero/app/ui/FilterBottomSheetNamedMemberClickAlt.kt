/*
 * Behaves the same as FilterBottomSheetNamedMemberClick: a click passes the captured name to
 * onMemberChange.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

class FilterBottomSheetNamedMemberClickAlt(private val onMemberChange: (String?) -> Unit, private val name: String) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onMemberChange(name)
    }
}
