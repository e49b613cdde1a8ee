package callbacks;

import kotlin.jvm.functions.Function1;

/**
 * Posted to the main looper when registering the Bluetooth HID device threw: passes the failure
 * text, with the exception's message, to the error callback. RegisterTask passes kind 19 for
 * this case; it selects nothing here.
 */
public final class ExceptionCallbackTask implements Runnable {
    public final Function1 onError;
    public final Exception error;

    public ExceptionCallbackTask(Function1 onError, Exception error, int kind) {
        this.onError = onError;
        this.error = error;
    }

    @Override
    public void run() {
        onError.invoke(com.raltero.app.util.StringSteps.concat("HID设备注册失败: ", error.getMessage()));
    }
}
