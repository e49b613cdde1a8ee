/*
 * Builds the camera tile: a clickable box showing a camera icon and a label. Tapping it hands the
 * context, the permission and camera launchers and the two MutableState holders to
 * PhotoHelpScreenKtPhotoHelpScreen7Lambda2. The tile never reads or writes those holders and
 * launches nothing itself. Any permission request, temp file creation or Uri update happens inside
 * that action.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import java.io.File

/**
 * Camera tile, the same 72dp size and 12dp rounded outline as the gallery tile. Both launchers and
 * both state holders go to PhotoHelpScreenKtPhotoHelpScreen7Lambda2, and a new action object is built on every
 * recomposition.
 */
@Composable
internal fun TakePhotoItem(
    context: Context,
    cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    tempPhotoFile: MutableState<File?>,
    imageUri: MutableState<Uri?>,
) {
    // Modifier order matters: size fixes the bounds, clip rounds them before clickable so the
    // ripple stays inside the corners, and border is drawn on the same 12dp shape.
    Box(
        modifier = Modifier
            .size(72.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(12.dp))
            .clickable(
                onClick = PhotoHelpScreenKtPhotoHelpScreen7Lambda2(
                    context,
                    cameraPermissionLauncher,
                    cameraLauncher,
                    tempPhotoFile,
                    imageUri,
                )
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The Box centres the Column and the Column centres its children horizontally, so the icon
        // sits directly above the label.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(Icons.Default.PhotoCamera, contentDescription = "拍照")
            Text("拍照", style = MaterialTheme.typography.labelSmall)
        }
    }
}
