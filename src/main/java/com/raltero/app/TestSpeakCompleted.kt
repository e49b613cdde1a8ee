/*
 * Invokable no-argument callback that logs a debug line quoting only the first 30 characters of
 * its text.
 */
package com.raltero.app

import android.util.Log

internal class TestSpeakCompleted(
    private val activity: MainActivity,
    private val text: String
) : () -> Unit {
    override fun invoke() {
        Log.d(activity.logTag, "TEST_TTS_CACHE speak completed for: ${text.take(30)}...")
    }
}
