/*
 * Wraps a non-null byte array as a Glide resource that reports byte[] as its class and returns the
 * same array from get.
 */
package app.resource;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        Preconditions.checkNotNull(data);
        this.data = data;
    }

    @Override // Resource
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override // Resource
    public final byte[] get() {
        return this.data;
    }

    @Override // Resource
    public final int getSize() {
        // The size is the array length in bytes, so a 1024-element array reports 1024.
        return this.data.length;
    }

    @Override // Resource
    public final void recycle() {
    }
}
