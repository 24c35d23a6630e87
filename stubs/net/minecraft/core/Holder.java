// Stand-in for the game's registry holder.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    /** Empty when the value has no registry key. */
    Optional<ResourceKey<T>> unwrapKey();
}
