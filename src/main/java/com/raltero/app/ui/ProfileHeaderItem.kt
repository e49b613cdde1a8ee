package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.User

/**
 * Header item of the profile list: shows the user card together with the
 * completed session count and the active todo count.
 */
@androidx.compose.runtime.Composable
fun androidx.compose.foundation.lazy.LazyItemScope.ProfileHeaderItem(
    user: User?,
    sessionCount: MutableState<Int>,
    todoActiveCount: MutableState<Int>,
    onNavigateToMember: () -> Unit
) {
    // Reading .value here makes this item recompose whenever loadProfileCounts writes new counts.
    ProfileHeaderCard(
        user = user,
        sessionCount = sessionCount.value,
        todoActiveCount = todoActiveCount.value,
        onNavigateToMember = onNavigateToMember
    )
}
