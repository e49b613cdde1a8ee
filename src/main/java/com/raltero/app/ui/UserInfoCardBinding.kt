/*
 * Wraps a fixed user detail and duration formatter as a composable function object that renders
 * UserInfoCard each time it is invoked.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.UserDetail

/**
 * 重组时重新调用 UserInfoCard 的入口。
 */
internal class UserInfoCardBinding(
    private val detail: UserDetail,
    private val formatDuration: (Int) -> String,
) : @Composable () -> Unit {
@Composable
override fun invoke() {
    UserInfoCard(detail = detail, formatDuration = formatDuration)
}
}
