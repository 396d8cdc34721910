/*
 * Direction tag carried by ActivityEntry, where it is nullable.
 */
package org.jalsalor.sdk

enum class Direction {
    INCOMING, OUTGOING;
    companion object
}
