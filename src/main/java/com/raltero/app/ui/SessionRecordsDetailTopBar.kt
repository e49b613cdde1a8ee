/*
 * Draws the detail screen's top bar, whose back button resets the two pieces of state passed in.
 * Calling an instance like a function renders the bar.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.t_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class SessionRecordsDetailTopBar(
    private val selectedSessionId: MutableState<String?>,
    private val detailError: MutableState<String?>,
) {

    @Composable
    operator fun invoke() {
        t_2.e(
            title = SessionRecordsSingletons.topBarTitle,
            navigationIcon = {
                // Back from the detail view
                IconButton(onClick = {
                    selectedSessionId.value = null
                    detailError.value = null
                }) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
        )
    }
}
