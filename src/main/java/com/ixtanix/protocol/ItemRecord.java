package com.ixtanix.protocol;

/**
 * Mutable record with no checks. Strings stay null and ints 0 until set.
 */
public final class ItemRecord {
    public String label;
    public String detail;
    public String extra;
    public int index;
    public int count;
}
