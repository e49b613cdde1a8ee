/*
 * Draws one upload-document icon at the default size and tint. It is wrapped as a lambda object of
 * arity two whose arguments go unused.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import callbacks.ProgressCallback2
import com.google.android.gms.internal.mlkit_vision_common.d9_2
import kotlin.jvm.internal.Lambda

@Suppress("ktlint:standard:function-naming")
internal class KnowledgeScreenLambda4 : Lambda<Unit>(2),
    ProgressCallback2 {
    @Composable
    override operator fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        // The arguments are positional: the value of d9_2.b() is the image, and "上传文档" (upload
        // document) is the description that accessibility services read.
        Icon(d9_2.b(), "上传文档")
    }
}
