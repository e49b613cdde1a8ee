/*
 * Static helpers that map scene IDs and string keys onto ReportType constants and display labels.
 */
package com.raltero.app.engine;

import intrinsics.Checks;

import java.util.List;

/**
 * 报告类型查找工具。
 */
public final class ReportTypeLookup {

    /**
     * 根据场景 ID 返回默认报告类型。
     */
    public static String typeForScene(String sceneId) {
        Checks.checkParameterNotNull(sceneId, "sceneId");
        // Only "sales", "realestate" and "finance" are special; any other ID gets the SERVICE key.
        switch (sceneId) {
            case "sales": return ReportType.MARKETING.getKey();
            case "realestate": case "finance": return ReportType.BUSINESS.getKey();
            default: return ReportType.SERVICE.getKey();
        }
    }

    /** 根据 key 查找报告类型枚举，找不到返回 AUTO */
    public static ReportType findByKey(String key) {
        // A linear scan that returns the first constant whose key matches, so a key shared by two
        // constants resolves to the earlier one.
        for (ReportType t : ReportType.values()) {
            if (Checks.areEqual(t.getKey(), key)) return t;
        }
        return ReportType.AUTO;
    }

    /** 根据 key 返回中文标签 */
    public static String labelFor(String key) {
        if (key == null || kotlin.text.StringsKt.isBlank(key)) return "\u62a5\u544a";
        for (ReportType type : ReportType.values()) {
            if (Checks.areEqual(type.getKey(), key)) return type.getLabel();
        }
        // These two keys are checked only after no ReportType key matches; a key that matches
        // nothing is returned unchanged as its own label.
        if (Checks.areEqual(key, "practice")) return "\u7ec3\u4e60\u70b9\u8bc4";
        if (Checks.areEqual(key, "import_analysis")) return "\u5bfc\u5165\u6c9f\u901a\u5206\u6790";
        return key;
    }

    /** 可选报告类型列表 */
    public static List getSelectableTypes() {
        return ReportType.selectableTypes;
    }
}
