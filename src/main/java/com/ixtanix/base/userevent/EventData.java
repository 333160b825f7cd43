/*
 * Holds an event name and three extra strings. The constructor takes the extras in reverse order,
 * ext3 first. UploadEvents passes them that way, so getExt1 returns the caller's ext1.
 */
package com.ixtanix.base.userevent;

import com.ixtanix.base.entry.IEvent;

final class EventData implements IEvent {
    private final String name;
    private final String ext3;
    private final String ext2;
    private final String ext1;

    EventData(String name, String ext3, String ext2, String ext1) {
        this.name = name;
        this.ext3 = ext3;
        this.ext2 = ext2;
        this.ext1 = ext1;
    }

    @Override
    public final String getExt1() {
        return ext1;
    }

    @Override
    public final String getExt2() {
        return ext2;
    }

    @Override
    public final String getExt3() {
        return ext3;
    }

    @Override
    public final String getName() {
        return name;
    }
}
