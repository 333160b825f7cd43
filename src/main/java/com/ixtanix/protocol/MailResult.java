/*
 * Reply to a mail action, filled by MailProtocol.parseMailResult.
 */
package com.ixtanix.protocol;

public final class MailResult {
    public boolean result;
    public int actionId;
}
