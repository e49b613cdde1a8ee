package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Holds values resolved by the caller and passes them to MemberCard unchanged, so a recompose
 * shows the stats given at construction.
 */
class MemberCardHeaderItem(
    private val userName: String,
    private val userPhone: String,
    private val memberLevel: String,
    private val effSessionCount: Int,
    private val effTodoCount: Int,
    private val effCompletion: Int,
    private val onNavigateToMember: () -> Unit,
    private val onNavigateToPortrait: () -> Unit
) {
    @Composable
    fun invoke(item: LazyItemScope) {
        // memberLevel is shown as the card tag, and edit clicks lead to the portrait screen.
        MemberCard(
            userName = userName,
            userPhone = userPhone,
            memberLevel = memberLevel,
            sessionCount = effSessionCount,
            todoCount = effTodoCount,
            profileCompletion = effCompletion,
            onMemberClick = onNavigateToMember,
            onPortraitClick = onNavigateToPortrait
        )
    }
}
