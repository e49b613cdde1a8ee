package com.raltero.app.engine.innovation

/** 实时翻译状态：EmptyHolder（空闲）、TranslatingState、TranslationResult、ErrorResult */
interface TranslationState
