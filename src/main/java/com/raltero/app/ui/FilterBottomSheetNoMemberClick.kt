/*
 * Click handler that passes null to onMemberChange, just like FilterBottomSheetAllMemberClick.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

class FilterBottomSheetNoMemberClick(private val onMemberChange: (String?) -> Unit) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onMemberChange(null)
    }
}
