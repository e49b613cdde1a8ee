/*
 * Assigns each utterance of a two-party conversation to "professional" or "client" by adding up
 * fixed weights for matching Chinese and English phrases, word lists and length cues, with a small
 * bias from the previous speaker's role.
 */
package com.raltero.app.engine

import android.util.Log

object RoleClassifier {
    val questionPatterns = listOf(
        Regex("(什么|怎么|为什么|怎么样|如何|多久|几时|哪里|哪儿).*(吗|呢|么)?[?？]"),
        Regex("有没有.*[?？]"),
        Regex("是不是.*[?？]"),
        Regex("能不能.*[?？]"),
        Regex("需不需.*[?？]"),
        Regex("^(会不会|不会).*[?？]"),
        Regex("^(平时|一般|最近).*(怎么样|如何)[?？]"),
        Regex("(多少|几)[钱天个年月].*[?？]?"),
        Regex("能.*吗[?？]?$"),
        Regex("可以.*吗[?？]?$"),
        Regex("为什么.*[?？]"),
        Regex("怎么[办回事看].*[?？]?")
    )

    /**
     * Each pattern that matches adds 6 to the professional score in scoreText. If any of them
     * matches, a question mark or question word no longer gives the client its +6.
     */
    val professionalPhrasePatterns = listOf(
        Regex("我[来给帮]你"),
        Regex("我[来给帮]您"),
        Regex("让我看看"),
        Regex("让我检查"),
        Regex("^请"),
        Regex("请您"),
        Regex("建议你"),
        Regex("建议您"),
        Regex("(需要|要)注意"),
        Regex("帮您查"),
        Regex("帮您看"),
        Regex("我给您"),
        Regex("给您开"),
        Regex("给你开"),
        Regex("先(给你|给您|看一下|做个?)"),
        Regex("(需要|要)?做个?(检查|评估|测试|分析)"),
        Regex("去?做个?检查"),
        Regex("查一下"),
        Regex("量一下"),
        Regex("我[要先]给你"),
        Regex("^(没有什么|没啥)大[问题事]"),
        Regex("^问题不大"),
        Regex("需要排除"),
        Regex("不过.*需要"),
        Regex("开[一些]?[改调助]"),
        Regex("我来介绍"),
        Regex("向您介绍"),
        Regex("跟您沟通"),
        Regex("跟您确认"),
        Regex("跟您汇报"),
        Regex("给您介绍"),
        Regex("为您服务"),
        Regex("我们(公司|团队|产品|方案)"),
        Regex("我们的(优势|特色|服务|方案)"),
        Regex("(根据|按照)(您|贵)公司"),
        Regex("^我(是|叫).*(经理|主管|代表|专员|顾问)"),
        Regex("这个(产品|方案|服务|计划)"),
        Regex("(功能|性能|效果|优势|特点)方面"),
        Regex("我(帮|替|为)您(处理|解决|办理|申请)"),
        Regex("后续.*安排"),
        Regex("下一步.*(建议|可以|需要)"),
        Regex("(合同|协议|报价|方案|清单).*(签署|确认|审核)"),
        Regex("(您|你)(哪里|哪儿).*(不舒服|难受|疼|痛)"),
        Regex("(您|你).*(怎么|哪里|什么).*(不舒服|症状|情况)"),
        Regex("(什么时候|多久).*(开始|有的|出现|发作)"),
        Regex("(之前|以前).*(看过|去过|吃过|用过)"),
        Regex("(有没有|是否).*(过敏|病史|手术|药物)"),
        Regex("(血压|体温|心率|血糖).*(多少|量过)"),
        Regex("(您|你)(贵姓|怎么称呼)"),
        Regex("(今天|这次).*(什么|怎么).*(事|问题|情况)"),
        Regex("(想|需要)(了解|咨询|看看).*(什么|哪)"),
        Regex("(您|你)(目前|现在).*(什么|啥).*(情况|问题|需求)"),
        Regex("请问(您|你).*"),
        Regex("(具体|详细).*(说|描述|讲)一下"),
        Regex("(带|拿|把).*(什么|哪些).*(资料|文件|报告|证件)")
    )

