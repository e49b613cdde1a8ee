/*
 * Binds one result string to the copy callback as a no-argument action.
 */
package com.raltero.app.ui

internal class CopyClickAction(
    private val onCopy: (String) -> Unit,
    private val result: String,
) : () -> Unit {

    override fun invoke() = onCopy(result)

}
