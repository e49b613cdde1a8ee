package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import com.raltero.app.RalteRoApp
import com.raltero.app.engine.AudioRecorder

// Destination content of route "field-record": the recorder and its state, joined to
// NavigationAppNavigation15_110_1_1 (timer), _2 (start), _3 (stop, save, open report) and _4 (back).
internal class NavigationAppNavigation15_110(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke() {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val database = remember { (context.applicationContext as RalteRoApp).database }
        val audioRecorder = remember { AudioRecorder() }
        val isRecording = remember { mutableStateOf(false) }
        val recordingStart = remember { mutableStateOf(0L) }
        val recordingDuration = remember { mutableStateOf(0L) }

        LaunchedEffect(isRecording.value) {
            navigationAppNavigation15_110_1_1(isRecording, recordingStart, recordingDuration)
        }

        FieldRecordScreen(
            isRecording = isRecording.value,
            recordingDuration = recordingDuration.value,
            onToggleRecording = NavigationAppNavigation15_110_2(context, audioRecorder, isRecording, recordingStart),
            onStopAndGenerate = NavigationAppNavigation15_110_3(audioRecorder, scope, isRecording, database, navController),
            onBack = NavigationAppNavigation15_110_4(navController)
        )
    }

    companion object {
        fun invokeLambda1(state: MutableState<Boolean>): Boolean = state.value
        fun invokeLambda2(state: MutableState<Boolean>, value: Boolean) { state.value = value }
        fun invokeLambda4(state: MutableState<Long>): Long = state.value
        fun invokeLambda5(state: MutableState<Long>, value: Long) { state.value = value }
        fun invokeLambda8(state: MutableState<Long>, value: Long) { state.value = value }
    }
}
