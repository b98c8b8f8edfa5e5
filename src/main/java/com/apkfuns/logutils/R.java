package com.apkfuns.logutils;

public final class R {
    private R() {

    }

    public static final class string {
        public static final int app_name = 0x7f0c001d;
        public static final int cancel = 0x7f0c0020;
        public static final int copy = 0x7f0c0023;
        public static final int success_copy = 0x7f0c0040;
        public static final int sure = 0x7f0c0041;

        private string() {
        }
    }
}
