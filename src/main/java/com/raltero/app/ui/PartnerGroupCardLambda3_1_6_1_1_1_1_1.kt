/*
 * Click handler for one session that logs its id, status and scene, then navigates based on the
 * captured isCompleted flag rather than the logged status string.
 */
package com.raltero.app.ui

import android.util.Log
import com.raltero.app.data.Session
import kotlin.jvm.internal.Lambda

/** 会话点击：已完成的会话打开报告，否则打开会话 */
internal class PartnerGroupCardLambda3_1_6_1_1_1_1_1(private val session: Session, private val isCompleted: Boolean, private val onOpenReport: (String) -> Unit, private val onOpenSession: (String, Long?) -> Unit) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    val id = session.id
    val status = session.status
    val sceneName = session.sceneName
    Log.i("CommSummary", "Clicked session: id='" + id + "', status='" + status + "', scene='" + sceneName + "'")
    // A blank or whitespace-only id only logs a warning and calls neither callback, so no
    // navigation happens.
    if (id.isBlank()) {
      Log.w("CommSummary", "Session id is blank, cannot navigate")
    }
     else {
      if (isCompleted) {
        onOpenReport(id)
      }
       else {
        // Unfinished sessions are opened with null as the second argument.
        onOpenSession(id, null)
      }
    }
  }
}
