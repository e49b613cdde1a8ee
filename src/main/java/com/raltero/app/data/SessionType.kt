package com.raltero.app.data

/** 会话类型取值（sessions.sessionType） */
object SessionType {
    /** 完整沟通会话（非练习、导入等） */
    const val FULL_CONVERSATION = "normal"
}
