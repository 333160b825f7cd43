package com.ixtanix.protocol;

/**
 * Filled by SingleGameCodec.parseEventResult from the keys event (type), desc and result.
 */
public final class EventResult {
    public String type, desc;
    public boolean result;
}
