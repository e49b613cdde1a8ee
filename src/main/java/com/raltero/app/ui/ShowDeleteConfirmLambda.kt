/*
 * Sets the delete-confirmation flag to true when invoked, opening the dialog; the cancel and
 * delete buttons set it back to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class ShowDeleteConfirmLambda(private val showDelConfirm: MutableState<Boolean>) : () -> Unit {
                                            override fun invoke() {
                                                showDelConfirm.value = true
                                            }
                                        }
