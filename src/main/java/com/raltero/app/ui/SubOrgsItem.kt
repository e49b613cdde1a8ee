/*
 * Renders the lazy-list section of child organizations, with an action that opens the
 * create-sub-organization dialog by setting a shared flag.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.raltero.app.data.Organization

/** 子组织列表 */
class SubOrgsItem(
    private val subOrgs: State<List<Organization>>,
    private val showCreateSubOrgDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The action is remembered, so SubOrgsSection gets the same instance on every
        // recomposition. An empty list is passed through as is.
        SubOrgsSection(subOrgs.value, remember { ShowCreateSubOrgDialogAction(showCreateSubOrgDialog) })
    }
}
