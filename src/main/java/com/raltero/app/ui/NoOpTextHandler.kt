package com.raltero.app.ui

/** Empty default text handler. */
private val NoOpTextHandler: (String) -> Unit = {}
