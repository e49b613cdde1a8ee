/*
 * Maps a UserStat's memberLevel to a short Chinese label and renders it as small padded text.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.UserStat

/**
 * 会员等级标签：member → 正式，lifetime → 永久，其余 → 试用。
 */
internal class UserStatLabel(
    private val stat: UserStat,
) : @Composable () -> Unit {
@Composable
override fun invoke() {
    // The comparisons are exact and case-sensitive, so every value other than the two listed
    // strings shows 试用.
    val text = stat.let { u ->
        val level = u.memberLevel
        if (level == "member") "正式"
        else if (level == "lifetime") "永久"
        else "试用"
    }
    androidx.compose.material3.Text(
        text = text,
        modifier = androidx.compose.ui.Modifier.padding(horizontal = 5.dp, vertical = 1.dp),
        fontSize = 10.sp,
    )
}
}
