/*
 * Stand-in for the JCE (TARS) serialization library's writer: the write members the in-tree SettingsCfg
 * calls. Numbers take the smallest width that holds them; zero is a head alone; a byte array is a
 * simple list (a byte-type head, its length, the bytes).
 */
package com.qq.taf.jce;

import java.io.ByteArrayOutputStream;

public class JceOutputStream {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    private void writeHead(int type, int tag) {
        if (tag < 15) {
            out.write(tag << 4 | type);
        } else {
            out.write(0xF0 | type);
            out.write(tag);
        }
    }

    private void writeBytes(long v, int n) {
        for (int i = n - 1; i >= 0; i--) {
            out.write((int) (v >> (8 * i)));
        }
    }

    public void write(byte b, int tag) {
        if (b == 0) {
            writeHead(JceStruct.ZERO_TAG, tag);
        } else {
            writeHead(JceStruct.BYTE, tag);
            out.write(b);
        }
    }

    public void write(long v, int tag) {
        if (v >= Byte.MIN_VALUE && v <= Byte.MAX_VALUE) {
            write((byte) v, tag);
        } else if (v >= Short.MIN_VALUE && v <= Short.MAX_VALUE) {
            writeHead(JceStruct.SHORT, tag);
            writeBytes(v, 2);
        } else if (v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE) {
            writeHead(JceStruct.INT, tag);
            writeBytes(v, 4);
        } else {
            writeHead(JceStruct.LONG, tag);
            writeBytes(v, 8);
        }
    }

    public void write(byte[] v, int tag) {
        writeHead(JceStruct.SIMPLE_LIST, tag);
        writeHead(JceStruct.BYTE, 0);
        write((long) v.length, 0);
        out.write(v, 0, v.length);
    }
}
