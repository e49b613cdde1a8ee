/*
 * Abstract source with three asynchronous operations, for loading recall context, saving a session
 * with its results, and searching knowledge up to a limit. Each takes a Continuation and returns
 * Object, the calling form of Kotlin suspend functions.
 */
package com.raltero.app.engine.innovation;

import com.google.gson.Gson;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

/** 创新功能数据源抽象类 */
public abstract class InnovationDataSource {
    public static final int STABILITY;

    static {
        STABILITY = 0;
        new Gson();
    }

    public abstract Object loadRecallContext(Continuation continuation);

    public abstract Object saveSession(String content, ArrayList results, Continuation continuation);

    public abstract Object searchKnowledge(int limit, String content, Continuation continuation);
}
