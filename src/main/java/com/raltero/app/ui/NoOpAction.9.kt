package com.raltero.app.ui

/** Empty default callback. */
private val NoOpAction: () -> Unit = {}
