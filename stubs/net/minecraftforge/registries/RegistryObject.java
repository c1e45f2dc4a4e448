// Stand-in for Forge.
package net.minecraftforge.registries;

public final class RegistryObject<T> {
}
