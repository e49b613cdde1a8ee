/*
 * Immutable outcome of one AI call: a success flag plus content, error text and an error code,
 * with equals, hashCode and toString built from all four fields. The constructor's mask lets a
 * caller pass placeholders for the last three fields and have defaults put in before the null
 * checks run.
 */
package com.raltero.app.engine;

import kotlin.jvm.internal.Intrinsics;

public final class AiCallResult {

    public final boolean success;
    public final String content;
    public final String error;
    public final UnifiedMultimodalAiService.ErrorCode errorCode;

    public AiCallResult(boolean success,
    String content,
    String error,
    UnifiedMultimodalAiService.ErrorCode errorCode,
    int mask) {
// Mask bits 2, 4 and 8 each put a default in place of content, error and errorCode; bit 1 is not
// read, so success is always taken as passed. E.g. mask 6 gives content "" and error "" and keeps
// the passed errorCode.
String content2=(mask&2)!=0?"":content;
String error2=(mask&4)!=0?"":error;
UnifiedMultimodalAiService.ErrorCode errorCode2=(mask&8)!=0?UnifiedMultimodalAiService.ErrorCode.NONE:errorCode;
// The checks run after defaulting, so a null argument is accepted only when its mask bit is set.
Intrinsics.checkNotNullParameter(content2, "content");
Intrinsics.checkNotNullParameter(error2, "error");
Intrinsics.checkNotNullParameter(errorCode2, "errorCode");
this.success = success;
this.content = content2;
this.error = error2;
this.errorCode = errorCode2;
    }

    @Override
    public boolean equals(Object other){
        if(this==other) return true;
        if(!(other instanceof AiCallResult)) return false;
        AiCallResult o=(AiCallResult)other;
        if(success!=o.success) return false;
        if(!Intrinsics.areEqual(content,o.content)) return false;
        if(!Intrinsics.areEqual(error,o.error)) return false;
        if(errorCode!=o.errorCode) return false;
        return true;
    }

    @Override
    public int hashCode(){
        int result = Boolean.hashCode(success);
        // Worked: success true with empty content and error gives 1231, then 38161, then 1182991,
        // before errorCode's hash is folded in.
        result = 31 * result + content.hashCode();
        result = 31 * result + error.hashCode();
        result = 31 * result + errorCode.hashCode();
        return result;
    }

    @Override
    public String toString(){
        return "AiCallResult(success=" + success + ", content=" + content
        + ", error=" + error + ", errorCode=" + errorCode + ")";
    }
}
