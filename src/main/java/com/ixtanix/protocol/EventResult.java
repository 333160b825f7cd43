package com.ixtanix.protocol;

/**
 * Filled by SingleGameCodec.parseEventResult from keys of the same names.
 */
public final class EventResult {
    public String event, desc;
    public boolean result;
}
