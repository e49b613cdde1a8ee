/*
 * Input buffer type that passes its replacement mode straight to DecoderInputBuffer.
 */
package app.subtitle;

import androidx.media3.decoder.DecoderInputBuffer;

public class SubtitleInputBuffer extends DecoderInputBuffer {
   
    public SubtitleInputBuffer(int bufferReplacementMode)
    {
        super(bufferReplacementMode);
    }

}
