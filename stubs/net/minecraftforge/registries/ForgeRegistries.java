// Stand-in for Forge: a registry is its own key here.
package net.minecraftforge.registries;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Optional;

import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public class ForgeRegistries {
    public static final Registry<EntityType<?>> ENTITY_TYPES = new Registry<>();
    public static final Registry<Item> ITEMS = new Registry<>();
    public static final Registry<Codec<? extends IGlobalLootModifier>> GLOBAL_LOOT_MODIFIER_SERIALIZERS = new Registry<>();

    public static class Keys {
        public static final Registry<Codec<? extends IGlobalLootModifier>> GLOBAL_LOOT_MODIFIER_SERIALIZERS = ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS;
    }

    public static class Registry<V> extends LinkedHashMap<ResourceLocation, V> implements Iterable<V> {
        public void register(ResourceLocation key, V value) { put(key, value); }

        public V getValue(ResourceLocation key) { return get(key); }

        public ResourceLocation getKey(V value) { return keySet().stream().filter(key -> get(key) == value).findFirst().orElse(null); }

        /**
         * An unknown id throws NoSuchElementException here, whereas Forge's codec gives an error
         * result instead.
         */
        public Codec<V> getCodec() { return json -> Optional.ofNullable(get(new ResourceLocation(json.getAsString()))).orElseThrow(); }

        public Iterator<V> iterator() { return values().iterator(); }
    }
}
