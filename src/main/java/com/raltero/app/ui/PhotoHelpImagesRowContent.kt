/*
 * Fills a LazyRow with one thumbnail card per picked image, followed by a camera tile and a
 * gallery tile. Thumbnails pass their URI to the view model for removal. The camera tile either
 * asks for the camera permission, or creates an empty JPEG in the app's external pictures folder,
 * stores the file and its FileProvider URI in the shared tempPhotoFile and imageUri states, and
 * launches the camera with that URI. The gallery tile opens a picker filtered to images. Each
 * launcher delivers its result to the callback it was registered with.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.raltero.app.viewmodel.PhotoHelpViewModel
import java.io.File

/**
 * LazyRow 中图片项 + 相机按钮 + 相册按钮的构建。
 */
internal class PhotoHelpImagesRowContent(
    private val images: State<List<Uri>>,
    private val viewModel: PhotoHelpViewModel,
    private val context: Context,
    private val cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val tempPhotoFile: MutableState<File?>,
    private val imageUri: MutableState<Uri?>,
    private val galleryLauncher: ManagedActivityResultLauncher<String, Uri?>
) : (LazyListScope) -> Unit {

    /**
     * Order in the row is fixed: all thumbnails first, then the camera tile, then the gallery
     * tile, so the two action tiles always sit at the end.
     */
    override fun invoke(thisLazyRow: LazyListScope) {
        val currentImages = images.value
        // Items are keyed by their URI string so per-item state such as the image painter stays
        // with the right image when one is removed; LazyRow throws if two items share a key, so
        // the same URI twice in the list fails here.
        thisLazyRow.items(
            currentImages,
            key = { it.toString() }
        ) { image ->
            androidx.compose.material3.Card(
                modifier = androidx.compose.ui.Modifier.size(72.dp),
                shape = androidx.compose.foundation.shape.RoundedCornerShape(8.dp),
                elevation = androidx.compose.material3.CardDefaults.cardElevation(defaultElevation = 2.dp)
            ) {
                Box(modifier = androidx.compose.ui.Modifier.fillMaxSize()) {
                    // Coil loads the URI asynchronously, and Crop fills the 72 dp square, cutting
                    // off whatever does not fit its aspect ratio.
                    androidx.compose.foundation.Image(
                        painter = rememberAsyncImagePainter(image),
                        contentDescription = "图片",
                        contentScale = androidx.compose.ui.layout.ContentScale.Crop,
                        modifier = androidx.compose.ui.Modifier.fillMaxSize()
                    )
                    // The 20 dp close button overlays the top-right corner and hands the URI to
                    // removeImage, which decides how the list changes.
                    IconButton(
                        onClick = { viewModel.removeImage(image) },
                        modifier = androidx.compose.ui.Modifier.align(Alignment.TopEnd).size(20.dp)
                    ) { Icon(Icons.Filled.Close, contentDescription = "删除图片", modifier = androidx.compose.ui.Modifier.size(12.dp)) }
                }
            }
        }
        // 相机按钮
        thisLazyRow.item {
            // 校验相机权限
            val hasCameraPermission = androidx.core.content.ContextCompat.checkSelfPermission(
                context, android.Manifest.permission.CAMERA
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED

            // The permission was checked while this item was composed, so both this handler and
            // the icon below use that value; after a grant the tile changes only once the item
            // composes again.
            val onCameraClick: () -> Unit = {
                if (hasCameraPermission) {
                    // 已授权：通过 FileProvider 生成临时文件 URI，让系统相机将照片直接写入 URI
                    try {
                        // A random UUID in the name gives each capture its own file, such as
                        // photo_<uuid>.jpg; createNewFile leaves an empty file for the camera app
                        // to write into.
                        val photoFile = java.io.File(
                            context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES),
                            "photo_${java.util.UUID.randomUUID()}.jpg"
                        ).also { it.createNewFile() }
                        // The file and its URI are written to shared state before the launch, so
                        // they still describe this capture when the camera activity returns.
                        tempPhotoFile.value = photoFile
                        // The authority must match a FileProvider declared as
                        // <package>.fileprovider; otherwise getUriForFile throws
                        // IllegalArgumentException and the toast below is shown.
                        val uri = androidx.core.content.FileProvider.getUriForFile(
                            context,
                            "${context.packageName}.fileprovider",
                            photoFile
                        )
                        imageUri.value = uri
                        // The launcher takes the output URI and returns only a Boolean, so the
                        // photo reaches the app through photoFile rather than as returned data.
                        cameraLauncher.launch(uri)
                    } catch (_: Exception) {
                        // Any failure while creating the file, building the URI or launching ends
                        // here, and tempPhotoFile or imageUri may already hold values set earlier
                        // in the try.
                        android.widget.Toast.makeText(
                            context,
                            "相机初始化失败，请检查存储权限",
                            android.widget.Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // 未授权：触发系统权限申请弹窗
                    cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
                }
            }
            // The 72 dp tile matches the thumbnail size, and the whole tile is clickable, not just
            // the icon.
            androidx.compose.foundation.layout.Box(
                modifier = androidx.compose.ui.Modifier
                    .size(72.dp)
                    .background(
                        androidx.compose.material3.MaterialTheme.colorScheme.surfaceVariant,
                        androidx.compose.foundation.shape.RoundedCornerShape(8.dp)
                    )
                    .clickable(onClick = onCameraClick),
                contentAlignment = Alignment.Center
            ) {
                // 根据权限状态切换图标颜色（授权：常规主色，未授权：警告橙色）
                val cameraIconTint = if (hasCameraPermission)
                    androidx.compose.material3.MaterialTheme.colorScheme.primary
                else
                    androidx.compose.ui.graphics.Color(0xFFFF7043)
                
                // Icon, description and label switch together: camera icon and camera label when
                // granted, warning icon and a prompt to enable the permission otherwise.
                androidx.compose.foundation.layout.Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center
                ) {
                    androidx.compose.material3.Icon(
                        if (hasCameraPermission) Icons.Filled.CameraAlt else Icons.Filled.Warning,
                        contentDescription = if (hasCameraPermission) "拍照" else "相机未授权",
                        modifier = androidx.compose.ui.Modifier.size(24.dp),
                        tint = cameraIconTint
                    )
                    // 补充小字状态提示
                    androidx.compose.material3.Text(
                        text = if (hasCameraPermission) "相机" else "需开启权限",
                        style = androidx.compose.material3.MaterialTheme.typography.labelSmall,
                        color = cameraIconTint
                    )
                }
            }
        }
        // 相册按钮
        thisLazyRow.item {
            androidx.compose.foundation.layout.Box(
                modifier = androidx.compose.ui.Modifier
                    .size(72.dp)
                    .background(
                        androidx.compose.material3.MaterialTheme.colorScheme.surfaceVariant,
                        androidx.compose.foundation.shape.RoundedCornerShape(8.dp)
                    )
                    .clickable(onClick = { galleryLauncher.launch("image/*") }),
                contentAlignment = Alignment.Center
            ) {
                androidx.compose.material3.Icon(
                    Icons.Filled.PhotoLibrary,
                    contentDescription = "从相册选择",
                    modifier = androidx.compose.ui.Modifier.size(28.dp),
                    tint = androidx.compose.material3.MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}
