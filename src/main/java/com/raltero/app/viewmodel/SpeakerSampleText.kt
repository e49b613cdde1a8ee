package com.raltero.app.viewmodel

import com.raltero.app.engine.TranscriptSegment

/** 取片段文字的前 50 个字符作为说话人样本文字 */
internal val SPEAKER_SAMPLE_TEXT: (TranscriptSegment) -> CharSequence = { s ->
    s.text.take(50)
}
