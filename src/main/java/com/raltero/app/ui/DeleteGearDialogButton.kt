/*
 * Renders the confirming button of the delete dialog, labelled "删除" (Delete) in the theme's error
 * colour. Its click runs three steps in order: it passes currentGear.id to vm.deleteGear, hides
 * the dialog by setting showDelConfirm to false, then empties all five form states. Because
 * currentGear is captured when the button is built, the id deleted is the one that was current at
 * that time.
 */
package com.raltero.app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.raltero.app.camera.GearProfile
import com.raltero.app.viewmodel.PhotoCoachViewModel

private class DeleteGearDialogButton(
                                                        private val vm: PhotoCoachViewModel,
                                                        private val currentGear: GearProfile,
                                                        private val showDelConfirm: MutableState<Boolean>,
                                                        private val brand: MutableState<String>,
                                                        private val model: MutableState<String>,
                                                        private val lensModel: MutableState<String>,
                                                        private val focal: MutableState<String>,
                                                        private val aperture: MutableState<String>,
                                                    ) : @Composable () -> Unit {
                                                        @Composable
                                                        override fun invoke() {
                                                            // The form states are cleared to empty strings
                                                            // rather than left holding the deleted gear's text.
                                                            // Any blank check on them, such as the all-blank
                                                            // test in SaveGearLambda, therefore treats every
                                                            // field as unfilled.
                                                            TextButton(
                                                                onClick = {
                                                                    vm.deleteGear(currentGear.id)
                                                                    showDelConfirm.value = false
                                                                    brand.value = ""; model.value = ""; lensModel.value = ""
                                                                    focal.value = ""; aperture.value = ""
                                                                },
                                                                content = {
                                                                    Text("删除", color = MaterialTheme.colorScheme.error)
                                                                },
                                                            )
                                                        }
                                                    }
