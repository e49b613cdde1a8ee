/*
 * Lays out the organisation statistics body inside the padding given by the caller: a scrolling
 * list with a header, visit stats, an AI analysis block and subordinate visits, plus a snackbar
 * over it while an error is set. The constructor captures precomputed totals and several State
 * holders, and reading their values inside invoke ties recomposition to them. Each list section
 * shows a placeholder from OrgStatsScreenLambdas only when its list is empty and loading is false.
 * Otherwise it shows one row per entry.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.data.OrgAiAnalysis
import com.raltero.app.viewmodel.OrgViewModel

/** Scaffold content of OrgStatsScreen: the statistics list plus an error snackbar. */
internal class OrgStatsScreenLambda3Compiled(
    private val totalVisits: Int,
    private val totalPeople: Int,
    private val excellentRate: Float,
    private val orgPath: String,
    private val visitStats: State<List<*>>,
    private val loading: State<Boolean>,
    private val viewModel: OrgViewModel,
    private val aiAnalysis: State<OrgAiAnalysis?>,
    private val subordinateVisits: State<List<*>>,
    private val error: State<String?>
) : Function3<PaddingValues, Composer, Int, Unit> {

    @Composable
    override fun invoke(padding: PaddingValues, composer: Composer, i1: Int) {
        // The Box lets the snackbar be aligned over the bottom of the list instead of being placed
        // after it.
        Box(Modifier.fillMaxSize().padding(padding)) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                item { OrgStatsHeader(totalVisits, totalPeople, excellentRate, orgPath) }
                item { OrgStatsScreenLambdas.lambda3() }
                // While loading with an empty list, neither branch adds rows (items over an empty
                // list adds nothing), so the section stays blank rather than showing the
                // placeholder.
                if (visitStats.value.isEmpty() && !loading.value) {
                    item { OrgStatsScreenLambdas.lambda4() }
                } else {
                    // Reads the list once so that the same snapshot is passed to items.
                    val value = visitStats.value
                    items(value) { stat -> VisitStatItem(stat) }
                }
                item { OrgStatsScreenLambdas.lambda5() }
                item { AiAnalysisSection(viewModel, orgPath, loading, aiAnalysis) }
                // Copying into a local val allows the smart cast to non-null, so the result item
                // is added only when an analysis exists.
                val analysis = aiAnalysis.value
                if (analysis != null) {
                    item { AiAnalysisResult(analysis) }
                }
                item { SubordinateVisitsHeader(subordinateVisits) }
                // Follows the same rule as the visit stats section: the placeholder appears only
                // when the list is empty and not loading.
                if (subordinateVisits.value.isEmpty() && !loading.value) {
                    item { OrgStatsScreenLambdas.lambda6() }
                } else {
                    val value1 = subordinateVisits.value
                    items(value1) { visit -> SubordinateVisitItem(visit) }
                }
                item { OrgStatsScreenLambdas.lambda7() }
            }

            // The snackbar stays visible until the error state turns null.
            val message = error.value
            if (message != null) {
                Snackbar(
                    modifier = Modifier.align(Alignment.BottomCenter).padding(12.dp),
                    action = {
                        // Dismissing clears the error in the view model
                        TextButton(onClick = { viewModel.errorMessage.value = null }) {
                            OrgStatsScreenLambdas.lambda8()
                        }
                    }
                ) {
                    Text(message)
                }
            }
        }
    }
}
