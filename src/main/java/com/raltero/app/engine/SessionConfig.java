/*
 * Fixed session limits: at most 20 items per session, maxContentLength 120 and quoted-term
 * extraction switched on.
 */
package com.raltero.app.engine;

/**
 * 会话配置。
 *
 * @property maxItemsPerSession 单次会话最大问题数
 * @property maxContentLength   内容最大长度
 * @property extractQuotedTerms 是否提取引号术语
 */
public final class SessionConfig {

    /**
     * 单次会话最大问题数
     */
    public final int maxItemsPerSession;

    /**
     * 内容最大长度
     */
    public final int maxContentLength;

    /**
     * 是否提取引号术语
     */
    public final boolean extractQuotedTerms;

    /**
     * The only constructor takes no arguments and the fields are final, so every instance holds
     * 20, 120 and true; any two instances are equal and share one hash code.
     */
    public SessionConfig() {
        maxItemsPerSession = 20;
        maxContentLength = 120;
        extractQuotedTerms = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionConfig)) {
            return false;
        }
        SessionConfig config = (SessionConfig) other;
        if (maxItemsPerSession != config.maxItemsPerSession) {
            return false;
        }
        if (maxContentLength != config.maxContentLength) {
            return false;
        }
        return extractQuotedTerms == config.extractQuotedTerms;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(20) is 20, so the hash starts from 20 * 31 = 620 before
        // maxContentLength and extractQuotedTerms are folded in.
        int result = Integer.hashCode(maxItemsPerSession) * 31;
        result = com.raltero.app.util.HashSteps.intField(maxContentLength, result, 31);
        return Boolean.hashCode(extractQuotedTerms) + result;
    }

    @Override
    public final String toString() {
        return com.raltero.app.util.ToStringEnds.endWithBoolean(new StringBuilder("Config(maxItemsPerSession=").append(maxItemsPerSession)
                .append(", maxContentLength=").append(maxContentLength).append(", extractQuotedTerms="),
                extractQuotedTerms, ")");
    }
}
