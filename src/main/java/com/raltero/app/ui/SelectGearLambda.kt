/*
 * Passes the captured gear's id to vm.selectGear when invoked, so each instance is bound to
 * exactly one profile fixed at construction.
 */
package com.raltero.app.ui

import com.raltero.app.camera.GearProfile
import com.raltero.app.viewmodel.PhotoCoachViewModel

private class SelectGearLambda(private val vm: PhotoCoachViewModel, private val gear: GearProfile) : () -> Unit {
                                        override fun invoke() {
                                            vm.selectGear(gear.id)
                                        }
                                    }
