/*
 * Renders a lazy-list row listing the user's own join requests that have not yet been decided.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.raltero.app.data.OrgJoinRequest

/** 我的待审批申请（过滤 pending） */
class MyPendingRequestsItem(
    private val myJoinRequests: State<List<OrgJoinRequest>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reading value makes this row recompose when the list changes. The filter matches the
        // exact string "pending", so "Pending" is dropped. An empty result is still passed to the
        // card.
        MyPendingRequestsCard(myJoinRequests.value.filter { it.status == "pending" })
    }
}
