/*
 * Turns lightweight markdown advice into Compose text and formats acoustic measurements as
 * plain-text reports. AudioTunerAdviceText sorts each non-blank line into heading, bullet or
 * paragraph, then renders non-heading lines through buildBoldAnnotatedString, which strips paired
 * ** markers and styles the enclosed text. AudioReportUtils measures a decay time from a dB series
 * and serializes RoomReport and TuningReport into multi-line strings, using formatDb for
 * one-decimal dB values. Parsed blocks are cached per markdown string; nothing else is kept
 * between calls.
 */
package com.raltero.app.audiotuner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 渲染调音师建议正文：支持 ## 标题 vs 普通段落 vs 要点列表。
 * 去除 markdown 标记字符，避免显示原始 ## 或 ** 等标记。
 */
@Composable
fun AudioTunerAdviceText(markdown: String, modifier: Modifier = Modifier) {
    val palette = MaterialTheme.colorScheme

    // 解析为 (类型, 纯文本) 对
    val blocks = remember(markdown) {
        buildList {
            for (line in markdown.lines()) {
                val trimmed = line.trim()
                if (trimmed.isEmpty()) continue
                when {
                    // Any run of leading hashes is dropped, so "### Tips" becomes "Tips", and a
                    // lone "#" yields an empty heading.
                    trimmed.startsWith("#") -> {
                        val text = trimmed.dropWhile { it == '#' }.trim()
                        add(AdviceBlock(AdviceBlockType.HEADING, text))
                    }
                    // A space is required after the marker, so a line such as "**Note** ..."
                    // starts with "*" but not "* " and falls through to paragraph.
                    trimmed.startsWith("- ") || trimmed.startsWith("* ") -> {
                        add(AdviceBlock(AdviceBlockType.LIST, "• " + trimmed.drop(2)))
                    }
                    // Numbered lines like "1)", "2." or "3、" keep their own numbering unchanged.
                    Regex("^\\d+[).、]").containsMatchIn(trimmed) -> {
                        add(AdviceBlock(AdviceBlockType.LIST, trimmed))
                    }
                    else -> add(AdviceBlock(AdviceBlockType.PARAGRAPH, trimmed))
                }
            }
        }
    }

    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (block in blocks) {
            when (block.type) {
                AdviceBlockType.HEADING -> Text(
                    text = block.text,
                    color = palette.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 21.sp,
                )
                // Headings skip bold parsing, so ** inside a heading shows literally.
                AdviceBlockType.LIST, AdviceBlockType.PARAGRAPH -> Text(
                    text = buildBoldAnnotatedString(block.text),
                    color = palette.onSurface,
                    fontSize = 13.sp,
                    lineHeight = 21.sp,
                )
            }
        }
    }
}

/** 处理行内 **强调** 标记：去标记字符、保留粗体样式 */
@Composable
fun buildBoldAnnotatedString(text: String): androidx.compose.ui.text.AnnotatedString {
    val palette = MaterialTheme.colorScheme
    return buildAnnotatedString {
        // The lazy group pairs each ** with the nearest closing **, and an unpaired ** stays as
        // text: "a **b** c" gives "a ", bold "b", " c".
        val regex = Regex("\\*\\*(.+?)\\*\\*")
        var lastEnd = 0
        regex.findAll(text).forEach { match ->
            append(text.substring(lastEnd, match.range.first))
            withStyle(SpanStyle(color = palette.primary, fontWeight = FontWeight.Bold)) {
                append(match.groupValues[1])
            }
            // range.last is inclusive, so +1 resumes right after the closing **.
            lastEnd = match.range.last + 1
        }
        append(text.substring(lastEnd))
    }
}

object AudioReportUtils {
/**
 * 从 dB 序列中计算衰减时间：从首次降到 -5 dB 的点起，到首次降到目标值的点止。
 *
 * @param levels dB 序列（按时间步进）
 * @param hopSeconds 每一步的秒数（决定分辨率）
 * @param targetDb 目标衰减点
 * @return 秒数，若找不到返回 null
 */
fun computeRt60(levels: DoubleArray, hopSeconds: Double, targetDb: Double): Double? {
    var end = -1
    var start = -1
    for (i in levels.indices) {
        // start is the first step at or below -5 dB, and end is the first step at or below
        // targetDb. For levels [0, -3, -6, -20, -40], hop 0.1 and target -35: start=2, end=4,
        // result 0.2 s. If targetDb is above -5, end can be found before start, giving null.
        if (start < 0 && levels[i] <= -5.0) start = i
        if (levels[i] <= targetDb) { end = i; break }
    }
    if (start < 0 || end < 0 || end <= start) return null
    val seconds = (end - start) * hopSeconds
    return if (seconds > 0.0) seconds else null
}

/** 保留一位小数的 dB 显示 */
fun formatDb(value: Double): String =
    (Math.round(value * 10) / 10.0).toString()

/** 把混响检测结果序列化为文本 */
fun formatRoomReport(report: RoomReport): String = buildString {
    appendLine("【房间混响测量】")
    // String.format uses the default locale, so the decimal separator can vary.
    appendLine("平均 RT60：${"%.2f".format(report.rt60Average)} 秒（${report.quality}）")
    appendLine("分频段 RT60：")
    for (b in report.bandRts) {
        // A non-positive value is printed as not estimated rather than as a time.
        val timeStr = if (b.rt60Seconds > 0) "%.2f".format(b.rt60Seconds) + "s" else "未能估算"
        val suffix = if (!b.reliable) "（可靠性较低）" else ""
        appendLine("  - ${b.band.label}：$timeStr$suffix")
    }
    appendLine("对调音的影响：${report.advice}")
}

fun formatDiagnosticReport(report: TuningReport): String = buildString {
    appendLine("【音频诊断结果】")
    appendLine("综合结论：${report.overall}")
    appendLine("电平：RMS ${formatDb(report.rmsDb)} dBFS，峰值 ${formatDb(report.peakDb)} dBFS，波峰因数 ${formatDb(report.crestDb)} dB，削波=${if (report.clipped) "是" else "否"}")
    appendLine("环境噪声基线：${formatDb(report.noiseFloorDb)} dB，信噪比约 ${formatDb(report.snrDb)} dB")
    appendLine("\n频段偏差（相对参考曲线，正=偏多，负=偏少）：")
    for ((band, dev) in report.deviations) {
        appendLine("  - ${band.label}(${band.loHz}–${band.hiHz}Hz)：${formatDb(dev)} dB")
    }
    if (report.items.isNotEmpty()) {
        appendLine("诊断项：")
        for (item in report.items) {
            appendLine("  - [${item.severity.label}] ${item.title}：${item.detail}")
        }
    }
    if (report.eq.isNotEmpty()) {
        appendLine("建议 EQ 动作：")
        for (eq in report.eq) {
            // Only positive gains get "+"; negatives already carry "-", and zero gets no sign.
            val sign = if (eq.gainDb > 0) "+" else ""
            appendLine("  - ${eq.bandLabel} ${eq.centerHz}Hz ${sign}${eq.gainDb}dB Q=${eq.q}（${eq.reason}）")
        }
    }
}
}
