/*
 * Confirm action for sharing a report to an organization: it hides the dialog, then runs the share
 * in a coroutine.
 */
package com.raltero.app.ui

import android.content.Context

import com.raltero.app.data.OrgMembershipState

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReportShareToOrgAction(
    private val scope: CoroutineScope,
    private val showShareToOrgDialog: MutableState<Boolean>,
    private val sessionId: String,
    private val context: Context,
    private val orgState: State<OrgMembershipState>,
) : () -> Unit {
    override operator fun invoke() {
        showShareToOrgDialog.value = false
        // invoke returns at once; the launched coroutine belongs to the caller's scope and reads
        // orgState only when it runs.
        scope.launch {
            ReportShareToOrgCoroutine(sessionId, context, orgState).share()
        }
    }
}
