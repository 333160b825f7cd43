/*
 * Stand-in for the JCE (TARS) serialization library's reader: the read members the in-tree SettingsCfg
 * calls. A read looks for its tag among the fields that follow, skipping lower tags; a missing field
 * gives the default, or an error when required.
 */
package com.qq.taf.jce;

import java.nio.ByteBuffer;

public class JceInputStream {
    private final ByteBuffer buf;
    private int tag;
    private int type;

    public JceInputStream(byte[] data) {
        buf = ByteBuffer.wrap(data);
    }

    private void readHead() {
        int b = buf.get() & 0xFF;
        type = b & 0x0F;
        tag = b >> 4;
        if (tag == 15) {
            tag = buf.get() & 0xFF;
        }
    }

    /** Moves to the field with this tag; false (position kept) when the struct has none. */
    private boolean skipToTag(int wanted) {
        while (buf.hasRemaining()) {
            int pos = buf.position();
            readHead();
            if (type == JceStruct.STRUCT_END || tag > wanted) {
                buf.position(pos);
                return false;
            }
            if (tag == wanted) {
                return true;
            }
            skipValue(type);
        }
        return false;
    }

    private void skipField() {
        readHead();
        skipValue(type);
    }

    private void skipValue(int t) {
        switch (t) {
            case JceStruct.BYTE: skip(1); break;
            case JceStruct.SHORT: skip(2); break;
            case JceStruct.INT: case JceStruct.FLOAT: skip(4); break;
            case JceStruct.LONG: case JceStruct.DOUBLE: skip(8); break;
            case JceStruct.STRING1: skip(buf.get() & 0xFF); break;
            case JceStruct.STRING4: skip(buf.getInt()); break;
            case JceStruct.MAP: for (int i = 2 * length(); i > 0; i--) skipField(); break;
            case JceStruct.LIST: for (int i = length(); i > 0; i--) skipField(); break;
            case JceStruct.STRUCT_BEGIN:
                for (readHead(); type != JceStruct.STRUCT_END; readHead()) {
                    skipValue(type);
                }
                break;
            case JceStruct.STRUCT_END: case JceStruct.ZERO_TAG: break;
            case JceStruct.SIMPLE_LIST: readHead(); skip(length()); break;
            default: throw new IllegalStateException("bad jce type " + t);
        }
    }

    private void skip(int n) {
        buf.position(buf.position() + n);
    }

    private int length() {
        return (int) read(0L, 0, true);
    }

    private IllegalStateException mismatch(int wanted) {
        return new IllegalStateException("jce type " + type + " at tag " + wanted);
    }

    public byte read(byte def, int wantedTag, boolean required) {
        if (!skipToTag(wantedTag)) {
            // A missing required field throws IllegalStateException in this stub, where the JCE
            // library throws its own JceDecodeException.
            if (required) throw new IllegalStateException("jce field " + wantedTag + " missing");
            return def;
        }
        switch (type) {
            case JceStruct.ZERO_TAG: return 0;
            case JceStruct.BYTE: return buf.get();
            default: throw mismatch(wantedTag);
        }
    }

    public long read(long def, int wantedTag, boolean required) {
        if (!skipToTag(wantedTag)) {
            if (required) throw new IllegalStateException("jce field " + wantedTag + " missing");
            return def;
        }
        switch (type) {
            case JceStruct.ZERO_TAG: return 0;
            case JceStruct.BYTE: return buf.get();
            case JceStruct.SHORT: return buf.getShort();
            case JceStruct.INT: return buf.getInt();
            case JceStruct.LONG: return buf.getLong();
            default: throw mismatch(wantedTag);
        }
    }

    public byte[] read(byte[] def, int wantedTag, boolean required) {
        if (!skipToTag(wantedTag)) {
            if (required) throw new IllegalStateException("jce field " + wantedTag + " missing");
            return def;
        }
        // Only a simple list is accepted here, while the JCE library also reads a byte array that
        // was written as a list of bytes.
        if (type != JceStruct.SIMPLE_LIST) {
            throw mismatch(wantedTag);
        }
        // The stub neither checks that this inner head has the byte type nor refuses a negative
        // length, and the JCE library does both.
        readHead();
        byte[] v = new byte[length()];
        buf.get(v);
        return v;
    }
}
