/*
 * Maps a voiceprint to its id, suitable as a list item key.
 */
package com.raltero.app.ui

import com.raltero.app.data.VoiceprintInfo

object VoiceprintIdKey : (VoiceprintInfo) -> Any {
  override fun invoke(it: VoiceprintInfo): Any = it.id
}
