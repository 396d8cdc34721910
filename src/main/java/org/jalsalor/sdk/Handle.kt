/*
 * Handle is an alias for Long, the type of native object handles.
 */
package org.jalsalor.sdk

typealias Handle = Long
