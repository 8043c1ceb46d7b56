// Stand-in for the host's Either (Minecraft and Forge are not served here): the left side only.
package com.mojang.datafixers.util;

import java.util.Optional;

public record Either<L, R>(Optional<L> left) {
    public static <L, R> Either<L, R> left(L value) {
        return new Either<>(Optional.of(value));
    }
}
