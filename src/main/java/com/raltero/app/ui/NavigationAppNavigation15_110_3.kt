/*
 * Ends a recording and saves it as a session. It stops the recorder and clears the recording flag
 * on the calling thread. On the IO dispatcher it then inserts a completed session of type
 * field_record, with a fresh random id and the current user as creator. Finally it switches to the
 * main dispatcher and opens that session's report.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.Session
import com.raltero.app.engine.AudioRecorder
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

// Stops recording, stores a field-record session and opens its report
internal class NavigationAppNavigation15_110_3(
    private val audioRecorder: AudioRecorder,
    private val scope: CoroutineScope,
    private val isRecording: MutableState<Boolean>,
    private val database: AppDatabase,
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        audioRecorder.stop()
        // Clearing the flag makes a loop polling it exit at its next one-second wake.
        NavigationAppNavigation15_110.invokeLambda2(isRecording, false)
        scope.launch(Dispatchers.IO) {
            // This random UUID string is both the session's key and the route argument, as in
            // report/<uuid>.
            val sessionId = UUID.randomUUID().toString()
            val userId = BackendFactory.backend?.apiClient?.userId
                ?: CloudService.userId
            // The insert runs on the IO dispatcher, keeping database work off the main thread.
            database.sessionDao().insertSession(
                Session(id = sessionId, sceneName = "实战录音", status = "completed", sessionType = "field_record", creatorId = userId)
            )
            // NavController must be used on the main thread, so navigation waits until the insert
            // has finished and then switches dispatchers.
            withContext(Dispatchers.Main) {
                navController.navigate("report/$sessionId")
            }
        }
    }
}
