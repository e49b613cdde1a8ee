package com.raltero.app.ui

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * remember has no keys, so this click lambda is built once and keeps the showRecordDialog captured
 * at first composition; it only ever sets the flag to true.
 */
class VoiceprintManageScreenContent(private val onBack: () -> Unit, private val viewModel: VoiceprintViewModel, private val context: Context, private val showRecordDialog: MutableState<Boolean>) {
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  operator fun invoke() {
    TopAppBar(
        title = VoiceprintManageSingletons.`lambda-1`,
        navigationIcon = { VoiceprintManageNavigation(onBack)() },
        actions = {
          IconButton(onClick = VoiceprintManageTopBarAction(viewModel, context), content = VoiceprintManageSingletons.`lambda-3`)
          val showRecordDialogOnTheRight = remember { { showRecordDialog.value = true } }
          IconButton(onClick = showRecordDialogOnTheRight, content = VoiceprintManageSingletons.`lambda-4`)
          IconButton(onClick = { viewModel.discoverFromHistory(context) }, content = VoiceprintManageSingletons.`lambda-5`)
        }
    )
  }
}
