/*
 * Renders the cancel button of the delete-confirmation dialog, a text button labelled "取消"
 * (Cancel). Its click only sets showDelConfirm to false, which closes the prompt without deleting
 * anything.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class CancelDeleteDialogButton(private val showDelConfirm: MutableState<Boolean>) : @Composable () -> Unit {
                                                        @Composable
                                                        override fun invoke() {
                                                            // Unlike DeleteGearDialogButton, this resets none of
                                                            // the form states, so values already typed stay in
                                                            // place after a cancel.
                                                            TextButton(
                                                                onClick = { showDelConfirm.value = false },
                                                                content = {
                                                                    Text("取消")
                                                                },
                                                            )
                                                        }
                                                    }
