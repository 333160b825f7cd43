/*
 * One notice entry, filled by NoticeProtocol.parseNotice from brief, detail, pic and jump.
 */
package com.ixtanix.protocol;

public final class NoticeItem {
    public String brief;
    public String detail;
    public String imageUrl; // key pic
    public String jump;
}
