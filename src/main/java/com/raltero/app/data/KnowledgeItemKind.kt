/*
 * Maps the string codes stored for knowledge item kinds to enum constants, each carrying a Chinese
 * display name.
 */
package com.raltero.app.data

/**
 * 知识条目类型枚举
 */
enum class KnowledgeItemKind(val code: String, val displayName: String) {
    TODO("todo", "待办"),
    KEY_POINT("key_point", "要点"),
    TERM("term", "术语"),
    PERSON("person", "人物"),
    ACTION_ITEM("action_item", "行动项"),
    DOCUMENT_SUMMARY("document_summary", "文档摘要"),
    PREFERENCE("preference", "偏好"),
    OTHER("other", "其他");

    companion object {
        fun fromCode(code: String): KnowledgeItemKind {
            return entries.firstOrNull { it.code == code } ?: OTHER
        }
    }
}
