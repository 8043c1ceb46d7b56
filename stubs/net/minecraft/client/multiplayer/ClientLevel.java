// Stand-in for Minecraft's client world: sounds are recorded, as the sound device is not rebuilt.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class ClientLevel {
    public final List<String> playedSounds = new ArrayList<>();

    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source,
                               float volume, float pitch, boolean distanceDelay) {
        playedSounds.add(sound.location() + " " + source + " " + volume + " " + pitch + " at " + x + "," + y + "," + z);
    }
}
