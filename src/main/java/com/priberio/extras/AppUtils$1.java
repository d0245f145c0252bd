package com.priberio.extras;

class AppUtils$1 {
    /**
     * Assigned once, in the static initializer, and fixed at false.
     */
    static final boolean assertionsOff;

    static {
        assertionsOff = false;
    }
}
