package com.raltero.app.ui

import androidx.compose.ui.graphics.Color

/** One AI-secretary hint under a transcript line: its kind, its text and the colour it shows in. */
data class CoachHint(val type: String, val message: String, val color: Color)
