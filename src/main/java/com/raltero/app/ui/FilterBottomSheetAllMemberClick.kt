/*
 * Click handler that passes null to onMemberChange, meaning no single member is chosen.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

class FilterBottomSheetAllMemberClick(private val onMemberChange: (String?) -> Unit) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onMemberChange(null)
    }
}
