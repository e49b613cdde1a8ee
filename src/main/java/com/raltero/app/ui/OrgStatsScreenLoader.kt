/*
 * Requests subordinate visits, then visit statistics, for one org path.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.OrgViewModel

internal fun loadOrgStats(viewModel: OrgViewModel, orgPath: String) {
    viewModel.loadSubordinateVisits(orgPath)
    viewModel.loadVisitStats(orgPath)
}
