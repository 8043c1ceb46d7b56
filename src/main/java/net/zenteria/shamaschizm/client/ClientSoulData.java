/*
 * Holds the client's soul count: -1 until first set, then clamped to zero or more.
 */
package net.zenteria.shamaschizm.client;

public final class ClientSoulData {
    private ClientSoulData() {}
    private static volatile int souls = -1; // -1 = unknown

    public static int get() { return souls; }
    public static void set(int value) { souls = Math.max(0, value); }
}
