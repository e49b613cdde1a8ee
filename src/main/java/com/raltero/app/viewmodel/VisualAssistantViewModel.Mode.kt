/*
 * Lists the assistant's five modes, each pairing a short id with a display title and description.
 */
package com.raltero.app.viewmodel

enum class Mode(val id: String, val title: String, val desc: String) {
    SCENE("scene", "场景描述", "拍照后AI告诉你前方路况和环境布局"),
    DETECT("detect", "目标引导", "识别行人/车辆/台阶的方位和距离"),

    DEPTH("depth", "避障警告", "只报告危险——台阶/玻璃门/施工等"),
    OCR_READ("ocr", "文字朗读", "识别文字并朗读（菜单/路牌/说明）"),
    GPS_NAV("gps", "导航引导", "GPS + 地图步行语音导航"),
}
