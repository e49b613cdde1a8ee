package app.subtitle;

import com.google.common.collect.ImmutableList;

import java.util.List;

/** A cue list with its {@code startTimeUs} and {@code durationUs}. */
public final class TimedCues {
  public final ImmutableList cues;
  public final long startTimeUs;
  public final long durationUs;

  public TimedCues(long startTimeUs, long durationUs, List cues) {
    // The list is copied, so later edits to the caller's list never reach cues.
    this.cues = ImmutableList.copyOf(cues);
    this.startTimeUs = startTimeUs;
    this.durationUs = durationUs;
  }
}
