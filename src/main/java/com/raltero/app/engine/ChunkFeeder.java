package com.raltero.app.engine;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import runtime.Checks;

/**
 * Passes audio chunks to a feed callback until finished;
 * finishing once returns the items produced by the finish callback.
 */
public final class ChunkFeeder {
    public final Function1 onFeed;
    public final Function0 onFinish;
    /**
     * Once set, this flag is never cleared. From then on feed drops chunks and finish returns an
     * empty list.
     */
    public boolean finished = false;

    /**
     * @param onFeed called with each chunk
     * @param onFinish called on finish, must return completed items
     */
    public ChunkFeeder(Function1 onFeed, Function0 onFinish) {
        Checks.checkNotNullParameter(onFeed, "onFeed");
        Checks.checkNotNullParameter(onFinish, "onFinish");
        this.onFeed = onFeed;
        this.onFinish = onFinish;
    }

    public final void feed(short[] chunk) {
        Checks.checkNotNullParameter(chunk, "chunk");
        if (this.finished) {
            return;
        }
        this.onFeed.invoke(chunk);
    }

    /**
     * The flag is set before onFinish runs, so the callback runs at most once and the feeder stays
     * finished even if the callback throws.
     */
    public final List<TranscriptSegment> finish() {
        if (this.finished) {
            return EmptyList.INSTANCE;
        }
        this.finished = true;
        return (List<TranscriptSegment>)this.onFinish.invoke();
    }
}
