package com.ixtanix.protocol;

/**
 * Filled by parseNotice. Every field is required there, so none is null.
 */
public final class NoticeItem {
    public String brief;
    public String detail;
    public String pic;
    public String jump;
}
