/*
 * Resets the selected session id, the loaded session detail and its error message to null
 * together, on each invoke call.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ClearDetailAction(
    private val selectedSessionId: MutableState<String?>,
    private val sessionDetail: MutableState<SessionDetail?>,
    private val detailError: MutableState<String?>
) { operator fun invoke() { selectedSessionId.value = null; sessionDetail.value = null; detailError.value = null } }
