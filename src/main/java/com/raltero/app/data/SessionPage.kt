package com.raltero.app.data

/** 一页会话记录 */
data class SessionPage(val records: List<Session>)
