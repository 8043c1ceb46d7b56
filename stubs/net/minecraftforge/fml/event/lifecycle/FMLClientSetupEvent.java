// Stand-in for Forge's client setup event.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class FMLClientSetupEvent {
    private final List<Runnable> work = new ArrayList<>();

    public void enqueueWork(Runnable task) {
        work.add(task);
    }

    /** Run by the host after the event: the queued work, on the client thread. */
    public void runEnqueuedWork() {
        work.forEach(Minecraft.getInstance()::execute);
    }
}
