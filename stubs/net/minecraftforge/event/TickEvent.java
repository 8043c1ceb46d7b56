// Stand-in for Forge's tick events.
package net.minecraftforge.event;

public class TickEvent {
    public static class ClientTickEvent extends TickEvent {
    }
}
