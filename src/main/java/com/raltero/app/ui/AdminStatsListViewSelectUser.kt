/*
 * Bound to one stat; invoking it asks the view model to load the detail for that stat's userId.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.AdminStatsViewModel
import com.raltero.app.viewmodel.UserStat

internal class AdminStatsListViewSelectUser(private val viewModel: AdminStatsViewModel, private val stat: UserStat) {
    operator fun invoke() {
        viewModel.loadUserDetail(stat.userId)
    }
}
