/*
 * Groups three plain string fields with no logic of its own.
 */
package com.ixtanix.protocol;

public final class TextTriple {
    public String first;
    public String second;
    public String third;
}
