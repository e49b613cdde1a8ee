package com.raltero.app.engine.backend

/**
 * 用量汇总查询通用格式化：key=value。
 */
internal val UsageSummaryQueryFormatter = { entry: Pair<String, String> -> "${entry.first}=${entry.second}" }
