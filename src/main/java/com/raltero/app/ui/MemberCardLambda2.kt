/*
 * Wraps a MemberCard call as a no-argument composable, passing the captured member, flag and click
 * handler through unchanged.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.data.OrgMember

internal class MemberCardLambda2(
    private val member: OrgMember,
    private val isAdmin: Boolean,
    private val onClick: () -> Unit
) {
    @Composable
    fun invoke() {
        MemberCard(member, isAdmin, onClick)
    }
}
