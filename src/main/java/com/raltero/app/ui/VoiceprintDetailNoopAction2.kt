/*
 * A second empty callback for places that need an action that does nothing.
 */
package com.raltero.app.ui

internal val VoiceprintDetailNoopAction2: () -> Unit = {}
