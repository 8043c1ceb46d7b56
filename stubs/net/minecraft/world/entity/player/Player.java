// Stand-in for Minecraft's player: position, active effects and open menu.
package net.minecraft.world.entity.player;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class Player {
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private double x, y, z;
    public AbstractContainerMenu containerMenu;

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    /**
     * A repeat effect just replaces the earlier instance; Minecraft merges them, keeping the
     * stronger or longer one.
     */
    public void addEffect(MobEffectInstance instance) {
        effects.put(instance.getEffect(), instance);
    }

    public void removeEffect(Holder<MobEffect> effect) {
        effects.remove(effect);
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return effects.get(effect);
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }
}
