/*
 * Parsed notice page: its tag and the notices from the pkgs array.
 */
package com.ixtanix.protocol;

public final class NoticeList {
    public String type; // key tag
    public NoticeItem[] notices;
}
