package com.raltero.app.ui

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.raltero.app.data.Todo
import com.raltero.app.viewmodel.TodoViewModel

fun todoScreenCheckInAction(
    todo: Todo,
    context: android.content.Context,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    locationPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    checkInTodoId: MutableState<String?>,
    tempPhotoUri: MutableState<Uri?>
): () -> Unit {
    return {
        // The id is stored first on every path, so it is already set when any of the three
        // launchers returns its result.
        checkInTodoId.value = todo.id
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                openCamera(context, cameraLauncher, todoScreenPhotoUriHandler(tempPhotoUri))
            } else {
                locationPermissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            }
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}

fun todoScreenMarkCompletedAction(viewModel: TodoViewModel, todo: Todo): () -> Unit = { viewModel.markCompleted(todo.id) }

fun todoScreenEditAction(todo: Todo, editingTodo: MutableState<Todo?>): () -> Unit = { editingTodo.value = todo }

fun todoScreenDeleteAction(viewModel: TodoViewModel, todo: Todo): () -> Unit = { viewModel.deleteTodo(todo.id) }
