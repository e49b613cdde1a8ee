package com.raltero.app.engine

/**
 * Sort key on centerY, typed Comparable<*> so it can be passed to compareBy.
 */
internal val structuredCenterYKey: (TeleAiOcrItem) -> Comparable<*> = { it.centerY }
