package app.data;

import Hzn.zd4J;

import Z2X.qRUL;

public class ByteArrayData implements zd4J {

    public final byte[] data;

    public ByteArrayData(byte[] data) {
        this.data = (byte[]) qRUL.ʾ(data);
    }

    @Override
    public int ʼ() {
        return data.length;
    }

    @Override
    public void ʾ() {

    }

    @Override
    public Class ʽ() {
        return byte[].class;
    }

    /**
     * Returns the stored array itself, so a caller's writes show up in later calls.
     */
    @Override
    public byte[] get() {
        return data;
    }
}
