/*
 * Stand-in for Cling's (org.fourthline.cling, a UPnP/DLNA library) ControlPoint, which is not
 * served: a plain stand-in. It searches no network and finds no device; the app only passes it
 * around, so it has no members.
 */
package org.fourthline.cling.controlpoint;

public interface ControlPoint {
}
