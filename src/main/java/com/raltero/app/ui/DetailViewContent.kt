/*
 * Wraps a view model as a composable no-argument lambda that renders DetailView with it.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.AdminStatsViewModel

class DetailViewContent(private val viewModel: AdminStatsViewModel) : @Composable ( () -> Unit) {
    @Composable
    override fun invoke() = DetailView(viewModel)

}
