/*
 * Sets up a world for the tests by hand. It registers the entity types and the diamond, builds the
 * mod, subscribes TFCMobSpawns, then posts RegisterEvent and a SpawnPlacementRegisterEvent on the
 * shared mod bus. Finally it prints each registered loot modifier id and each placed entity with
 * its placement type.
 */
package com.cyvaro.tfcc;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

// Does Forge's and the game's part.
public final class Example
{
    public static void main(String[] args)
    {
        // The mammoth and the cow are registered too, though the tests expect no placement for
        // them.
        for (String id : new String[] {"tfc:cod", "tfc:crocodile", "tfc:deer", "tfc:mammoth", "minecraft:cow"})
        {
            ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), new EntityType<>());
        }
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft:diamond"), new Item());
        new TFCC();
        var modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.register(TFCMobSpawns.class);
        // This post comes after new TFCC() because only listeners already on the bus receive it.
        modBus.post(new RegisterEvent());
        var spawns = new SpawnPlacementRegisterEvent();
        modBus.post(spawns);
        ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.forEach(codec -> System.out.println(ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getKey(codec)));
        spawns.placements.forEach((type, placement) -> System.out.println(ForgeRegistries.ENTITY_TYPES.getKey(type) + " " + placement.type()));
    }
}
