/*
 * Click handler bound to one member name. Each click passes that name to onMemberChange.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

class FilterBottomSheetNamedMemberClick(private val onMemberChange: (String?) -> Unit, private val name: String) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onMemberChange(name)
    }
}
