/*
 * Cleans up Chinese speech-recognition output in a fixed sequence. It strips invisible characters
 * and extra whitespace, collapses repeated characters and fragments, fixes misheard words, turns
 * spoken Chinese numerals into Arabic digits, drops leading filler words, then rebuilds commas and
 * a sentence-final mark. postProcess is the public entry and drives every step in that order. The
 * EngineParams flags, passed by the caller or picked by engine type, decide which correction,
 * numeral and punctuation branches run. The correction regexes, word lists and numeral patterns
 * are built once when the object is first used and are only read afterwards, so calls share no
 * mutable state. Whitespace cleanup and repeat collapsing run again at the end over the punctuated
 * text.
 */
package com.raltero.app.engine

import android.util.Log
import com.raltero.app.data.AsrEngineConfig

/**
 * ASR 识别后文本后处理器。
 *
 * 处理步骤：
 *   1. 基础清理 —— 去除零宽字符、合并空白、压缩重复字符与重复片段
 *   2. 方言/口音纠错 —— 按参数选择完整字典或少量字面替换
 *   3. 口语数字 ITN —— 百分之X、第X，以及可选的整串中文数字转换
 *   4. 语气词过滤 —— 去除句首的无意义填充词（呃、啊、那个…）
 *   5. 标点重建 —— 可选的称谓/应答词/连词/长句分隔，以及句末标点补全
 *
 * 设计原则：
 *   - 所有替换都要求“上下文安全”，宁可漏纠不误纠。
 *   - 语气词只在“句首”连续出现时才剥离，句中自然表达保留。
 */
object AsrTextNormalizer {

    // ===== 标点集合 =====
    private const val PUNCTUATION = "，。！？、；：,.!?;:…~～·「」『』\"'()（）[]【】{}《》<>"

    // ===== 语气填充词 =====
    private val interjections = listOf("嗯", "呃", "啊", "哎", "唉", "哦", "噢", "唔", "唔嗯")
    /**
     * Fillers are tried in this order with startsWith, so 所以说, listed before its prefix 所以, is
     * stripped whole; a filler is removed only when another filler, an interjection or the same
     * word follows it (see filterInterjections).
     */
    private val fillerWords = listOf("那个", "这个", "就是", "然后", "所以说", "所以", "那", "嘛", "的话", "那么说", "那么")

    // ===== 中文数字转换表 =====
    private val chineseDigitValues = mapOf(
        '零' to 0, '〇' to 0,
        '一' to 1,
        '二' to 2, '两' to 2,
        '三' to 3,
        '四' to 4,
        '五' to 5,
        '六' to 6,
        '七' to 7,
        '八' to 8,
        '九' to 9,
    )

    // ===== 口语数字 ITN 正则 =====
    // 百分之NN（提取“百分之”右侧连续中文数字）
    private val percentPattern = Regex("百分之([零〇一二两三四五六七八九十百千万亿]+(?:点[零〇一二三四五六七八九]+)?)")
    // 第NN
    private val ordinalPattern = Regex("第([零〇一二两三四五六七八九十百千万亿]+)")
    // 数字串（可带“点”小数部分，后面紧跟“甲/期/级”时不处理）
    private val numberRunPattern = Regex("((?>[零〇一二两三四五六七八九十百千万亿]+(?:点[零〇一二三四五六七八九]+)?))(?![甲期级])")

    /**
     * Integral values print without a fraction: 12.0 gives "12", while 3.14 falls back to
     * Double.toString and gives "3.14".
     */
    internal fun formatNumber(value: Double): String {
        return if (value == value.toLong().toDouble()) value.toLong().toString() else value.toString()
    }

    /**
     * Splits at the first 点. The left side goes through parseChineseInteger, and an empty left
     * side counts as 0. Each character on the right is mapped to one digit with no units, so 三点一四
     * yields 3.14 and 点五 yields 0.5.
     */
    internal fun parseChineseDecimal(numString: String): Double? {
        if (numString.isEmpty()) return null
        val dotIndex = numString.indexOf('点')
        if (dotIndex < 0) {
            return parseChineseInteger(numString)?.toDouble()
        }
        val intPart = numString.substring(0, dotIndex)
        val fracPart = numString.substring(dotIndex + 1)
        // An integer part that fails to parse makes the whole decimal null rather than falling
        // back to 0.
        val intVal = if (intPart.isEmpty()) 0L else parseChineseInteger(intPart) ?: return null
        val fracBuilder = StringBuilder()
        for (ch in fracPart) {
            // Any fractional character outside the digit table, such as 十, makes the result null.
            val v = chineseDigitValues[ch] ?: return null
            fracBuilder.append(v)
        }
        // A trailing 点 with nothing after it is rejected.
        if (fracBuilder.isEmpty()) return null
        // The digits are joined as text and parsed once, so the fraction is read as a decimal
        // string rather than built by float arithmetic.
        return "$intVal.${fracBuilder}".toDoubleOrNull()
    }

