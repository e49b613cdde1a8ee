/*
 * Passes the typed keyword straight to the view model's organization search, unchanged and without
 * a callback.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.OrgViewModel

internal class SearchKeywordAction(
    private val viewModel: OrgViewModel,
) : (String) -> Unit {
    override fun invoke(keyword: String) {
        viewModel.searchOrganizations(keyword)
    }
}
