/*
 * Searches organizations by keyword, passing the keyword to the repository unchanged.
 */
package com.raltero.app.viewmodel

internal suspend fun OrgViewModel.runSearchOrganizations(keyword: String) {
    repository.searchOrganizations(keyword)
}