    /**
     * Each matching pattern adds 6 to the client score. Many are anchored with ^ and $ so that
     * they only fire on short replies or acknowledgements.
     */
    val clientPhrasePatterns = listOf(
        Regex("^就?[是有没]?[一两几]?[点些]?[疼痛不舒服难受]"),
        Regex("^(我[一两几]?[点些]|有点)"),
        Regex("^好的?[的了]?$"),
        Regex("^[是有没]$"),
        Regex("^嗯+$"),
        Regex("^是的?[的啦]?$"),
        Regex("^没有[了啊]?$"),
        Regex("^就?是这里"),
        Regex("好像[是有]"),
        Regex("^大概[一两几]"),
        Regex("差不多"),
        Regex("^需要多少钱"),
        Regex("多少钱"),
        Regex("那还[要得会]?"),
        Regex("还有什?么?"),
        Regex("^(是|对)[的啊了]?$"),
        Regex("我会注意"),
        Regex("谢谢[您你医生护士老师经理]?[的啦]?.?$"),
        Regex("我(妈|爸|奶奶|爷爷|老婆|老公|孩子|小孩)"),
        Regex("我有点[担心害怕着急慌]"),
        Regex("那需要做"),
        Regex("不会是什么大问题"),
        Regex("那.*检查"),
        Regex("确实挺"),
        Regex("^(好的|嗯|是的|明白)[，,]"),
        Regex("大概.*[左右]"),
        Regex("吃过?[了过]"),
        Regex("经常(加班|失眠|熬夜|头疼)"),
        Regex("我们(公司|单位|这边)"),
        Regex("我们(目前|现在|之前)"),
        Regex("我们(想|希望|需要|考虑)"),
        Regex("能不能(给|帮|让|再)"),
        Regex("可以(给|帮|让|再).*吗"),
        Regex("还有其他(方案|选择|方式)"),
        Regex("我觉得"),
        Regex("我个人认为"),
        Regex("领导(说|让|觉得)"),
        Regex("预算"),
        Regex("(价格|费用|成本|报价).*(多少|贵|便宜|优惠)"),
        Regex("(之前|以前|原来).*(用|合作|对接)"),
        Regex("(了解|看看|考虑|比较)一下")
    )

    /**
     * Matched as plain substrings, adding 1 each. Entries that overlap, such as "请" and "请问" or
     * "给你" and "帮你", can add up for one sentence.
     */
    val professionalWords = listOf(
        "请", "看一下", "检查一下", "过来", "回去", "帮你", "给你", "我来",
        "建议", "开具", "处方", "住院", "手术", "随访", "复诊", "量血压",
        "先别紧张", "介绍", "方案", "服务", "合作", "安排", "跟进",
        "确认", "签约", "报价", "合同", "流程", "下一步",
        "我帮您", "为您", "给您"
    )

    val clientWords = listOf(
        "好的", "嗯", "没有啦", "有点", "大概", "应该", "好像", "谢谢",
        "多少钱", "花钱", "自费", "我有点", "担心", "加班", "失眠",
        "吃药", "怎么", "为什么", "多久", "什么时候", "预算", "价格",
        "费用", "我们公司", "考虑", "比较", "了解"
    )

    /**
     * Tested against the original text; the (?i) flag makes case irrelevant. Each matching pattern
     * adds 4 to the client score.
     */
    val clientEnglishPatterns = listOf(
        Regex("(?i)^(what|when|where|why|how|who|which|whom)\\b"),
        Regex("(?i)\\b(do you|can you|could you|would you|will you|have you|are you|is it|does it)\\b"),
        Regex("(?i)\\b(how much|how many|how long|how far|what time)\\b"),
        Regex("(?i)\\bI (feel|have|think|believe|guess|suppose|hope|wonder)\\b"),
        Regex("(?i)\\b(it hurts|my (head|chest|back|stomach|leg|arm|throat|ear|eye|knee))\\b"),
        Regex("(?i)^(not really|kind of|sort of|a little|a bit)\\b"),
        Regex("(?i)^(yes|no|yeah|yep|nope|maybe|sure|ok|okay)\\b")
    )

