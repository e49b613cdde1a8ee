/*
 * Draws the management screen's top bar with a title, a back button that calls onBack, and three
 * action buttons. One launches reIdentify in the view model's scope. Another sets the shared
 * showRecordDialog state to true, and the third runs a discover action built from the view model
 * and context.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class VoiceprintManageScreenContent(private val onBack: () -> Unit, private val viewModel: VoiceprintViewModel, private val context: Context, private val showRecordDialog: MutableState<Boolean>) {
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  operator fun invoke() {
    // reIdentify is launched without a dispatcher argument, so it starts on the view model scope's
    // main dispatcher. The record-dialog lambda is remembered so recompositions reuse one
    // instance.
    TopAppBar(
        title = VoiceprintManageScreenLambda1.content,
        navigationIcon = { VoiceprintDetailNavigationLambda(onBack)() },
        actions = {
          IconButton(onClick = { viewModel.viewModelScope.launch { viewModel.reIdentify(context) } }) { VoiceprintManageScreenLambda3() }
          val showRecordDialogOnTheRight = remember { { showRecordDialog.value = true } }
          IconButton(onClick = showRecordDialogOnTheRight) { VoiceprintManageScreenLambda4() }
          IconButton(onClick = DiscoverVoiceprintsAction(viewModel, context)) { VoiceprintManageScreenLambda5() }
        }
    )
  }
}
