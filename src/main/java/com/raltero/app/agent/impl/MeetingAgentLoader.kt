/*
 * Initializes the meeting agent by opening its private preferences and logging; invoke returns the
 * Int from Log.i on success, or from Log.w when an exception is caught.
 */
package com.raltero.app.agent.impl

import android.content.Context
import android.util.Log
import com.raltero.app.RalteRoApp

/** 初始化会议 agent，返回日志调用的结果 */
internal class MeetingAgentLoader(private val agent: MeetingExecutionAgent) {
    operator fun invoke(): Int {
        return try {
            val appCtx = RalteRoApp.instance
            appCtx.getSharedPreferences("meeting_agent", Context.MODE_PRIVATE)
            Log.i(agent.logTag, "Meeting agent initialized")
        } catch (e: Exception) {
            // Any exception is caught here, so a failed load never reaches the caller.
            Log.w(agent.logTag, "Failed to load: ${e.message}")
        }
    }
}
