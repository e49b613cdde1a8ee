package com.raltero.app.viewmodel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** 待办卡片上的日期与时间显示。 */
object FileUtils {

    /** 截止日期：月-日 时:分。 */
    fun formatDate(time: Long): String = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(time))

    /** 打卡时间：年-月-日 时:分。 */
    fun formatTime(time: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(time))
}
