package com.raltero.app.ui

/** 无操作 */
private val ApiLogsScreenNoop = {}
