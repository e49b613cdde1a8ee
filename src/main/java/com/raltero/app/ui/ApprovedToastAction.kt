/*
 * Shows a short confirmation toast in the given context each time it is invoked.
 */
package com.raltero.app.ui

import android.widget.Toast

internal class ApprovedToastAction(
    private val context: android.content.Context,
) : () -> Unit {
    override fun invoke() {
        Toast.makeText(context, "已通过", Toast.LENGTH_SHORT).show()
    }
}
