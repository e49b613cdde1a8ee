/*
 * Recomposes OrgMemberUpgradeDialog with the captured members, orgId and callbacks on the given
 * Composer. It passes the stored changedFlags with its lowest bit set through updateChangedFlags,
 * and ignores the changed argument of invoke.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.raltero.app.data.OrgMember

internal class OrgMemberUpgradeDialogLambda5(
    private val members: List<OrgMember>,
    private val orgId: String,
    private val onDismiss: () -> Unit,
    private val onUpgraded: () -> Unit,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, changed: Int) {
        OrgMemberUpgradeDialog(members, orgId, onDismiss, onUpgraded, composer, updateChangedFlags(changedFlags or 1))
    }

}
