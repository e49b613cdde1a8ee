/*
 * Hands the view model, context and URI string unchanged to ReviewThumb for thumbnail drawing.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.PhotoCoachViewModel

/** 回看缩略：异步解码 URI 为小图 */
@Composable
private fun ReviewThumbComposable(vm: PhotoCoachViewModel, context: android.content.Context, uri: String) {
    ReviewThumb(vm, context, uri)
}
