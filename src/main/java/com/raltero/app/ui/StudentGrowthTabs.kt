/*
 * Draws a full-width row of three tabs bound to one shared MutableState<Int> that holds the
 * selected index. Reading tab.value during composition makes the row recompose when the value
 * changes. Each tab's click writes its own index back, so the selection lives in the caller-owned
 * state, which the caller can also read.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

@Suppress("LambdaModifierOrdering")
internal class StudentGrowthTabs(
    private val tab: MutableState<Int>,
) : @Composable() (() -> Unit) {
    @Composable
    override operator fun invoke() {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The index is expected to be 0, 1 or 2, matching one of the three tabs declared
            // below.
            TabRow(selectedTabIndex = tab.value) {
                run {
                    // Each run block fixes its own i, so this click lambda captures 0 and the next
                    // blocks capture 1 and 2. For example, clicking the second tab sets tab.value
                    // to 1, and then only that tab compares equal and shows as selected.
                    val i: Int = 0
                    Tab(
                        selected =
                            (
                                tab.value == i
                            ),
                        onClick = {
                            tab.value = i
                        },
                        text = StudentGrowthScreenLambda4,
                    )
                }
                run {
                    val i: Int = 1
                    Tab(
                        selected =
                            (
                                tab.value == i
                            ),
                        onClick = {
                            tab.value = i
                        },
                        text = StudentGrowthScreenLambda5,
                    )
                }
                run {
                    val i: Int = 2
                    Tab(
                        selected =
                            (
                                tab.value == i
                            ),
                        onClick = {
                            tab.value = i
                        },
                        text = StudentGrowthScreenLambda6,
                    )
                }
            }
        }
    }
}