    /**
     * Each matching pattern adds 4 to the professional score, in addition to any hits in
     * professionalEnglishWords.
     */
    val professionalEnglishPatterns = listOf(
        Regex("(?i)\\b(let me|I need|I want|we should|I suggest|I recommend)\\b"),
        Regex("(?i)\\b(please|check|exam|test|need to|should|must|important)\\b")
    )

    /**
     * Checked as substrings of the lowercased text, so short entries such as "is" or "do" also
     * count inside longer words.
     */
    val professionalEnglishWords = listOf(
        "please", "check", "exam", "test", "need", "should", "must", "can", "could", "would",
        "will", "do", "does", "is", "are", "symptoms", "history", "medication", "allergy",
        "suggest", "recommend"
    )

    val clientEnglishWords = listOf(
        "hurt", "pain", "ache", "sore", "sick", "dizzy", "nausea", "fever", "cough", "tired",
        "better", "worse", "feel", "felt", "think", "yes", "no", "maybe", "sure",
        "what", "when", "where", "why", "how", "who", "which", "how much", "how many", "how long"
    )

    /**
     * Returns the role with the higher score; on a tie the result is "client". Confidence is the
     * score gap divided by the total plus one, so it stays below 1. For example, pro=8 and cli=2
     * give 6/11 ≈ 0.55.
     */
    fun classify(
        text: String,
        previousRole: String?
    ): RoleClassification {
        // Blank input skips scoring and is reported as client with zero confidence.
        if (text.isBlank()) return RoleClassification("client", 0f)
        val (proScore, cliScore) = scoreText(text, previousRole)
        val role = if (proScore > cliScore) "professional" else "client"
        val total = (proScore + cliScore).toFloat()
        // Both scores are never negative, so a total of 0 means both are 0. That case gets
        // confidence 0 rather than a division.
        val baseConf = if (total <= 0f) 0f else kotlin.math.abs(proScore - cliScore) / (total + 1f)
        val prev = previousRole ?: "-"
        val confFmt = String.format("%.2f", baseConf)
        // Only the first 40 characters of the trimmed text go to the debug log.
        val preview = text.trim().take(40)
        Log.d("RoleClassifier", "prev=$prev pro=$proScore cli=$cliScore conf=$confFmt -> $role | $preview")
        return RoleClassification(role, baseConf)
    }

    /**
     * Returns true on the first rule that fires: a question mark anywhere, a question word
     * together with a final particle, a leading Chinese question phrase, or a leading English
     * question or auxiliary word.
     */
    fun isQuestion(text: String): Boolean {
        if (text.isBlank()) return false
        val trimmed = text.trim()
        if (Regex("[?？]").containsMatchIn(trimmed)) return true
        val stems = listOf("什么", "怎么", "为什么", "怎么样", "如何", "多久", "哪", "几时", "多少",
            "能不能", "可不可以", "是不是", "有没有",
            "why", "what", "how", "when", "where", "who", "which")
        val particles = listOf("吗", "呢", "么", "吧")
        val hasStem = stems.any { trimmed.contains(it) }
        // The particle must end the trimmed text; "吗" in the middle of a sentence does not count.
        val hasParticle = particles.any { trimmed.endsWith(it) }
        if (hasStem && hasParticle) return true
        val directQuestions = listOf("能不能", "是不是", "有没有", "可不可以", "为什么", "怎么", "什么")
        if (directQuestions.any { trimmed.startsWith(it) }) return true
        if (Regex("(?i)^(what|when|where|why|how|who|which|do|can|could|would|will|is|are|have|does)\\b").containsMatchIn(trimmed)) return true
        return false
    }

