/*
 * Binds a session and duration formatter so the SessionItem composable can be invoked as a
 * parameterless object.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.SessionBrief

class SessionItemContent2(private val session: SessionBrief, private val formatDuration: (Int) -> String) {
    @Composable
    operator fun invoke() {
        SessionItem(session, formatDuration)
    }
}