    /**
     * 解析中文整数（支持 十/百/千 位与 万/亿 分节），遇到无法识别的字符返回 null。
     */
    private fun parseChineseInteger(numString: String): Long? {
        if (numString.isEmpty()) return null
        // total holds finished 万/亿 groups, section holds the value below 万 built from 十/百/千 units,
        // and digit holds the pending single digit; the result is their sum. Example 一百二十三: 一 sets
        // digit 1, 百 adds 100 to section, 二 then 十 add 20, and the final 三 stays in digit, giving
        // 123.
        var total = 0L
        var section = 0L
        var digit = 0L
        var parsedAny = false
        for (ch in numString) {
            // A new digit overwrites the pending one and 零 sets it to 0, so 一百零五 gives 100 then 5,
            // i.e. 105.
            if (chineseDigitValues.containsKey(ch)) {
                digit = chineseDigitValues.getValue(ch).toLong()
            } else if (ch == '十' || ch == '百' || ch == '千') {
                val unit = when (ch) {
                    '十' -> 10L
                    '百' -> 100L
                    '千' -> 1000L
                    else -> 1L
                }
                // “十二”这类省略首位“一”的写法
                if (digit == 0L && (ch == '十' || !parsedAny)) {
                    // 十 with no pending digit counts as 1 (十二 → 12, 三百十 → 310); 百 or 千 does so
                    // only as the very first character (百五 → 105).
                    digit = 1L
                }
                section += digit * unit
                digit = 0L
            } else if (ch == '万') {
                // 万 closes the current group and scales it: in 两万三千, total becomes 20000, then 三千
                // lands in section, giving 23000.
                total += (section + digit) * 10000L
                section = 0L
                digit = 0L
            } else if (ch == '亿') {
                // 亿 scales everything accumulated so far, including earlier 万 groups, so 三万亿 gives
                // 30000 × 100000000.
                total = (total + section + digit) * 100000000L
                section = 0L
                digit = 0L
            } else {
                // Any other character, including 点, aborts with null, and the callers then keep
                // the original matched text.
                return null
            }
            parsedAny = true
        }
        if (!parsedAny) return null
        return total + section + digit
    }

    // ===== 方言 / 口音纠错字典 =====
    // 规则设计：
    //   - 仅纠正确定性高、上下文稳定的错记
    //   - 避免单字错引发大面积误伤
    //   - 通过 word boundary 检查防止过度替换
    private val correctionPairs = listOf(
        "高血压症状" to "高血压",
        "糖尿病患" to "糖尿病患者",
        "糖尿病人" to "糖尿病患者",
        "心脑管" to "心脑血管",
        "三酯" to "甘油三酯",
        "肝肾功" to "肝肾功能",
        "甲功三项" to "甲功三项",
        "核磁" to "核磁共振",
        "支架术" to "支架手术",
        "瑞舒伐他汀" to "瑞舒伐他汀",
        "阿托伐他汀" to "阿托伐他汀",
        "厄贝沙坦" to "厄贝沙坦",
        "氨氯地平" to "氨氯地平",
        "硝苯地平" to "硝苯地平",
        "美托洛尔" to "美托洛尔",
        "二甲双胍" to "二甲双胍",
        "氯沙坦" to "氯沙坦",
        "阿斯匹林" to "阿司匹林",
        "阿斯匹" to "阿司匹林",
        "他丁类" to "他汀类",
        "他丁" to "他汀",
        "甲双胍" to "二甲双胍",
        "咨询费" to "咨询费",
        "代理费" to "代理费",
        "违约金" to "违约金",
        "保证金" to "保证金",
        "帐号" to "账号",
        "帐户" to "账户",
        "登陆" to "登录",
        "其它" to "其他",
        "按耐" to "按捺",
        "既使" to "即使",
        "另外的" to "另外",
        "礼拜天" to "周日",
        "礼拜日" to "周日",
        "礼拜一" to "周一",
        "礼拜二" to "周二",
        "礼拜三" to "周三",
        "礼拜四" to "周四",
        "礼拜五" to "周五",
        "礼拜六" to "周六",
        "星期天" to "周日",
        "礼拜" to "周",
        "不服输" to "不舒服",
        "糖药病" to "糖尿病",
        "高学压" to "高血压",
        "脑血酸" to "脑血栓",
        "脑中分" to "脑中风",
        "心机梗塞" to "心肌梗塞",
        "心机梗" to "心肌梗",
        "管心病" to "冠心病",
        "遗瞩" to "遗嘱",
        "陪付" to "赔付",
        "收意率" to "收益率",
        "生值" to "升值",
        "年值" to "年值",
        "应件序" to "软件",
        "应件" to "软件",
        "埋的" to "买的",
        "一先城市" to "一线城市",
        "清话" to "清华",
        "清话大学" to "清华大学",
        "清化" to "清华",
        "北在" to "北大",
        "台洲" to "台州",
        "杭洲" to "杭州",
        "恒外" to "杭外",
        "升职加新" to "升职加薪",
        "百万年新" to "百万年薪",
        "麦肯西" to "麦肯锡",
        "波事顿咨询" to "波士顿咨询",
        "波事顿" to "波士顿",
        "管理咨寻" to "管理咨询",
        "产业投姿" to "产业投资",
        "自主找生" to "自主招生",
        "推荐名客" to "推荐名额",
        "公基金管理" to "公积金",
        "社保局" to "社保",
        "我罗那" to "我老公",
        "罗那" to "老公",
    )

