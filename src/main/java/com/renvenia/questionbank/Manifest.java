/*
 * Holds the package-scoped custom permission name as a compile-time string constant.
 */
package com.renvenia.questionbank;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.renvenia.questionbank.permission.JPUSH_MESSAGE";
    }
}
