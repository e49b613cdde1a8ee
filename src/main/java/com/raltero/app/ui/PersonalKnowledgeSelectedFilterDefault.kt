package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import kotlin.jvm.internal.Lambda

// Initial value of the selected filter state: "全部" with the runtime's equality policy
internal object PersonalKnowledgeSelectedFilterDefault : Lambda<MutableState<String>>(0), Function0<MutableState<String>> { override fun invoke(): MutableState<String> = mutableStateOf("全部", structuralEqualityPolicy()) }