    // 预编译纠错正则：去掉无变化的条目，按错词长度降序，
    // 并加边界校验，避免对已经正确的文本重复纠正。
    private val correctionRules: List<CompiledCorrection> = correctionPairs
        .filter { it.first != it.second }
        .sortedByDescending { it.first.length }
        .map { (wrong, right) ->
            val safeWrong = Regex.escape(wrong)

            // 构造防误截边界：
            val builder = StringBuilder("(?<![A-Za-z0-9])")

            // 北在 → 北大 must not take the 北 that ends a place name (河北, 湖北, 东北, 西北, 华北…)
            // followed by the verb 在, as in 河北在北京南边.
            if (wrong == "北在") builder.append("(?<![河湖东西南华台陕苏皖冀豫鲁晋江淮城以])")

            // 左侧保护：如果 right 以 wrong 结尾（right ends with wrong），
            // 则 wrong 左侧不能是 right 多出前缀的最后一个字符。
            if (right.endsWith(wrong) && right.length > wrong.length) {
                // Left guard: for 三酯 → 甘油三酯 the extra prefix is 甘油, so the pattern gets (?<!油) and
                // text that already reads 甘油三酯 is not expanded again; 甲双胍 → 二甲双胍 likewise gets
                // (?<!二).
                val prefix = right.substring(0, right.length - wrong.length)
                val lastChar = prefix.last()
                builder.append("(?<!${Regex.escape(lastChar.toString())})")
            }

            builder.append(safeWrong)

            // 右侧保护：如果 right 以 wrong 开头（right starts with wrong），
            // 则 wrong 右侧不能是 right 多出后缀的第一个字符。
            if (right.startsWith(wrong) && right.length > wrong.length) {
                // Right guard: 核磁 → 核磁共振 gets (?!共) and 糖尿病患 → 糖尿病患者 gets (?!者), so text that is
                // already correct is left alone.
                val suffix = right.substring(wrong.length)
                val firstChar = suffix.first()
                builder.append("(?!${Regex.escape(firstChar.toString())})")
            }

            // Both sides also refuse an adjacent ASCII letter or digit, so a wrong word glued to
            // Latin text or a number is not rewritten.
            builder.append("(?![A-Za-z0-9])")

            // After the sort the rules run longest wrong word first, with ties kept in their
            // listed order, so 清话大学 is fixed before 清话 and 礼拜天 before 礼拜; pairs whose two sides
            // are equal were dropped by the filter.
            CompiledCorrection(wrong, right, Regex(builder.toString()))
        }

    // ===== 连词（用于内部停顿判断）=====
    private val connectives = listOf(
        "但是", "不过", "然而", "可是", "只是", "可是呢",
        "因为", "所以", "因此", "于是", "那么", "然后", "接着",
        "另外", "此外", "同时", "而且", "并且",
        "如果", "假设", "要是", "万一", "虽然", "就是", "其实",
        "我觉得", "你知道", "对吧", "当然了", "说真的", "说实话",
        "后来", "当时", "换句话说", "总而言之", "总的来说",
    )

    // ===== 疑问词（用于疑问句判断）=====
    private val questionWords = listOf(
        "吗", "什么", "怎么", "为什么", "哪里", "哪儿", "哪",
        "谁", "几", "多少", "是不是", "能不能", "可不可以", "有没有",
        "知不知道", "要不要", "需不需要", "对不对", "行不行", "好不好",
        "能不能", "什么时候", "怎么样", "怎办", "怎么办",
    )

    // ===== 公开 API =====

