package com.raltero.app.engine

// 将匹配到的呼名替换为 "呼名，"
internal val vocativeNameReplacement: (MatchResult) -> CharSequence = { it.value + "，" }
