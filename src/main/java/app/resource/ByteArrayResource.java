package app.resource;

import androidx.lifecycle.h0_2;

import engine.DataResource;

public final class ByteArrayResource implements DataResource<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        h0_2.b(data);
        this.data = data;
    }

    @Override // engine.DataResource
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override // engine.DataResource
    public final Object get() {
        return this.data;
    }

    @Override // engine.DataResource
    public final int getSize() {
        return this.data.length;
    }

    @Override // engine.DataResource
    public final void release() {
    }
}
