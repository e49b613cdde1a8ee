/*
 * Wraps a view model as a plain no-argument function that calls loadRecentOverview on every
 * invocation.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.CommunicationSummaryViewModel

// “生成近期概要”按钮的点击回调
internal class RecentOverviewRefreshAction(
    private val viewModel: CommunicationSummaryViewModel,
) : Function0<Unit> {
    override fun invoke() { viewModel.loadRecentOverview() }
}
