/*
 * Binds one result string to the export callback as a no-argument action.
 */
package com.raltero.app.ui

internal class ExportClickAction(
    private val onExport: (String) -> Unit,
    private val result: String,
) : () -> Unit {

    override fun invoke() = onExport(result)

}
