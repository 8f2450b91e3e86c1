/*
 * Mutable holder for two strings; the fields are package-private, so code in the same package can
 * also read or set them directly.
 */
package com.norroro.me.pro.stats;

public class StringPair {
    String first;
    String second;

    public String getFirst() {

        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
