/*
 * Raised for misuse inside the bindings, such as cloning a NoHandle object's handle.
 */
package org.jalsalor.sdk

class InternalException(message: String) : kotlin.Exception(message)
