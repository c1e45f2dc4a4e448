/*
 * Replaces the spawn placement rules of selected entity types when Forge fires the spawn placement
 * register event on the mod bus. registerSpawnPlacements walks the whole entity type registry and
 * keeps types whose key passes the "tfc" and SPAWN_MOBS checks. It picks a placement type from
 * WATER_MOBS and a crocodile special case, then registers a predicate that passes the captured key
 * to canSpawn.
 */
package com.cyvaro.tfcc;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "tfcc", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class TFCMobSpawns
{
    /**
     * Every name here is also in SPAWN_MOBS; a name only here would get no rule, because the
     * registry loop skips names missing from SPAWN_MOBS first.
     */
    private static final Set<String> WATER_MOBS = Set.of(
        "bluegill", "cod", "crappie", "crayfish", "dolphin", "horseshoe_crab", "isopod", "jellyfish",
        "lake_trout", "largemouth_bass", "lobster", "manatee", "octopoteuthis", "orca", "pufferfish",
        "rainbow_trout", "salmon", "smallmouth_bass", "squid", "tropical_fish");

    /**
     * Matched against the key's m_135815_ value; a type must be listed here to get any placement
     * rule at all.
     */
    private static final Set<String> SPAWN_MOBS = Set.of(
        "alpaca", "black_bear", "bluegill", "boar", "bongo", "caribou", "chicken", "cod", "cow",
        "crappie", "crayfish", "crocodile", "deer", "direwolf", "dolphin", "donkey", "duck",
        "fox", "frog", "gazelle", "goat", "grizzly_bear", "grouse", "horse", "horseshoe_crab",
        "hyena", "isopod", "jellyfish", "lake_trout", "largemouth_bass", "lion", "lobster",
        "manatee", "moose", "musk_ox", "ocelot", "octopoteuthis", "orca", "panda", "peafowl",
        "penguin", "pheasant", "pig", "polar_bear", "pufferfish", "quail", "rabbit",
        "rainbow_trout", "sabertooth", "salmon", "sheep", "smallmouth_bass", "squid", "tiger",
        "tropical_fish", "turkey", "turtle", "wildebeest", "wolf", "yak");

    private TFCMobSpawns()
    {
    }

    /**
     * Lowest priority runs this after higher-priority listeners of the event, so REPLACE drops
     * their predicates for these types instead of combining with them.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void registerSpawnPlacements(SpawnPlacementRegisterEvent event)
    {
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES)
        {
            ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(type);
            // A type with no registry key is skipped rather than dereferenced.
            if (key == null || !key.m_135827_().equals("tfc") || !SPAWN_MOBS.contains(key.m_135815_()))
            {
                continue;
            }

            // For example, "salmon" gets IN_WATER, "crocodile" gets NO_RESTRICTIONS so canSpawn
            // alone decides between water and land, and "deer" gets ON_GROUND.
            event.register(type,
                WATER_MOBS.contains(key.m_135815_()) ? SpawnPlacements.Type.IN_WATER : key.m_135815_().equals("crocodile") ? SpawnPlacements.Type.NO_RESTRICTIONS : SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (entityType, accessor, spawnType, pos, random) -> canSpawn(key, accessor, pos),
                SpawnPlacementRegisterEvent.Operation.REPLACE);
        }
    }

    // Water mobs need water at the position; crocodiles may use water or land; the rest need a tagged block below.
    private static boolean canSpawn(ResourceLocation location, ServerLevelAccessor accessor, BlockPos pos)
    {
        if (WATER_MOBS.contains(location.m_135815_()))
        {
            // Water mobs are decided by this fluid test alone; the block-tag check below is never
            // reached for them.
            return accessor.m_6425_(pos).m_205070_(FluidTags.f_13131_);
        }
        // A crocodile failing the fluid test falls through to the same block-tag test as land
        // mobs.
        if (location.m_135815_().equals("crocodile") && accessor.m_6425_(pos).m_205070_(FluidTags.f_13131_))
        {
            return true;
        }
        // Tests the block state at pos.m_7495_() against BlockTags.f_13048_.
        return accessor.m_8055_(pos.m_7495_()).m_204336_(BlockTags.f_13048_);
    }
}
