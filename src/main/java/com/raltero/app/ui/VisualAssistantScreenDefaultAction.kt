/*
 * Provides a no-argument callback that does nothing when it is called.
 */
package com.raltero.app.ui

internal object VisualAssistantScreenDefaultAction

internal val VisualAssistantScreenDefaultAction.DefaultAction: () -> Unit get() = { }
