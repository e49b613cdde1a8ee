/*
 * Reports whether today is Monday in the device's default time zone; the context argument and
 * agent are not read.
 */
package com.raltero.app.agent.impl

import com.raltero.app.agent.AgentContext
import java.util.Calendar

/** 判断今天是否为周一 */
internal class WeeklyReviewDayCheck(private val agent: NudgeAgent) : (AgentContext) -> Boolean {
    override fun invoke(context: AgentContext): Boolean {
        val cal = Calendar.getInstance()
        return cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY
    }
}