    /**
     * Scores without the previous-role bias. A positive result leans professional, a negative one
     * leans client, and zero means a tie or blank text.
     */
    fun roleScoreDifference(text: String): Int {
        if (text.isBlank()) return 0
        val (proScore, cliScore) = scoreText(text, null)
        return proScore - cliScore
    }

    // Returns (professional score, client score).
    fun scoreText(text: String, previousRole: String?): Pair<Int, Int> {
        // The total is built from independent additive rules; no rule subtracts, and a pattern or
        // word adds its weight at most once.
        if (text.isBlank()) return 0 to 0
        val trimmed = text.trim()
        val hasQuestion = Regex("[?？]").containsMatchIn(trimmed)
        val questionStems = listOf("什么", "怎么", "为什么", "怎么样", "如何", "多久", "多少", "哪里", "哪", "能不能", "可不可以", "是不是", "有没有")
        val hasQuestionStem = questionStems.any { trimmed.contains(it) }
        var proScore = 0
        var cliScore = 0

        // A question counts for the client only when no professional phrase matches.
        // Professionals' own questions are meant to be caught by that list instead.
        if (hasQuestion || hasQuestionStem) {
            val hasProPhrase = professionalPhrasePatterns.any { it.containsMatchIn(trimmed) }
            if (!hasProPhrase) {
                cliScore += 6
            }
        }

        // Alternating-turn bias: any previous role other than exactly "professional", including
        // "client" or an unknown string, gives the professional +2. A null previous role adds
        // nothing.
        if (previousRole != null) {
            if (previousRole != "professional") {
                proScore += 2
            } else {
                cliScore += 2
            }
        }

        val proHits = professionalPhrasePatterns.count { it.containsMatchIn(trimmed) }
        proScore += proHits * 6
        // Two or more distinct professional phrases earn an extra 3 on top of 6 each.
        if (proHits >= 2) proScore += 3

        val cliHits = clientPhrasePatterns.count { it.containsMatchIn(trimmed) }
        cliScore += cliHits * 6

        val questionCount = Regex("[?？]").findAll(trimmed).count()
        // Short utterances without a question mark lean client: length 4 or less gives +4, length
        // 5 to 8 gives +2. Length is counted in characters, not words.
        if (trimmed.length <= 4 && questionCount == 0) cliScore += 4
        else if (trimmed.length <= 8 && questionCount == 0) cliScore += 2
        // Long statements that are not questions by isQuestion's rules lean slightly professional.
        if (trimmed.length > 20 && questionCount == 0 && !isQuestion(trimmed)) proScore += 2

        // Example: "好的" with previousRole "professional" gets 2 from the bias, 6 from one client
        // phrase, 4 from its length, 6 from this rule and 1 from clientWords, for cli=19 and
        // pro=0. classify then gives confidence 19/20 = 0.95.
        if (Regex("^(好的?|嗯|是的?|对|没有)[的了啊啦]?[，。？！,.?!]*$").matches(trimmed)) cliScore += 6
        professionalWords.forEach { if (trimmed.contains(it)) proScore += 1 }
        clientWords.forEach { if (trimmed.contains(it)) cliScore += 1 }

        val lower = trimmed.lowercase()
        professionalEnglishPatterns.forEach { if (it.containsMatchIn(trimmed)) proScore += 4 }
        clientEnglishPatterns.forEach { if (it.containsMatchIn(trimmed)) cliScore += 4 }

        professionalEnglishWords.forEach { if (lower.contains(it)) proScore += 1 }
        clientEnglishWords.forEach { if (lower.contains(it)) cliScore += 1 }

        // Words are split on whitespace, so Chinese text without spaces counts as one word. The +2
        // applies only when some ASCII letter is present, as in "ok sure".
        val wordCount = trimmed.split("\\s+".toRegex()).filter { it.isNotBlank() }.size
        if (wordCount in 1..3 && questionCount == 0 && trimmed.any { it in 'a'..'z' || it in 'A'..'Z' }) {
            cliScore += 2
        }

        return proScore to cliScore
    }
}
