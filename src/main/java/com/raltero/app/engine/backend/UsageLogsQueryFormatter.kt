package com.raltero.app.engine.backend

/**
 * 用量日志查询通用格式化：key=value。
 */
internal val UsageLogsQueryFormatter = { entry: Pair<String, String> -> "${entry.first}=${entry.second}" }
