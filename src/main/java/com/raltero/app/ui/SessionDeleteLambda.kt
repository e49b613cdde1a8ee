/*
 * Click handler that writes its session into the shared sessionToDelete state and replaces any
 * earlier value, so readers of that state recompose.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.Session

class SessionDeleteLambda(
    private val session: Session,
    private val sessionToDelete: MutableState<Session?>
) : () -> Unit {

    override operator fun invoke() {
        sessionToDelete.value = session
    }
}
