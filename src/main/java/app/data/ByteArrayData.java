/*
 * Wraps a byte array as a Glide Resource whose size is the array length. recycle does nothing, and
 * get returns the same array.
 */
package app.data;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class ByteArrayData implements Resource<byte[]> {

    public final byte[] data;

    public ByteArrayData(byte[] data) {
        // A null array fails here, so later calls need no null check.
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public int getSize() {
        return data.length;
    }

    @Override
    public void recycle() {

    }

    @Override
    public Class getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return data;
    }
}
