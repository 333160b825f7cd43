/*
 * Mutable holder of a user id, name, head icon, level and integer score, all in public fields.
 */
package com.ixtanix.protocol;

public final class ItemRecord {
    public String userId;
    public String name;
    public String headIcon; // key icon
    public int level;
    public int score;
}
