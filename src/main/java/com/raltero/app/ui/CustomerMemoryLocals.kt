package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.AppDatabase
import com.raltero.app.engine.backend.BackendFactory

/** The database that CustomerMemoryScreen reads; null shows its empty state. */
val LocalAppDatabase = staticCompositionLocalOf<AppDatabase?> { null }

/** The signed-in user's id for CustomerMemoryScreen; blank shows its empty state. */
val LocalUserId = staticCompositionLocalOf { "" }

/** 路由 customer-memory（CustomerMemoryRoute）：提供数据库与当前用户后显示客户跨会话记忆。 */
@Composable
fun customerMemoryScreen(onBack: () -> Unit) {
    CompositionLocalProvider(
        LocalAppDatabase provides RalteRoApp.instance.database,
        LocalUserId provides (BackendFactory.backend?.apiClient?.userId ?: CloudService.userId)
    ) {
        CustomerMemoryScreen(onBack = onBack)
    }
}
