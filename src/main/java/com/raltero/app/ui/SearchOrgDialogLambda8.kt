/*
 * Passes its stored results and three callbacks unchanged to SearchOrgDialog, so invoking it
 * renders that dialog with the results list this instance captured.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.data.Organization

internal class SearchOrgDialogLambda8(private val results: List<Organization>, private val onDismiss: () -> Unit, private val onSearch: (String) -> Unit, private val onApply: (Organization, String) -> Unit) {
    @Composable
    operator fun invoke() {
        SearchOrgDialog(results = results, onDismiss = onDismiss, onSearch = onSearch, onApply = onApply)
    }
}