    /**
     * 对识别文本进行完整后处理。
     *
     * @param raw 原始识别文本
     * @param engineType 当前 ASR 引擎，未传参数时用于选择默认预设
     * @param params 当前生效的参数（调用方负责加载）
     * @return 后处理后的文本
     */
    fun postProcess(
        raw: String,
        engineType: SttEngineAdapter.EngineType,
        params: AsrEngineConfig.EngineParams? = null
    ): String {
        // Blank input returns an empty string without logging.
        if (raw.isBlank()) return ""

        // Explicit params win; otherwise the two local engine types get the local preset and every
        // other type gets the other default.
        val p = params ?: when (engineType) {
            SttEngineAdapter.EngineType.LOCAL_ZIPFORMER,
            SttEngineAdapter.EngineType.LOCAL_PARAFORMER -> AsrEngineConfig.defaultLocal()
            else -> AsrEngineConfig.defaultXingchen()
        }

        // 1. 基础清理
        var text = normalizeWhitespace(raw)
        text = collapseRepeats(text)

        // 2. 方言/口音纠错
        text = if (p.correctionDialect) {
            // Either the dialect flag or the aggressive flag selects the full guarded dictionary;
            // both lead to the same call.
            applyCorrections(text)
        } else if (p.correctionAggressive) {
            applyCorrections(text)
        } else {
            // 仅应用少量高置信度纠错（字面替换）
            var corrected = text
            // Without either flag only these eight pairs are replaced, as plain replacement of
            // every occurrence with none of the boundary guards.
            for ((wrong, right) in listOf(
                "帐号" to "账号",
                "帐户" to "账户",
                "登陆" to "登录",
                "其它" to "其他",
                "心机梗塞" to "心肌梗塞",
                "心机梗" to "心肌梗",
                "遗瞩" to "遗嘱",
                "陪付" to "赔付",
            )) {
                if (corrected.contains(wrong)) {
                    corrected = corrected.replace(wrong, right)
                }
            }
            corrected
        }

        // 3. 口语数字 / ITN
        text = if (p.itnAggressive) {
            // 极端模式：扫描整串中文数字段落并转换
            val normalized = percentPattern.replace(text) { m ->
                val num = parseChineseDecimal(m.groupValues[1])
                // This branch parses the percent through parseChineseDecimal, so 百分之三点五 becomes
                // 3.5% and 百分之二十 becomes 20%; an unparsable capture leaves the match as it was.
                if (num != null) "${formatNumber(num)}%" else m.value
            }
            // Percent and ordinal forms run before the general scan, so their numerals are already
            // digits and are not converted again without the % or 第.
            val normalizedOrdinal = ordinalPattern.replace(normalized) { m ->
                val num = parseChineseInteger(m.groupValues[1])
                if (num != null) "第${num}" else m.value
            }
            // The atomic group stops backtracking. In 二十三期 the run 二十三 fails the (?![甲期级]) check
            // and cannot shrink to 二十, so it is not turned into 20三期. Later start positions also
            // end right before 期, so the whole run stays in Chinese.
            numberRunPattern.replace(normalizedOrdinal) { m ->
                val raw = m.groupValues[1]
                val num = parseChineseDecimal(raw)
                if (num != null) formatNumber(num) else m.value
            }
        } else {
            // 默认/温和模式：只处理"百分之X"和"第X"模式
            val normalizedPercent = percentPattern.replace(text) { m ->
                val num = parseChineseInteger(m.groupValues[1])
                // The mild branch uses the integer parser even for percent, so any capture
                // containing 点 returns null and 百分之三点五 is left as spoken, while 百分之二十 becomes 20%.
                if (num != null) "${num}%" else m.value
            }
            ordinalPattern.replace(normalizedPercent) { m ->
                val num = parseChineseInteger(m.groupValues[1])
                if (num != null) "第${num}" else m.value
            }
        }

        // Trimmed before filler stripping so that startsWith sees the first real character.
        text = text.trim()

        // 4. 语气词与口癖过滤
        text = filterInterjections(text)

        // 5. 标点重建
        text = reconstructPunctuation(text, p)

        // 6. 最终清理
        text = normalizeWhitespace(collapseRepeats(text))

        // Logs only when the output differs from the trimmed input, and shows only the first 60
        // characters of each.
        if (text != raw.trim()) {
            Log.d("AsrPostProcessor", "ASR post-process [${engineType.name}]: '${raw.take(60)}' -> '${text.take(60)}'")
        }

        return text
    }

    // ===== 步骤 1：基础清理 =====

    internal fun normalizeWhitespace(text: String): String {
        // 去除零宽字符等不可见干扰
        return text
            .replace("\u200B", "") // 零宽空格
            .replace("\u200C", "") // 零宽非连接符
            .replace("\u200D", "") // 零宽连接符
            .replace("\uFEFF", "") // BOM
            .replace(Regex("\\s+"), " ")
            .trim()
    }

