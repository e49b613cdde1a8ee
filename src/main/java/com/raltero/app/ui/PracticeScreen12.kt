/*
 * Lays out the practice screen body inside the Scaffold padding and picks one of two views from
 * the current state: the practicing view while a session runs, otherwise the setup view. Each
 * callback is a small wrapper object that forwards to a PracticeViewModel method. User actions go
 * from the child composable through a wrapper into the view model, and its new state comes back
 * through uiState and recomposes this body. The constructor holds the pieces the parent creates
 * once and shares.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.raltero.app.viewmodel.PracticeUiState
import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeScreen12(
    private val listState: LazyListState,
    private val uiState: State<PracticeUiState>,
    private val viewModel: PracticeViewModel,
    private val context: Context,
    private val recordPermissionLauncher: ManagedActivityResultLauncher<*, *>
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Reading uiState.value here subscribes this body to the state, so a change to
            // isPracticing swaps the whole subtree. The children get the plain value snapshot, not
            // the State.
            if (uiState.value.isPracticing) {
                PracticeScreenPracticing(
                    uiState = uiState.value,
                    listState = listState,
                    onReplay = PracticeScreen12_1_1(viewModel),
                    onSend = PracticeScreen12_1_2(context, viewModel, recordPermissionLauncher),
                    onSessionControl = PracticeScreen12_1_3(viewModel),
                    onPreview = PracticeScreen12_1_4(viewModel),
                    onAttach = PracticeScreen12_1_5(viewModel),
                    onReportMessage = PracticeScreen12_1_6(viewModel),
                )
            } else {
                // Every wrapper in both branches is built as a new instance on each recomposition
                // of this body.
                PracticeScreenSetup(
                    uiState = uiState.value,
                    onTitleChange = PracticeScreen12_1_7(viewModel),
                    onSelectScenario = PracticeScreen12_1_8(viewModel),
                    onCreateScenario = PracticeScreen12_1_9(viewModel),
                    onDurationSelect = PracticeScreen12_1_10(viewModel),
                    onTargetTurnsChange = PracticeScreen12_1_11(viewModel),
                    onTargetHourChange = PracticeScreen12_1_12(viewModel),
                    onTargetMinuteChange = PracticeScreen12_1_13(viewModel),
                    onTargetMode = PracticeScreen12_1_14(viewModel),
                    onInterval = PracticeScreen12_1_15(viewModel),
                    onInitiative = PracticeScreen12_1_16(viewModel),
                    onAudienceType = PracticeScreen12_1_17(viewModel),
                    onAudienceMood = PracticeScreen12_1_18(viewModel),
                    onBattlePlanId = PracticeScreen12_1_19(viewModel),
                    onArenaId = PracticeScreen12_1_20(viewModel),
                    onStart = PracticeScreen12_1_21(viewModel),
                )
            }
        }
    }
}
