package com.raltero.app.ui

/* Default click handler of a labeled voiceprint card: does nothing. */
internal val LabeledVoiceprintCardLambda1: () -> Unit = {}