    /**
     * 合并重复字符与重复片段，数字和英文字母保持原样。
     *   - 同一字符连续出现 3 次及以上时压为 1 次
     *   - 叠字较多（至少 3 处，或文本不超过 8 字时至少 2 处）时每处叠字去掉一个
     *   - 超过 10 字时，连续重复 2 次及以上的 2~4 字片段只保留 1 份
     */
    private fun collapseRepeats(text: String): String {
        // Strings shorter than 2 characters cannot hold a repeat.
        if (text.length < 2) return text

        // 第一轮：基础重复字符合并
        val out = StringBuilder(text.length)
        var i = 0
        while (i < text.length) {
            val ch = text[i]
            var count = 1
            // count is the length of the run of identical characters starting at i; the run is
            // handled as one unit and i then jumps past all of it.
            while (i + count < text.length && text[i + count] == ch) {
                count++
            }
            when {
                // 数字和英文字母不合并（电话号码、英文缩写）
                ch.isDigit() || (ch in 'a'..'z') || (ch in 'A'..'Z') -> {
                    // Digits and ASCII letters keep every copy; any other run of 3 or more shrinks
                    // to one character (好好好的 → 好的), and a pair such as 哈哈 is kept in this pass.
                    repeat(count) { out.append(ch) }
                }
                // 连续 3 次及以上：压为 1 次
                count >= 3 -> {
                    out.append(ch)
                }
                // 其他：1~2 次保留
                else -> {
                    repeat(count) { out.append(ch) }
                }
            }
            i += count
        }

        var result = out.toString()

        // 第二轮：叠字检测（仅当文本 >= 4 字时才处理）
        if (result.length >= 4) {
            // Marks the left index of each adjacent identical pair and then skips both characters,
            // so pairs never overlap; punctuation, digits and letters are never taken as a pair
            // start.
            val marks = BooleanArray(result.length)
            var merged = 0
            var idx = 0
            while (idx < result.length - 1) {
                // 跳过标点、数字、英文
                if (result[idx].isDigit() || result[idx] in 'a'..'z'
                    || result[idx] in 'A'..'Z' || result[idx] in PUNCTUATION
                ) {
                    idx++
                    continue
                }
                // 检查相邻两字是否相同
                if (result[idx] == result[idx + 1]) {
                    // 标记这处叠字
                    marks[idx] = true
                    merged++
                    // 跳过已检测字符
                    idx += 2
                    continue
                }
                idx++
            }
            // 只在检测到多处叠字时才应用清理
            if (merged >= 3 || (merged >= 2 && result.length <= 8)) {
                val sb = StringBuilder(result.length)
                var k = 0
                while (k < result.length) {
                    // A marked index writes one character and skips its twin.
                    if (k < result.length - 1 && marks[k]) {
                        sb.append(result[k])
                        k += 2
                    } else {
                        sb.append(result[k])
                        k++
                    }
                }
                result = sb.toString()
            }
        }

        // 第三轮：长串重复压缩（>10 字符时尝试检测片段级重复）
        if (result.length > 10) {
            // 检查是否存在连续出现 2+ 次的 2~4 字片段
            val sb = StringBuilder(result.length)
            var ri = 0
            while (ri < result.length) {
                var skip = false
                // 从 4 字窗口依次尝试到 2 字
                val maxWin = minOf(4, (result.length - ri) / 2)
                if (maxWin >= 2) {
                    for (win in maxWin downTo 2) {
                        if (ri + win <= result.length) {
                            val seg = result.substring(ri, ri + win)
                            // 纯标点/空白段不合并，改试更短窗口
                            if (seg.all { it.isWhitespace() || it in PUNCTUATION }) continue
                            // 含数字或英文字母的片段不合并
                            if (seg.any { it.isDigit() || it in 'a'..'z' || it in 'A'..'Z' }) continue
                            // 计算连续出现次数
                            var reps = 1
                            var pos = ri + win
                            // Counts back-to-back copies of seg: for a 3-character segment
                            // followed by two more copies, reps becomes 3 and pos lands after the
                            // third copy.
                            while (pos + win <= result.length && result.substring(pos, pos + win) == seg) {
                                reps++
                                pos += win
                            }
                            // 只在重复 2+ 次时才合并
                            if (reps >= 2) {
                                sb.append(seg)   // 保留 1 份
                                ri = pos          // 跳过所有重复
                                skip = true
                                break
                            }
                        }
                    }
                }
                // With no repeat at ri the character is copied and the scan moves on by one, so a
                // repeat can start at any offset.
                if (!skip) {
                    sb.append(result[ri])
                    ri++
                }
            }
            result = sb.toString()
        }

        return result
    }

    // ===== 步骤 2：方言/口音纠错 =====

