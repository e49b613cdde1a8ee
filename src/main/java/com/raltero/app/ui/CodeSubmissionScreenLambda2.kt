/*
 * Back arrow that flips in right-to-left layouts, with a description string that screen readers
 * announce.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object CodeSubmissionScreenLambda2 {
@Composable
operator fun invoke() = Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")

}
