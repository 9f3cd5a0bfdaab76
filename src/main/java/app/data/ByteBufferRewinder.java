/*
 * Lets Glide read one ByteBuffer again from its start. The nested Factory wraps any data passed to
 * build in a rewinder. Each rewindAndGet call resets the buffer position to zero and returns the
 * same buffer.
 */
package app.data;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {

    public static class Factory implements DataRewinder.Factory {
        @Override
        public DataRewinder build(Object data) {
            // The cast throws ClassCastException if the data is not a ByteBuffer.
            return build((ByteBuffer) data);
        }

        public DataRewinder build(ByteBuffer buffer) {
            return new ByteBufferRewinder(buffer);
        }

        @Override
        public Class getDataClass() {
            return ByteBuffer.class;
        }
    }

    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void cleanup() {

    }

    /**
     * Only the position moves and the limit is kept, so a buffer with limit 10 is reread from byte
     * 0 through byte 9.
     */
    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }
}
