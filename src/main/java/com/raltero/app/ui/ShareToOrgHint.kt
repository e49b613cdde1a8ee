/*
 * Builds the body text of the share-to-organization dialog based on membership. A personal account
 * gets a single message saying it belongs to no organization and must create or join one before
 * sharing. A member gets a column that names the organization and explains that all its members
 * can view the report in their communication records. Below that comes a smaller line showing the
 * report's scene.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.g1_2
import androidx.compose.material3.i1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.s_2

import com.raltero.app.audiotuner.ComposeHelpers
import com.raltero.app.data.OrgMembershipState
import com.raltero.app.viewmodel.ReportUiState

class ShareToOrgHint(
    private val orgState: State<OrgMembershipState>,
    private val uiState: State<ReportUiState>,
) : Function2<Composer?, Int, Unit> {
    override operator fun invoke(composer: Composer?, changed: Int) {
        if (orgState.value.isPersonal) {
            Text(
                "您尚未加入任何组织，无法分享。请先创建或加入组织。",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                131070,
            )
        } else {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    "将此报告分享给「${orgState.value.orgName}」组织内所有成员，成员可在沟通记录中查看。",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070,
                )
                // The report is taken from the UI state during composition; the cast assumes
                // readStateValue returns a ReportUiState.
                val currentReport =
                    (ComposeHelpers.readStateValue(Modifier, 8, composer, uiState) as ReportUiState).currentReport
                // A null result from currentReport?.sceneName falls back to the
                // general-communication label; for example, with no loaded report the line reads
                // "场景：通用沟通".
                val sceneName = currentReport?.sceneName ?: "通用沟通"
                // This branch dereferences composer with !!, so it needs a non-null composer,
                // unlike the personal-account branch.
                Text(
                    "场景：$sceneName",
                    null,
                    s_2.c((composer!!.consume(i1_2.a) as g1_2).q, 0.6f),
                    g5.a.l(12),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    3072,
                    0,
                    131058,
                )
            }
        }
    }
}
