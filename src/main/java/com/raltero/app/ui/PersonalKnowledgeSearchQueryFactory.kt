/*
 * Each call returns a new, independent search-query state whose starting value is empty.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * 搜索状态工厂.
 */
object PersonalKnowledgeSearchQueryFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
