/*
 * Composable slot that shows the share confirm control only for users who belong to an
 * organization. It builds the share action from the captured scope, dialog state, session id and
 * context.
 */
package com.raltero.app.ui

import android.content.Context

import com.raltero.app.data.OrgMembershipState

import androidx.compose.material3.j_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope

class ReportShareToOrgButtonContent(
    private val orgState: State<OrgMembershipState>,
    private val scope: CoroutineScope,
    private val showShareToOrgDialog: MutableState<Boolean>,
    private val sessionId: String,
    private val context: Context,
) : Function2<Composer?, Int, Unit> {
    override operator fun invoke(composer: Composer?, changed: Int) {
        // For a personal account the slot emits nothing, so the dialog offers no share control;
        // ShareToOrgHint covers that case with a message instead.
        if (!orgState.value.isPersonal) {
            j_2.y(
                ReportShareToOrgAction(
                    scope,
                    showShareToOrgDialog,
                    sessionId,
                    context,
                    orgState,
                ),
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                ReportScreenSingletons.shareConfirmContent,
                composer,
                805306368,
                510,
            )
        }
    }
}
