package com.raltero.app

import android.content.Intent
import android.util.Log
import kotlinx.coroutines.launch

// The TEST_AUDIO_IMPORT and SPEAKER_DIAGNOSTIC branches of DebugBroadcastReceiver.onReceive, moved
// out of it: their jobs (TestAudioImportJob, DebugReceiverOnReceive8.kt) need
// engine.OfflineTranscriptionEngine and SpeakerProfileManager, which do not compile yet (left out
// of the build, README "Left out"). They go back into the receiver's `when` once those compile.
internal fun debugReceiverAudioAction(activity: MainActivity, intent: Intent) {
    when (intent.action) {
            "com.raltero.app.TEST_AUDIO_IMPORT" -> {
                val filePath = intent.getStringExtra("filePath") ?: ""
                val reportType = intent.getStringExtra("reportType") ?: "auto"
                Log.w(activity.logTag, "TEST_AUDIO_IMPORT: received broadcast, filePath='$filePath', reportType='$reportType'")
                if (filePath.isNotEmpty()) {
                    Log.w(activity.logTag, "TEST_AUDIO_IMPORT: launching coroutine for $filePath")
                    kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
                        TestAudioImportJob(activity, filePath, reportType).run()
                    }
                } else {
                    Log.e(activity.logTag, "TEST_AUDIO_IMPORT: filePath is empty")
                }
            }
            "com.raltero.app.SPEAKER_DIAGNOSTIC" -> {
                val filePath = intent.getStringExtra("filePath") ?: ""
                Log.i(activity.logTag, "Received SPEAKER_DIAGNOSTIC: filePath=$filePath")
                if (filePath.isNotEmpty()) {
                    kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
                        DebugReceiverOnReceive(activity, filePath)()
                    }
                } else {
                    Log.e(activity.logTag, "SPEAKER_DIAGNOSTIC: filePath is empty")
                }
            }
    }
}
