/*
 * Builds the scene-and-speaker review card. It has a single-line scene field bound to sceneInput,
 * up to six preset scene chips, and one chip per detected speaker for choosing which speaker is
 * the user. It renders only from sceneInput and stateDelegate. Every change goes to the view model
 * through small handler objects: ReviewStepSceneInputLambda for typing,
 * ReviewStepScenePresetLambda for presets, and ReviewStepRoleSelectLambda for roles. The chips and
 * the count refresh by recomposition when the view model publishes a new state.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.AudioImportUiState
import com.raltero.app.viewmodel.AudioImportViewModel

// Scene & speaker review card content
internal class ReviewStepSceneLambda(
    private val sceneInput: MutableState<String>,
    private val viewModel: AudioImportViewModel,
    private val stateDelegate: State<AudioImportUiState>
) {
    @OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
    @Composable
    fun invoke(thisCard: ColumnScope) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text("场景与角色", fontWeight = FontWeight.f, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(8.dp))

            // The field shows sceneInput.value, and the handler receives the same MutableState.
            // The text only moves if that handler writes each edit back to sceneInput.
            OutlinedTextField(
                value = sceneInput.value,
                onValueChange = ReviewStepSceneInputLambda(viewModel, sceneInput),
                modifier = Modifier.fillMaxWidth(),
                label = AudioImportLambdas.sceneLabel,
                placeholder = AudioImportLambdas.scenePlaceholder,
                singleLine = true
            )
            Spacer(Modifier.height(4.dp))

            Text(
                "快速选择：",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
            Spacer(Modifier.height(4.dp))
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // take(6) caps the presets at the first six entries, or fewer if sceneOptions is
                // shorter. Each pair is split into a key, which is passed to the click handler,
                // and a title, which is displayed.
                for ((sceneKey, sceneTitle) in AudioImportViewModel.sceneOptions.take(6)) {
                    // selected is always false, so these chips act as one-tap presets and never
                    // appear checked, even when the field already holds that scene.
                    FilterChip(
                        selected = false,
                        onClick = ReviewStepScenePresetLambda(viewModel, sceneKey),
                        label = { Text(sceneTitle) }
                    )
                }
            }
            Spacer(Modifier.height(12.dp))

            Text("以下角色中哪一个是你：", fontWeight = FontWeight.d, style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.height(4.dp))
            // Reading stateDelegate.value during composition subscribes this card to the state, so
            // the count and the speaker chips below recompose when the view model emits a new
            // state.
            Text(
                "检测到 ${stateDelegate.value.speakerCount} 位参与人",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
            Spacer(Modifier.height(8.dp))
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Sorting the entries by key gives the speaker chips a fixed order that does not
                // depend on how the map iterates.
                for ((speakerId, roleName) in stateDelegate.value.speakerNames.entries.sortedBy { it.key }) {
                    // selfSpeakerId is compared as a String, so the key is converted with
                    // toString. A chip is selected only when the key's string form equals
                    // selfSpeakerId exactly.
                    val isSelected: Boolean = (stateDelegate.value.selfSpeakerId == speakerId.toString())
                    SpeakerRoleChip(
                        text = roleName,
                        selected = isSelected,
                        onClick = ReviewStepRoleSelectLambda(viewModel, speakerId)
                    )
                }
            }
        }
    }
}
