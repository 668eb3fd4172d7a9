/*
 * Holds the shared mod id and an init method that prints one line.
 */
package com.dorviria.rpguns;

public class RPGUNS {
    public static final String MOD_ID = "rpguns";

    public static void init() {
        System.out.println("Hello World!");
    }
}
