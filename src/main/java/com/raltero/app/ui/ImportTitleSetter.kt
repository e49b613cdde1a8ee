/*
 * Adapts a title state into a (String) -> Unit callback that overwrites the stored title.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/** 网页导入：更新文档标题输入 */
internal class ImportTitleSetter(private val importTitle: MutableState<String>) : (String) -> Unit {
    override fun invoke(s: String) { importTitle.value = s }
}
