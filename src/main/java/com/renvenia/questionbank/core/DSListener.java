/*
 * Declares an empty interface with no methods for implementers to mark.
 */
package com.renvenia.questionbank.core;

public interface DSListener {
}
