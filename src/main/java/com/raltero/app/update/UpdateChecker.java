package com.raltero.app.update;

import com.google.gson.Gson;
import com.raltero.app.engine.backend.BackendClient;
import com.raltero.app.engine.backend.BackendClients;
import com.raltero.app.engine.backend.BackendDefaults;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public abstract class UpdateChecker {
    public static final BackendClient backendClient;

    static {
        BackendClient shared = BackendClients.shared;
        // 没有共享实例时用默认配置新建
        backendClient = shared == null ? new BackendClient(BackendDefaults.config) : shared;
        new Gson();
    }

    /**
     * 检测是否有新版本
     * @return CheckResult 包含是否有更新、版本信息、错误信息
     */
    public static Object checkUpdate(Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new UpdateChecker$checkUpdate$2(null), continuation);
    }
}
