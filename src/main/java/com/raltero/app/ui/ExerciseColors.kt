/*
 * Fixed ARGB grading colors; each strong color has a pale partner used for backgrounds.
 */
package com.raltero.app.ui

import androidx.compose.ui.graphics.Color

/** 练习批改的配色：答对、答错、提醒，以及正确答案的底色 */
val CorrectGreen = Color(0xFF2E7D32)
/**
 * Each Light value is the pale background for the strong color above it.
 */
val CorrectGreenLight = Color(0xFFE8F5E9)
val WrongRed = Color(0xFFC62828)
val WrongRedLight = Color(0xFFFFEBEE)
val WarningOrange = Color(0xFFEF6C00)
val WarningOrangeLight = Color(0xFFFFF3E0)
val AnswerHintBackground = Color(0xFFF1F3F4)
