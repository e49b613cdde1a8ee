/*
 * Composable text content labelling the bucket name, in Chinese with "Bucket".
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val KnowledgeScreenLambda45: @Composable () -> Unit = {
    Text(text = "存储桶名(Bucket)")
}
