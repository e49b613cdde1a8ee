package com.raltero.app.ui

import android.widget.Toast
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.FavoriteScript
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.viewmodel.SessionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Route "session/{sessionId}?targetMessageId=": an existing session, opened at a message. */
@Composable
fun AnimatedContentScope.SessionScreen(navController: NavController) {
    val entry = navController.currentBackStackEntry ?: return
    NavigationKt_AppNavigation_15_65(navController as NavHostController).invoke(this, entry)
}

/** Route "session/new/{sceneId}": a new session in the chosen scene. */
@Composable
fun AnimatedContentScope.NewSessionSceneScreen(navController: NavController) {
    val entry = navController.currentBackStackEntry ?: return
    NavigationKt_AppNavigation_15_67(navController as NavHostController).invoke(this, entry)
}

/** Route "session/new": a new session in the last used scene. */
@Composable
fun AnimatedContentScope.NewSessionScreen(navController: NavController) {
    val entry = navController.currentBackStackEntry ?: return
    NavigationKt_AppNavigation_15_68(navController as NavHostController).invoke(this, entry)
}

/**
 * The live session as the routes call it: the screen (SessionScreen, drawn by
 * SessionScreenLambda29) with the route's navigation; a favourite script is kept in the script
 * library under the session's scene.
 */
@Composable
internal fun sessionScreen(
    sessionId: String?,
    targetMessageId: String? = null,
    sceneId: String? = null,
    onOpenReport: (String) -> Unit,
    onBack: () -> Unit,
    onOpenMember: () -> Unit,
    onSearchHistory: (String, String) -> Unit,
    onOpenVoiceprintManage: () -> Unit,
    onOpenHotwordLibrary: () -> Unit,
) {
    val viewModel: SessionViewModel = viewModel()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val onFavoriteScript: (String) -> Unit = { text ->
        val userId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
        val entry = FavoriteScript(id = "fs_${System.currentTimeMillis()}", userId = userId,
            sceneId = viewModel.uiState.value.sceneId, type = "ai", text = text)
        scope.launch(Dispatchers.IO) { (context.applicationContext as RalteRoApp).database.favoriteScriptDao().insertScript(entry) }
        Toast.makeText(context, "已收藏话术", Toast.LENGTH_SHORT).show()
    }
    SessionScreen(sessionId ?: "", sceneId ?: "", targetMessageId ?: "", onOpenReport, onBack, onFavoriteScript, onOpenMember,
        onSearchHistory, onOpenVoiceprintManage, onOpenHotwordLibrary, viewModel)
}
