/*
 * Shows a short-duration toast about the monthly report and can be used anywhere a () -> Unit
 * callback is expected.
 */
package com.raltero.app.ui

import android.content.Context
import android.widget.Toast

class GrowthTrackingTabToastAction(private val context: Context) : Function0<Unit> {
    override fun invoke() {
        Toast.makeText(context, "正在生成本月成长总结报告...", Toast.LENGTH_SHORT).show()
    }
}
