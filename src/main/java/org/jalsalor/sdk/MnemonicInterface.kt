/*
 * Declares an object that gives its mnemonic as a list of words.
 */
package org.jalsalor.sdk

interface MnemonicInterface {
    fun words(): List<String>

    companion object
}
