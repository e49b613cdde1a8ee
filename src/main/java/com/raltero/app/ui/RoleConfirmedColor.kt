package com.raltero.app.ui

import androidx.compose.ui.graphics.Color

/** Colour of the status dot once the speakers' roles are confirmed. */
val RoleConfirmedColor = Color(0xFF4CAF50)

/** Colour of the status dot while AI still detects the speakers' roles. */
val RoleDetectingColor = Color(0xFFFFA000)
