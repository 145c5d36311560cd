/*
 * Holds one camera frame's metadata and its optional pixel buffer.
 */
package app.vision;

import java.nio.ByteBuffer;

import javax.annotation.Nullable;

import internal.FrameToken;

public class Frame
{
    public static class FrameMetadata
    {
        public int width;
        public int height;
        public int rotation;
        public int trackingId;
        public long timestampMicros;
        public int format;
        public FrameMetadata()
        {
            // -1 is the default tracking id; all other metadata fields start at 0.
            trackingId = -1;
        }
    }

    public final FrameMetadata metadata;
    public @Nullable ByteBuffer data;
    /**
     * Starts with empty metadata and no buffer; both must be filled in afterwards.
     */
    public Frame(FrameToken object)
    {
        metadata = new FrameMetadata();
        data = null;
    }
}
