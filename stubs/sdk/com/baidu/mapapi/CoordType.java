/*
 * Stand-in for the Baidu Map SDK (not served by a package registry): only the members this app calls.
 * Coordinate systems.
 */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
