package com.raltero.app.engine.innovation;

import java.util.Map;

/**
 * 命令识别结果
 *
 * @param type 命令类型
 * @param confidence 置信度
 * @param content 文本内容
 * @param parameters 命令参数（键值对）
 * @param feedback 执行反馈文案
 * @param executed 是否已执行
 * @param executionResult 执行结果
 */
public final class CommandResult {
    public final VoiceCommandService.CommandType type;
    public final float confidence;
    public final String content;
    public final Map<String, String> parameters;
    public final String feedback;
    public final boolean executed;
    public final String executionResult;

    /**
     * Every field is final; a changed result is built as a new instance through copy$default
     * rather than by mutation.
     */
    public CommandResult(VoiceCommandService.CommandType type, float confidence, String content, Map<String, String> parameters, String feedback, boolean executed, String executionResult) {
        b7.a.o(type, "type");
        b7.a.o(content, "content");
        b7.a.o(parameters, "parameters");
        b7.a.o(feedback, "feedback");
        b7.a.o(executionResult, "executionResult");
        this.type = type;
        this.confidence = confidence;
        this.content = content;
        this.parameters = parameters;
        this.feedback = feedback;
        this.executed = executed;
        this.executionResult = executionResult;
    }

    /**
     * Each set bit in mask replaces the matching argument with a default: 2 gives confidence 0.0f,
     * 4 gives content "", 8 gives parameters, 16 gives feedback "", and 64 gives executionResult
     * "". executed always starts false. Example: mask 18 (2|16) ignores the passed confidence and
     * feedback.
     */
    public CommandResult(VoiceCommandService.CommandType commandType, float confidence, String content, Map parameters, String feedback, int mask) {
        this(commandType, (mask & 2) != 0 ? 0.0f : confidence, (mask & 4) != 0 ? "" : content, (mask & 8) != 0 ? kotlin.collections.e0_2.g1() : parameters, (mask & 16) != 0 ? "" : feedback, false, (mask & 64) != 0 ? "" : null);
    }

    // mask 中置位的字段沿用原对象的值
    public static CommandResult copy$default(CommandResult commandResult, String feedback, boolean executed, String executionResult, int mask) {
        // Bit layout: 1 type, 2 confidence, 4 content, 8 parameters, 16 feedback, 32 executed, 64
        // executionResult. Only feedback, executed and executionResult can come from arguments.
        // Example: mask 79 (1|2|4|8|64) keeps everything from the original except feedback and
        // executed.
        VoiceCommandService.CommandType type = null;
        if ((mask & 1) != 0) {
            type = commandResult.type;
        }
        float confidence = 0.0f;
        if ((mask & 2) != 0) {
            confidence = commandResult.confidence;
        }
        String content = null;
        if ((mask & 4) != 0) {
            content = commandResult.content;
        }
        Map<String, String> parameters = null;
        if ((mask & 8) != 0) {
            parameters = commandResult.parameters;
        }
        if ((mask & 16) != 0) {
            feedback = commandResult.feedback;
        }
        if ((mask & 32) != 0) {
            executed = commandResult.executed;
        }
        if ((mask & 64) != 0) {
            executionResult = commandResult.executionResult;
        }
        b7.a.o(type, "type");
        b7.a.o(content, "content");
        b7.a.o(parameters, "parameters");
        b7.a.o(feedback, "feedback");
        b7.a.o(executionResult, "executionResult");
        return new CommandResult(type, confidence, content, parameters, feedback, executed, executionResult);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommandResult)) {
            return false;
        }
        CommandResult that = (CommandResult) other;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
        if (this.type != that.type || Float.compare(this.confidence, that.confidence) != 0 || !b7.a.g(this.content, that.content) || !b7.a.g(this.parameters, that.parameters) || !b7.a.g(this.feedback, that.feedback) || this.executed != that.executed || !b7.a.g(this.executionResult, that.executionResult)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order equals compares them. When adding a field, update
        // both methods so the hash stays consistent with equality.
        return this.executionResult.hashCode() + androidx.camera.camera2.internal.n_2.g(this.executed, androidx.camera.camera2.internal.n_2.f(this.feedback, androidx.media3.common.z0_2.d(this.parameters, androidx.camera.camera2.internal.n_2.f(this.content, androidx.camera.camera2.internal.n_2.b(this.confidence, this.type.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        return ai.onnxruntime.a.q(new StringBuilder("CommandResult(type=").append(this.type).append(", confidence=").append(this.confidence).append(", content=").append(this.content).append(", parameters=").append(this.parameters).append(", feedback=").append(this.feedback).append(", executed=").append(this.executed).append(", executionResult="), this.executionResult, ")");
    }
}
