package com.ixtanix.chatsys.constant;

/**
 * Declares no ids, because TeamAdapter builds its rows in code without them.
 */
public final class R$id {
}