    /**
     * 应用方言纠错字典。
     * 使用预编译的上下文安全正则，避免过度替换。
     */
    private fun applyCorrections(text: String): String {
        // Rules run in the longest-first order of correctionRules, each on the output of the
        // previous one. 阿斯匹林 becomes 阿司匹林 before the shorter 阿斯匹 rule runs, so that rule no longer
        // finds anything to change.
        var result = text
        for (rule in correctionRules) {
            // The plain contains check skips the regex when the wrong word is absent; a word that
            // is present may still be left alone by the guards.
            if (result.contains(rule.wrong)) {
                result = rule.regex.replace(result, rule.right)
            }
        }
        return result
    }

    // ===== 步骤 5：标点重建 =====

    private fun reconstructPunctuation(text: String, p: AsrEngineConfig.EngineParams): String {
        var result = text

        // All comma insertion is gated by punctuationAggressive; otherwise only the duplicate
        // cleanup and the sentence ending below apply.
        if (p.punctuationAggressive) {
            // 称谓规则：
            // "大夫/医生/律师/经理/主任…" + "您好/你好" 或 "您/你" 后接实质内容 → 插入逗号
            if (p.punctuationVocative && result.length >= 4) {
                // A title plus 您好/你好 followed by content gets a comma after the greeting, as in
                // 医生你好我想问 → 医生你好，我想问; the lookbehind skips titles preceded by verbs such as 找 or
                // 看.
                var vocative = Regex("(?<![找看去请叫是有对让到说给喊叫请])(大夫|医生|律师|主任|师傅|老师|经理|护士|先生|女士)(您好|你好)(?=[我您你咱这那请可麻刚最想要是不有没帮谢麻烦请问可以刚才最近现在怎么什么那么所以然后但是因为哎呦哎呀哎哟])")
                    .replace(result) { m ->
                        "${m.groupValues[1]}${m.groupValues[2]}，"
                    }
                // A title plus 您/你 followed by a verb-like character gets a comma after the title:
                // 医生你帮我看看 → 医生，你帮我看看. Text handled above now reads 你好，, and 好 is not in this
                // lookahead, so it is not split again.
                vocative = Regex("(?<![找看去请叫是有对让到说给喊叫请])(大夫|医生|律师|主任|师傅|老师|经理|护士|先生|女士)(您|你)(?=[想想看帮听问问说给讲查办带安排做要去来会能])")
                    .replace(vocative) { m ->
                        "${m.groupValues[1]}，${m.groupValues[2]}"
                    }
                // 识别句首应答词时跳过开头的标点
                val body = if (vocative.first() in PUNCTUATION) {
                    // Only one leading punctuation character is set aside, then any whitespace
                    // after it.
                    vocative.substring(1).trimStart()
                } else {
                    vocative
                }

                // 句首应答词（"好的""没错"等）后直接跟实质内容时，用逗号隔开
                if (body.length >= 4) {
                    // A leading reply word directly followed by content gets a comma: 好的我知道了 →
                    // 好的，我知道了. Longer alternatives come first, so 好的呀 is not cut to 好, and 对 is
                    // excluded before 不起 or 我来说.
                    val match = Regex("^(好的呀|好嘞|好的|好吧|行吧|是啊|对的|没错|可以|是的|好|行|对(?!不起|我来说))(?=[我您你咱这那请可麻刚最想要是不有没帮谢麻烦请问可以刚才最近现在怎么什么哎呦哎呀嗯哎啊])")
                        .find(body)
                    if (match != null) {
                        val afterEnd = match.range.last + 1
                        if (afterEnd < body.length && body[afterEnd] !in PUNCTUATION) {
                            // lead is the part trimmed off at the start; it is put back in front
                            // of the rebuilt body.
                            val lead = vocative.substring(0, vocative.length - body.length)
                            val prefix = body.substring(0, afterEnd)
                            val suffix = body.substring(afterEnd)
                            vocative = lead + "$prefix，$suffix"
                        }
                    }
                }

                if (vocative != result) {
                    Log.d("AsrPostProcessor", "Vocative punct: '${result.take(40)}' -> '${vocative.take(48)}'")
                }
                result = vocative
            }

            // 内部停顿扫描（仅 punctuationInternalPause 开启时执行）
            if (p.punctuationInternalPause && result.length >= 8) {
                // 在较长的句子中，于连词前添加逗号分隔
                val candidates = mutableListOf<ScoredItem>()
                for (conn in connectives) {
                    // The search starts at index 1, so a connective that opens the text gets no
                    // comma and search - 1 is always valid. For 我觉得挺好但是有点贵 this yields a candidate
                    // at 但是 but none for the leading 我觉得.
                    var search = result.indexOf(conn, 1)
                    while (search >= 0) {
                        // 检查前一个字符是否已是标点或空格，避免重复
                        val prevChar = result[search - 1]
                        if (prevChar !in PUNCTUATION && prevChar !in " ") {
                            candidates.add(ScoredItem(search, conn))
                        }
                        search = result.indexOf(conn, search + conn.length)
                    }
                }
                // 去除靠太近的
                if (candidates.isNotEmpty()) {
                    candidates.sortBy { it.start }
                    val filtered = mutableListOf<ScoredItem>()
                    var lastEnd = 0
                    for (c in candidates) {
                        // A candidate is kept only if it starts at least 3 characters after the
                        // end of the last kept one. lastEnd starts at 0, so the first kept
                        // candidate must start at index 3 or later. Hits at the same start, such
                        // as 可是 and 可是呢, keep only the first.
                        if (c.start - lastEnd >= 3) {
                            filtered.add(c)
                            lastEnd = c.start + c.word.length
                        }
                        // At most five commas are inserted per call.
                        if (filtered.size >= 5) break // 最多处理5个
                    }
                    // 从后向前插入，避免索引变化
                    if (filtered.isNotEmpty()) {
                        val sb = StringBuilder(result)
                        // Inserting from the last position backwards keeps the recorded start
                        // indexes of earlier items valid.
                        for (item in filtered.asReversed()) {
                            sb.insert(item.start, "，")
                        }
                        result = sb.toString()
                    }
                }
            }

            // 强力分句（仅 punctuationForceSplit 开启时执行）
            // 在过长的无标点片段中插入逗号
            if (p.punctuationForceSplit && result.length >= 25) {
                // 按标点切段，每轮在最长段内查找分句点，最多处理8轮
                val splitMarks = Regex("([，。！？、；：,.!?;:])")
                // Each round re-splits the text on punctuation, finds the longest segment and
                // inserts one comma in it; rounds stop after 8, or once the longest segment is 30
                // characters or fewer.
                var segmentRounds = 0
                while (segmentRounds < 8) {
                    val segParts = splitMarks.split(result)
                    // The strict comparison keeps the first of several equally long segments.
                    val longestSeg = segParts.fold<String, String?>(null) { acc, seg ->
                        if ((acc?.length ?: 0) < seg.length) seg else acc
                    } ?: break
                    if (longestSeg.length <= 30) break

                    // The segment is located by its first occurrence in the text.
                    val segStart = result.indexOf(longestSeg, 0)
                    if (segStart < 0) break
                    val segEnd = segStart + longestSeg.length

                    var midSplit = -1
                    data class SplitPos(val index: Int, val word: String)
                    val splitCandidates = mutableListOf<SplitPos>()
                    // Pass 1: 段内连词前
                    for (conn in connectives) {
                        /**
                         * Pass 1 looks for connectives inside the segment but not at its first
                         * character, and only where the character before is not punctuation or a
                         * space.
                         */
                        var sr = segStart + 1
                        while (sr < segEnd) {
                            val idx = result.indexOf(conn, sr)
                            if (idx >= segEnd) break
                            if (idx >= 0) {
                                val prevCh = if (idx > 0) result[idx - 1] else ' '
                                if (prevCh !in PUNCTUATION && prevCh != ' ') {
                                    splitCandidates.add(SplitPos(idx, conn))
                                }
                                sr = idx + conn.length
                            } else break
                        }
                    }
                    if (splitCandidates.isEmpty()) {
                        // Pass 2: 语气助词之后
                        val restPoints = listOf("啊","呢","嘛","哈","哎","唉","哇","呀","哟","吧","嗯")
                        for (pt in restPoints) {
                            // Pass 2 starts its search min(12, half the segment) characters into
                            // the segment and puts the comma after the first qualifying particle.
                            // Particles are tried in list order, so the chosen one is not
                            // necessarily the nearest to the middle.
                            var sr = segStart + minOf(12, longestSeg.length / 2)
                            while (sr < segEnd) {
                                val idx = result.indexOf(pt, sr)
                                if (idx >= segEnd) break
                                if (idx >= 0) {
                                    // 停顿点后面不能是标点
                                    val nextIdx = idx + pt.length
                                    if (nextIdx < result.length && result[nextIdx] !in PUNCTUATION) {
                                        val sb = StringBuilder(result)
                                        sb.insert(nextIdx, "，")
                                        result = sb.toString()
                                        midSplit = nextIdx
                                        break
                                    }
                                    sr = nextIdx
                                } else break
                            }
                            if (midSplit >= 0) break
                        }
                        if (midSplit < 0) {
                            // Pass 3: 在段起点后第 30 字处强制插入逗号
                            if (longestSeg.length >= 30) {
                                val sb = StringBuilder(result)
                                // Pass 3 cuts at a fixed offset: a 40-character run with no
                                // connective or particle becomes 30 characters, a comma, then 10,
                                // and the next round stops because the longest segment is now 30.
                                sb.insert(segStart + 30, "，")
                                result = sb.toString()
                            } else break
                        }
                        // Passes 2 and 3 each use up a round and go straight to the next round.
                        segmentRounds++
                        continue
                    }
                    // 选最接近段中点的候选
                    val mid = segStart + longestSeg.length / 2
                    var bestSc = splitCandidates[0]
                    var bestDist = Math.abs(bestSc.index - mid)
                    for (c in splitCandidates.drop(1)) {
                        val d = Math.abs(c.index - mid)
                        if (bestDist > d) { bestDist = d; bestSc = c }
                    }
                    val sb = StringBuilder(result)
                    sb.insert(bestSc.index, "，")
                    result = sb.toString()
                    segmentRounds++
                }
            }
        }

        // Runs in every mode. Runs of one repeated mark such as ，， shrink to one, all leading
        // punctuation is dropped, and a missing end mark is chosen by pickSentenceEnding.
        if (!result.isBlank()) {
            // 清理多余标点（连续重复）
            result = result.replace(Regex("([，。！？、；：,.!?;:])\\1+"), "$1")
            // 去除开头的标点
            result = result.dropWhile { it in PUNCTUATION }
            // 末尾没有标点时补上句末标点
            if (!result.isBlank()) {
                val lastChar = result.last()
                // A trailing space or any PUNCTUATION character, including quotes and brackets,
                // counts as already ended.
                if (lastChar !in PUNCTUATION && lastChar != ' ') {
                    result += pickSentenceEnding(result)
                }
            }
        }
        return result
    }

