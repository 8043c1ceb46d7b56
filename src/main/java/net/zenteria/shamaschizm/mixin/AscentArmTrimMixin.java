/*
 * Wraps each Model's buffer render so that, when drawing through a sprite-expanding buffer whose
 * mapping is an Ascent trim handle, both arm parts are hidden for that draw and their visibility
 * is restored after it; all other draws pass through unchanged.
 */
package net.zenteria.shamaschizm.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.zenteria.shamaschizm.ascent.client.AscentTrimTextures;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.SpriteCoordinateExpander;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Model.class)
public abstract class AscentArmTrimMixin {
    @WrapMethod(method = "renderToBuffer")
    private void shamaschizm$cleanAscentSleeves(PoseStack poses, VertexConsumer buffer, int light, int overlay, int color, Operation<Void> original) {
        Model model = (Model) (Object) this;
        ModelPart root = model.root();

        // Any failed check, such as a plain buffer or a model without both arms, takes the
        // unchanged path, so getChild below only sees existing children.
        if (!(buffer instanceof SpriteCoordinateExpander expander)
                || !(expander.mapping() instanceof AscentTrimTextures.AscentHandle)
                || !root.hasChild("left_arm")
                || !root.hasChild("right_arm")) {
            original.call(poses, buffer, light, overlay, color);
            return;
        }

        ModelPart leftArm = root.getChild("left_arm");
        ModelPart rightArm = root.getChild("right_arm");
        // Saved so that arms the caller had already hidden stay hidden afterwards.
        boolean leftVisible = leftArm.visible;
        boolean rightVisible = rightArm.visible;

        try {
            // Skip both arm parts while rendering with an Ascent trim sprite; visibility is restored afterwards.
            leftArm.visible = false;
            rightArm.visible = false;
            original.call(poses, buffer, light, overlay, color);
        } finally {
            leftArm.visible = leftVisible;
            rightArm.visible = rightVisible;
        }
    }
}
