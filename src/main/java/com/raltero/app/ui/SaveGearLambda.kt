/*
 * Turns the gear form's five text states into a GearProfile and hands it to vm.saveGear. An
 * all-blank form is refused by raising emptyFormNote. Otherwise it parses focal length and
 * aperture with fallbacks and flags useDefaultNote when either field was blank. It then picks a
 * base profile, either a fresh one or currentGear, and fills blank text fields from that base.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.camera.GearProfile
import com.raltero.app.viewmodel.PhotoCoachViewModel

internal class SaveGearLambda(
                                                    private val currentGear: GearProfile?,
                                                    private val vm: PhotoCoachViewModel,
                                                    private val brand: MutableState<String>,
                                                    private val model: MutableState<String>,
                                                    private val lensModel: MutableState<String>,
                                                    private val focal: MutableState<String>,
                                                    private val aperture: MutableState<String>,
                                                    private val emptyFormNote: MutableState<Boolean>,
                                                    private val useDefaultNote: MutableState<Boolean>,
                                                    private val saveAsNew: MutableState<Boolean>,
                                                ) : () -> Unit {
                                                    override fun invoke() {
                                                        // The save stops only when all five fields are blank
                                                        // or whitespace; a single filled field, even just
                                                        // aperture, is enough to continue.
                                                        if (brand.value.isBlank() && model.value.isBlank() && lensModel.value.isBlank()
                                                            && focal.value.isBlank() && aperture.value.isBlank()
                                                        ) {
                                                            emptyFormNote.value = true
                                                            // Returning here leaves useDefaultNote unchanged and
                                                            // calls nothing on vm.
                                                            return
                                                        }
                                                        // This is cleared on every pass that gets past the
                                                        // blank check, so a note left by an earlier empty
                                                        // attempt disappears.
                                                        emptyFormNote.value = false

                                                        // Focal length is either a range such as "24-70" / "24~70" or a single value; falls back to 35mm
                                                        val focalRaw = focal.value.trim()
                                                        val focalRange: Pair<Float, Float> = run {
                                                            if (focalRaw.isBlank()) {
                                                                35f to 35f
                                                            } else {
                                                                // The pattern accepts only whole numbers around the
                                                                // separator. "24.5-70" therefore fails it, then
                                                                // fails the single-number parse, and ends up as 35f
                                                                // to 35f.
                                                                val rangeRegex = Regex("^(\\d+)\\s*[-~]\\s*(\\d+)$")
                                                                val match = rangeRegex.find(focalRaw)
                                                                if (match != null) {
                                                                    val lo = match.groupValues[1].toFloatOrNull()
                                                                    val hi = match.groupValues[2].toFloatOrNull()
                                                                    if (lo != null && hi != null) {
                                                                        // The two ends are ordered, so "70~24" gives 24f to
                                                                        // 70f, just like "24-70".
                                                                        minOf(lo, hi) to maxOf(lo, hi)
                                                                    } else {
                                                                        val single = focalRaw.toFloatOrNull()
                                                                        if (single != null) single to single else 35f to 35f
                                                                    }
                                                                } else {
                                                                    // Input that is not a range, such as "50" or "50.5",
                                                                    // becomes a zero-width range like 50f to 50f; text
                                                                    // like "50mm" falls back to 35f.
                                                                    val single = focalRaw.toFloatOrNull()
                                                                    if (single != null) single to single else 35f to 35f
                                                                }
                                                            }
                                                        }
                                                        val focalMin = focalRange.first
                                                        val focalMax = focalRange.second
                                                        // Aperture is parsed without trimming. Blank or
                                                        // non-numeric text such as "f/2.8" becomes 1.8f,
                                                        // while "2.8" gives 2.8f.
                                                        val aperV = aperture.value.toFloatOrNull() ?: 1.8f

                                                        // This is computed from the raw text, so it is true
                                                        // when focal or aperture was left blank and took the
                                                        // 35 or 1.8 default.
                                                        useDefaultNote.value = focal.value.isBlank() || aperture.value.isBlank()

                                                        // A new base gets the id "gear_" plus the current
                                                        // epoch milliseconds, with empty or zero fields.
                                                        // Otherwise currentGear supplies its own id and
                                                        // createdAt to the profile being saved.
                                                        val base = if (saveAsNew.value || currentGear == null) {
                                                            GearProfile(
                                                                "gear_${System.currentTimeMillis()}", "", "", "", 0f, 0f, 0f, "", "", 0, "", "", 0f,
                                                                System.currentTimeMillis(), System.currentTimeMillis(),
                                                            )
                                                        } else {
                                                            currentGear
                                                        }

                                                        // Brand, body model and lens model use the typed
                                                        // text unless it is blank, in which case the base's
                                                        // value is used; with a new base that value is
                                                        // empty. Focal min, focal max and aperture always
                                                        // come from the parsed values above. sensorNote,
                                                        // dialTip, the last* fields, confidence and
                                                        // createdAt are copied from base, and the last
                                                        // argument is a fresh timestamp.
                                                        vm.saveGear(
                                                            GearProfile(
                                                                base.id, brand.value.ifBlank { base.bodyBrand }, model.value.ifBlank { base.bodyModel },
                                                                lensModel.value.ifBlank { base.lensModel }, focalMin, focalMax, aperV, base.sensorNote, base.dialTip,
                                                                base.lastIso, base.lastShutter, base.lastAperture, base.confidence, base.createdAt, System.currentTimeMillis(),
                                                            ),
                                                        )
                                                    }
                                                }
