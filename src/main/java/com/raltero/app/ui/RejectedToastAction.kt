/*
 * Shows a short rejection toast in the given context each time it is invoked.
 */
package com.raltero.app.ui

import android.widget.Toast

internal class RejectedToastAction(
    private val context: android.content.Context,
) : () -> Unit {
    override fun invoke() {
        Toast.makeText(context, "已拒绝", Toast.LENGTH_SHORT).show()
    }
}
