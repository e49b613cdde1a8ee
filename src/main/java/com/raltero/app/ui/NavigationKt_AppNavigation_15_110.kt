/*
 * Drives a field audio recording screen. Compose state holds whether recording is on, its start
 * time and the elapsed milliseconds that FieldRecordScreen shows. Start asks AudioRecorder to
 * begin and only then sets the state. Stop ends the recorder, stores an audio FieldRecordEntry
 * through the database DAO on the IO dispatcher and pops the back stack, while cancel stops
 * without saving.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.raltero.app.RalteRoApp
import com.raltero.app.data.AppDatabase
import com.raltero.app.engine.AudioRecorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class NavigationKt_AppNavigation_15_110(private val navController: NavController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        val ctx: Context = LocalContext.current
        val coroutineScope: CoroutineScope = rememberCoroutineScope()
        var isRecording by remember { mutableStateOf(false) }
        var recordingStartedAt by remember { mutableStateOf(0L) }
        var recordingDuration by remember { mutableStateOf(0L) }
        // remember keeps one recorder across recompositions, so start and stop reach the same
        // instance.
        val recorder = remember { AudioRecorder() }
        // Throws ClassCastException unless the application object is a RalteRoApp.
        val db: AppDatabase = remember { (ctx.applicationContext as RalteRoApp).database }
        // Updates the elapsed time while a recording is running
        LaunchedEffect(isRecording) {
            if (isRecording) {
                while (isRecording) {
                    // Elapsed time is a wall-clock difference, refreshed each second: a start at
                    // 10_000 with now at 13_500 gives 3_500 ms. Changing isRecording cancels this
                    // coroutine and relaunches the effect.
                    recordingDuration = System.currentTimeMillis() - recordingStartedAt
                    delay(1000L)
                }
            } else {
                recordingDuration = 0L
            }
        }

        FieldRecordScreen(
            isRecording = isRecording,
            recordingDuration = recordingDuration,
            onStartRecording = {
                if (recorder.start(ctx)) {
                    // These are set only after start returns true, so a failed start leaves the
                    // screen idle.
                    recordingStartedAt = System.currentTimeMillis()
                    isRecording = true
                }
            },
            onStopRecording = {
                isRecording = false
                val outputFile = recorder.stop()
                val entry = FieldRecordEntry(
                    categoryKey = "species",
                    capturedAt = System.currentTimeMillis(),
                    recordSubtype = "audio",
                    fileUri = outputFile?.absolutePath ?: "",
                )
                coroutineScope.launch(Dispatchers.IO) {
                    // This runs on the IO dispatcher, and the pop below does not wait for it.
                    db.recordDao().addFieldRecord(entry)
                }
                navController.popBackStack()
            },
            onCancel = {
                if (isRecording) {
                    isRecording = false
                    // The stopped output is dropped, and cancel writes no database entry.
                    recorder.stop()
                }
                navController.popBackStack()
            }
        )
    }
}
