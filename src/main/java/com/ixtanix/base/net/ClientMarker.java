/*
 * Empty package-private marker interface that declares no members and no behavior.
 */
package com.ixtanix.base.net;

interface ClientMarker
{
}
