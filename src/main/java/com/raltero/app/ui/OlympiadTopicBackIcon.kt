/*
 * An icon button that calls onBack when clicked and draws OlympiadTopicDetailLambda2 as its
 * content.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.material3.IconButton

/** 返回图标按钮 */
@Composable
internal fun OlympiadTopicBackIcon(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        OlympiadTopicDetailLambda2()
    }
}
