/*
 * Turns a list of timed cue lists into two parallel sequences: change times in cueTimesUs and, for
 * each used time, the cue list shown from then on. The constructor sorts the input with
 * startTimeComparator and writes each start. After any cue with a known duration it writes that
 * cue's end with an empty list, which clears the display there. Where cues overlap, the earlier
 * one is cut short.
 */
package app.subtitle;

import androidx.media3.exoplayer.o_2;

import app.util.Log;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;
import com.google.common.collect.b4_2;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A {@link Subtitle} that supports a list of {@link TimedCues} with their {@code startTimeUs}es and
 * {@code durationUs}es. The cue are scheduled to be displayed at the {@code cueTimesUs}.
 */
public final class CuesWithTimingSubtitle implements Subtitle {

    /**
     * On the multi-cue path this is sized to twice the input count; slots past the last used entry
     * stay Long.MAX_VALUE, so only the first cuesList.size() entries are real.
     */
    public final long cueTimesUs[];

    /** Cue lists, one for each used entry of {@code cueTimesUs}. */
    public final ImmutableList cuesList;

    public static final Ordering startTimeComparator = Ordering.natural().onResultOf(new o_2(3));

   public CuesWithTimingSubtitle(ImmutableList list) {
      int z;
      int i;

      if (list.size() == 1) {
         
         TimedCues timedCues = (TimedCues) b4_2.F(list);
          
         long startTimeUs;

         long l = timedCues.startTimeUs;
         // The value -9223372036854775807 (Long.MIN_VALUE + 1) marks a missing time: a missing
         // start counts as 0, and a missing duration adds no end entry.
         if (l == -9223372036854775807L)
            startTimeUs = 0L;
         else 
            startTimeUs = l;

         long durationUs = timedCues.durationUs;
         ImmutableList attachmentArray = timedCues.cues;
         
         if (durationUs == -9223372036854775807L) {
            this.cuesList = ImmutableList.of(attachmentArray);
 
            long[] note = new long[1];
            note[0] = startTimeUs;
            this.cueTimesUs = note;
         } else {
            // Example: start 1000 with duration 500 gives cueTimesUs {1000, 1500} and cuesList
            // {cues, empty}.
            this.cuesList = ImmutableList.of(attachmentArray, ImmutableList.of());
         
            long[] note = new long[2];
            note[0] = startTimeUs;
            note[1] = startTimeUs + durationUs;
            this.cueTimesUs = note;
         }
         return;
      }

      // An empty input also takes this path and yields no entries.
      long[] note = new long[list.size() * 2];
      this.cueTimesUs = note; 

      Arrays.fill(note, Long.MAX_VALUE);

      ArrayList attachmentArray = new ArrayList();

      i = 0;
      Ordering note2 = startTimeComparator; 
      ImmutableList sortedCopyOf = ImmutableList.sortedCopyOf(note2, list);

      for (z = 0; z < sortedCopyOf.size(); ++z) {
           
         TimedCues timedCue = (TimedCues) sortedCopyOf.get(z);
            
         long endTime = timedCue.startTimeUs;

         if (endTime == -9223372036854775807L)
            endTime = 0; 

         long endTimeUs = endTime + timedCue.durationUs;
         ImmutableList attachmentArray2 = timedCue.cues;

         // A cue starting at or before the previous time replaces the previous entry.
         if (i != 0 && this.cueTimesUs[i - 1] >= endTime) {
            long note3 = this.cueTimesUs[i - 1];

            // Example: A (start 0, duration 100) then B (100, 50) gives times {0, 100, 150}, and B
            // fills the empty slot at 100 with no warning. If A lasts 200 instead, its end at 200
            // is moved back to 100, which cuts A short.
            if (note3 == endTime && ((ImmutableList) attachmentArray.get(i - 1)).isEmpty()) {
               attachmentArray.set(i - 1, attachmentArray2);
            } else {
               Log.w("CuesWithTimingSubtitle", "Truncating unsupported overlapping cues.");
               this.cueTimesUs[i - 1] = endTime;
               attachmentArray.set(i - 1, attachmentArray2);
            }
         } else {
            this.cueTimesUs[i] = endTime;
            attachmentArray.add(attachmentArray2);
            i++;
         }

         if (timedCue.durationUs != -9223372036854775807L) {
            this.cueTimesUs[i] = endTimeUs;
            attachmentArray.add(ImmutableList.of());
            i++;
         }
      }
      this.cuesList = ImmutableList.copyOf(attachmentArray);
   } 
}
