/*
 * Registers two global loot modifier codecs under the tfcc namespace through one deferred
 * register. The register only queues them until register hands it the mod event bus, and the two
 * RegistryObject fields resolve after that.
 */
package com.cyvaro.tfcc.loot;

import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LootModifiersRegistry {

    /**
     * Entries added here only reach the Forge registry after register(eventBus) has run. Each gets
     * the id tfcc:<name>, such as tfcc:add_item, which is the value a loot modifier's type field
     * names.
     */
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS =
            DeferredRegister.create(
                    ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS,
                    "tfcc"
            );

    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> ADD_ITEM =
            LOOT_MODIFIER_SERIALIZERS.register(
                    "add_item",
                    AddItemModifier.CODEC
            );

    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> CHEST_DROP_FIX =
            LOOT_MODIFIER_SERIALIZERS.register(
                    "chest_drop_fix",
                    ChestDropModifier.CODEC
            );

    /**
     * Call this once with the mod event bus during mod setup; until then ADD_ITEM and
     * CHEST_DROP_FIX have nothing to resolve to.
     */
    public static void register(IEventBus eventBus) {
        LOOT_MODIFIER_SERIALIZERS.register(eventBus);
    }
}
