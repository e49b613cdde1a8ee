package com.raltero.app.ui

import com.raltero.app.data.PersonalKnowledgeItem

// 将一条知识格式化为「【标题】\n内容」，用作问答上下文
internal val contextTextLambda: (PersonalKnowledgeItem) -> CharSequence = {
    "【${it.title}】\n${it.content}"
}
