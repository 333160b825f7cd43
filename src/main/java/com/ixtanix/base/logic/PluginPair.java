/*
 * Mutable pair of two strings with no behaviour of its own.
 */
package com.ixtanix.base.logic;

final class PluginPair {
	String first;
	String second;
}
