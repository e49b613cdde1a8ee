package app.subtitle;

import androidx.camera.camera2.internal.h_2;

import com.google.common.collect.ImmutableList;

/** An interface for subtitle parsers. */
public interface SubtitleParser {

  /**
   * Parses a {@link Subtitle} for the given {@code data}.
   */
   void parseSubtitle(byte[] data, int length, h_2 callback);

   default void reset() {}

   /**
    * Collects every parsed cue list into one builder and wraps them in a CuesWithTimingSubtitle.
    * Argument order (length, data) differs from parseSubtitle.
    */
   default Subtitle decodeSubtitle(int length, byte[] data) {
      ImmutableList.Builder builder = ImmutableList.builder();

      parseSubtitle(data, length, new h_2(builder, 25));
      return new CuesWithTimingSubtitle(builder.build());
   }
}
