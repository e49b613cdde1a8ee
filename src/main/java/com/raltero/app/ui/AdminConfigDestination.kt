/*
 * Builds the admin configuration screen and connects its save, cloud-sync and back actions to the
 * backend and to AdminConfigManager. Content keeps a state map from category id to settings and a
 * counter. AdminConfigRefresh fills the map once on first composition, and the map is passed to
 * AdminConfigScreen as a plain copy. Saves and syncs run on the IO dispatcher and write their
 * results both to AdminConfigManager and to the state map. Failures go to the log, and a failed
 * save also shows a toast on the main dispatcher.
 */
package com.raltero.app.ui

import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.admin.ConfigDefaults
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds only the controller, so building a new instance on each call of the wrapper below is
 * cheap; the screen state lives in the remember calls inside Content.
 */
internal class AdminConfigDestination(
    private val navController: NavController
) {
    @Composable
    fun Content() {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // Keyed by category id; each value is that category's settings map, either as saved here
        // or as read back through AdminConfigManager.getRawCategory.
        val configData = remember { SnapshotStateMap<String, Any>() }
        // Bumped only after a cloud sync; a save changes configData but leaves this counter as it
        // is.
        val refreshTrigger = remember { mutableStateOf(0) }

        // The Unit key makes the initial load run once each time the screen enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            AdminConfigRefresh(configData, refreshTrigger).refresh()
        }

        // Read the trigger so that a refresh recomposes the screen
        refreshTrigger.value

        AdminConfigScreen(
            configData = configData.toMap(),
            onSaveCategory = { categoryId: String, config: Map<String, Any?> ->
                scope.launch(Dispatchers.IO) {
                    try {
                        // When BackendFactory has no backend set, a new CtyunBackendAdapter is
                        // built just for this call.
                        val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
                        @Suppress("UNCHECKED_CAST")
                        val result = backend.saveAdminCategoryConfig(categoryId, config as Map<String, Any>)
                        if (result.isSuccess) {
                            // Null values are left out of the local copy, since the map holds no
                            // nulls.
                            @Suppress("UNCHECKED_CAST")
                            val data = config.filterValues { it != null } as Map<String, Any>
                            AdminConfigManager.putCategory(categoryId, data)
                            configData.put(categoryId, data)
                            Log.i("AdminConfig", "Category $categoryId saved")
                        } else {
                            Log.e("AdminConfig", "Save failed: ${result.exceptionOrNull()?.message}")
                            // A Toast needs a looper thread, so it is posted to the main
                            // dispatcher; any exception thrown while showing it is dropped.
                            scope.launch(Dispatchers.Main) {
                                try {
                                    Toast.makeText(
                                        context,
                                        "\u4fdd\u5b58\u5931\u8d25\uff1a${result.exceptionOrNull()?.message ?: "\u672a\u77e5\u9519\u8bef"}",
                                        Toast.LENGTH_LONG
                                    ).show()
                                } catch (_: Exception) {}
                            }
                        }
                    } catch (error: Exception) {
                        // Reached when building the backend or the save call itself throws; the
                        // message may be null and is shown in the toast as it is.
                        val msg = error.message
                        Log.e("AdminConfig", "Save error: $msg")
                        scope.launch(Dispatchers.Main) {
                            try {
                                Toast.makeText(context, "\u4fdd\u5b58\u5931\u8d25\uff1a$msg", Toast.LENGTH_LONG).show()
                            } catch (_: Exception) {}
                        }
                    }
                }
            },
            onSyncFromCloud = {
                scope.launch(Dispatchers.IO) {
                    try {
                        val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
                        // The loop below runs only after this call returns, so it copies the
                        // values the sync has just stored.
                        AdminConfigManager.syncFromCloud(backend, context)
                        // Only the ids listed in ConfigDefaults.configGroups are copied into the
                        // state map.
                        for (g in ConfigDefaults.configGroups) {
                            configData.put(g.id, AdminConfigManager.getRawCategory(g.id))
                        }
                        // Incremented after the map is filled, so that the recomposition it
                        // triggers sees every synced category.
                        refreshTrigger.value = refreshTrigger.value + 1
                        Log.i("AdminConfig", "Synced from cloud: ${AdminConfigManager.categoryCount} categories")
                    } catch (error: Exception) {
                        // Sync failures are only logged; unlike a failed save, no toast is shown.
                        Log.e("AdminConfig", "Sync error: ${error.message}")
                    }
                }
            },
            onBack = { navController.popBackStack() }
        )
    }
}

/** admin-config: the destination's body, for the route table's call. */
@Composable
fun AdminConfigScreen(navController: NavController) = AdminConfigDestination(navController).Content()
