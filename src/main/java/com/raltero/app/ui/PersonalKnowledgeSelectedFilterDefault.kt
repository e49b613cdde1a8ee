package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.e3_2
import com.google.android.gms.internal.mlkit_vision_common.ta_2
import kotlin.jvm.internal.Lambda

// Initial value of the selected filter state: "全部" with the runtime's equality policy
private object PersonalKnowledgeSelectedFilterDefault : Lambda<MutableState<String>>(0), Function0<MutableState<String>> { override fun invoke(): MutableState<String> = ta_2.A("全部", e3_2.a_2) }
