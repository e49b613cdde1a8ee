/*
 * Holds a section title and emits SectionHeader with it when invoked.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

private class SectionHeaderContent(private val title: String) { @Composable operator fun invoke() = SectionHeader(title) }
