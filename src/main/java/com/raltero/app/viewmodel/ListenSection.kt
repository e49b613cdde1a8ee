package com.raltero.app.viewmodel

/** 每日一听的一个栏目 */
data class ListenSection(val code: String, val title: String, val content: String)