    /**
     * 根据语义选择句末标点。
     */
    private fun pickSentenceEnding(text: String): Char {
        // 使用封闭式疑问词列表快速判断
        for (qw in questionWords) {
            // The test is plain containment anywhere in the text, not only at its end, so any text
            // containing 多少 or 几 ends with '？'.
            if (text.contains(qw)) return '？'
        }
        // 以"呢"结尾的短句视为疑问句
        val trimmed = text.trimEnd()
        // Otherwise only a text of at most 8 characters ending in 呢 counts as a question, and
        // everything else gets '。'.
        if (trimmed.endsWith("呢") && trimmed.length <= 8) return '？'
        return '。'
    }

    // ===== 步骤 4：语气词过滤 =====

    /**
     * 去除句首的无意义语气词。
     * 策略：
     *   - 单字语气词"嗯""呃""啊"等出现在句首且后有有效内容 → 剥离
     *   - 复合语气词（"那个""就是""然后"）在句首，且后面紧跟另一个语气词/填充词或自身重复 → 剥离
     *
     * 防误杀：
     *   - 如果去除后为空 → 保留（用户可能真的说了这个词）
     *   - 语气词在中间（不在句首）→ 不处理
     */
    private fun filterInterjections(text: String): String {
        // Repeats, up to 8 rounds, while a word was stripped. Example 嗯那个就是我想问: round 1 strips 嗯.
        // Round 2 finds no interjection and strips 那个 because the filler 就是 follows. Round 3
        // changes nothing, leaving 就是我想问.
        var result = text
        var changed = true
        var safety = 0

        while (changed && safety < 8) {
            changed = false
            // 单字语气词（高置信度）
            for (intj in interjections) {
                // Interjections are tested in list order within one round, so 嗯啊好 loses both 嗯 and
                // 啊 in a single round.
                if (result.startsWith(intj)) {
                    val after = result.substring(intj.length)
                    // If only the interjection would remain, the text is kept whole.
                    if (after.isNotBlank()) {
                        result = after.trimStart()
                        changed = true
                    }
                    // 如果去除后为空 → 保留原句（用户可能真的只说了这个词）
                }
            }
            // 复合语气词（低置信度）
            if (!changed) {
                // Fillers are considered only in a round where no interjection was stripped.
                for (filler in fillerWords) {
                    if (result.startsWith(filler)) {
                        val after = result.substring(filler.length)
                        val afterTrim = after.trimStart()
                        // 后面紧跟另一个语气词或填充词时剥离
                        val nextIsInterjection = interjections.any { afterTrim.startsWith(it) }
                        val nextIsFiller = fillerWords.any { afterTrim.startsWith(it) && it != filler }
                        // 自身重复（如"那个那个"）时也剥离一份
                        val isRepetition = result.startsWith(filler + filler) ||
                                (result.startsWith(filler) && afterTrim.startsWith(filler))
                        // A filler goes only when followed by an interjection, a different filler
                        // or itself, and something non-blank remains. So 那个那个我想问 loses one 那个, and
                        // the remaining 那个我想问 is kept.
                        if ((nextIsInterjection || nextIsFiller || isRepetition) && afterTrim.isNotBlank()) {
                            result = afterTrim
                            changed = true
                        }
                    }
                }
            }
            safety++
        }
        return result
    }
}

/** A connective found in a sentence: where it starts and the word. */
private data class ScoredItem(val start: Int, val word: String)
