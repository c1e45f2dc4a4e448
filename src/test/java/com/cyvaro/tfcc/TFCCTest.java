/*
 * Checks the two loot modifiers decoded from JSON, the spawn placements posted through
 * TFCMobSpawns, and the crop, entity-helper and static-initializer mixin handlers, which are
 * called by reflection. All tests share the registries and the single mod event bus that
 * Example.main fills once, so a listener added by one test stays on the bus for the rest.
 */
package com.cyvaro.tfcc;

import static net.minecraft.world.entity.SpawnPlacements.Type.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.concurrent.*;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import com.cyvaro.tfcc.mixin.*;
import com.google.gson.JsonParser;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.dries007.tfc.common.blockentities.CropBlockEntity;
import net.dries007.tfc.common.blocks.crop.CropBlock;
import net.dries007.tfc.world.chunkdata.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

class TFCCTest
{
    static
    {
        // This runs before the fields below, since static initializers run in textual order, so
        // the diamond is registered by the time DIAMOND looks it up.
        Example.main(new String[0]);
    }

    static final ItemStack DIAMOND = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft:diamond")));
    /**
     * Its item is in no registry, so neither modifier matches it.
     */
    static final ItemStack APPLE = new ItemStack(new Item());
    static final BlockPos POS = new BlockPos(0, 64, 0);

    // Decoded through the registry that the mod's start fills.
    static List<ItemStack> loot(String type, String table, ItemStack... stacks)
    {
        // Every call decodes the same JSON: one condition on chests:dungeon and the item
        // minecraft:diamond. The type picks the codec and the table sets the queried id, so
        // chests:igloo fails the condition and the stacks come back as given.
        return ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(new ResourceLocation(type)).parse(JsonParser.parseString(
            "{conditions: [{condition: 'forge:loot_table_id', loot_table_id: 'chests:dungeon'}], item: 'minecraft:diamond'}"))
            .apply(ObjectArrayList.of(stacks), new LootContext(new ResourceLocation(table)));
    }

    @Test
    void lootModifiersAddOrRemoveTheirItemWhereTheLootTableMatches()
    {
        assertEquals(List.of(APPLE, DIAMOND), loot("tfcc:add_item", "chests:dungeon", APPLE));
        assertEquals(List.of(APPLE), loot("tfcc:add_item", "chests:igloo", APPLE));
        // Both diamonds go, because the stacks compare equal as records holding the same Item.
        assertEquals(List.of(APPLE), loot("tfcc:chest_drop_fix", "chests:dungeon", DIAMOND, APPLE, DIAMOND));
    }

    @Test
    void tfcMobsReplaceOtherPlacementsAndNeedWaterOrTheTagBelow()
    {
        var modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Registered at HIGHEST, the deer's entry is inserted first, so it keeps first place in
        // the LinkedHashMap when a later registration overwrites it with ON_GROUND.
        modBus.addListener(EventPriority.HIGHEST, SpawnPlacementRegisterEvent.class, event -> event.register(
            ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("tfc:deer")), IN_WATER, null, null, SpawnPlacementRegisterEvent.Operation.REPLACE));
        var spawns = new SpawnPlacementRegisterEvent();
        modBus.post(spawns);
        // The deer, placed first by another mod, the cod and the crocodile.
        var placements = List.copyOf(spawns.placements.values());
        assertEquals(List.of(ON_GROUND, IN_WATER, NO_RESTRICTIONS), placements.stream().map(placement -> placement.type()).toList());
        Level level = new Level();
        // The column under POS holds tagged ground at y 63 and a fluid-tagged block at y 62, while
        // POS itself is unset.
        BlockPos ground = POS.m_7495_(), water = ground.m_7495_();
        level.m_46597_(ground, new BlockState(null, Set.of(BlockTags.f_13048_), 0));
        level.m_46597_(water, new BlockState(null, Set.of(FluidTags.f_13131_), 0));
        for (BlockPos pos : List.of(POS, ground, water))
        {
            // Each row lists deer, cod and crocodile: at POS true, false, true; on the ground
            // false, false, false; in the water false, true, true. The nulls for entity type,
            // spawn type and random show that the predicates need only the level and the position.
            assertEquals(List.of(pos == POS, pos == water, pos != ground),
                placements.stream().map(placement -> placement.predicate().test(null, level, null, pos, null)).toList());
        }
    }

    // Runs a mixin handler as its injected call would, with a real callback info.
    static CallbackInfoReturnable<Object> call(Class<?> mixin, String handler, Object... args) throws Exception
    {
        var ci = new CallbackInfoReturnable<>(handler, true);
        // Every declared method whose name starts with the handler prefix runs, each taking args
        // plus the shared callback info as its last argument; with no match, the info comes back
        // untouched.
        for (var method : mixin.getDeclaredMethods())
        {
            if (method.getName().startsWith(handler))
            {
                List<Object> all = new ArrayList<>(List.of(args));
                all.add(ci);
                method.setAccessible(true);
                method.invoke(new CropBlockEntityMixin(), all.toArray());
            }
        }
        return ci;
    }

    @Test
    void cropsYieldOneAndGrowAStageOnceIn1200Ticks() throws Exception
    {
        assertEquals(1.0F, call(CropBlockEntityMixin.class, "tfccompat$getYield").getReturnValue());
        var crop = new CropBlock(7);
        for (String tick : List.of("tfccompat$serverTick", "tfccompat$serverTickDouble"))
        {
            var level = new Level();
            var entity = new CropBlockEntity();
            for (int roll : new int[] {1, 0})
            {
                // The level's random gives roll for a bound of 1200 and 0 for any other bound;
                // roll 1 comes first, then 0.
                level.f_46441_ = bound -> bound == 1200 ? roll : 0;
                assertTrue(call(CropBlockEntityMixin.class, tick, level, POS, new BlockState(crop, Set.of(), 3), entity).isCancelled());
                // Roll 1 leaves growth at 0, while roll 0 grows the age-3 crop to age 4, giving
                // growth 4/7 of max age 7; both rolls cancel the original tick.
                assertEquals(roll == 0 ? 4.0F / 7 : 0, entity.growth);
            }
            assertEquals(4, level.m_8055_(POS).age());
            // At age 7 the handler lets the original tick run.
            assertFalse(call(CropBlockEntityMixin.class, tick, level, POS, new BlockState(crop, Set.of(), 7), entity).isCancelled());
        }
    }

    @Test
    void worldGenRegionsWithoutTfcsProviderSpawnWithEmptyChunkData() throws Exception
    {
        // A region whose generator is not a ChunkDataProvider gets ChunkData.EMPTY; with a
        // provider, the original method runs.
        assertSame(ChunkData.EMPTY, call(EntityHelpersMixin.class, "tfcc$", new WorldGenRegion(new Object()), POS).getReturnValue());
        assertFalse(call(EntityHelpersMixin.class, "tfcc$", new WorldGenRegion(new ChunkDataProvider()), POS).isCancelled());
    }

    @Test
    void staticInitializersEndWithThreadSafeCopies() throws Exception
    {
        for (Class<?> mixin : List.of(CreateAttachedRegistryMixin.class, CreateBlockStressDefaultsMixin.class, ImmersiveAircraftInventoryMixin.class))
        {
            var fields = mixin.getDeclaredFields();
            for (var field : fields)
            {
                field.setAccessible(true);
                // Each declared static field starts as a plain one-element list or, for any other
                // type, a {1: 1} HashMap.
                field.set(null, field.getType() == List.class ? new ArrayList<>(List.of(1)) : new HashMap<>(Map.of(1, 1)));
            }
            call(mixin, "tfcc$");
            for (var field : fields)
            {
                Object copy = field.get(null);
                // After the handlers run, the fields hold concurrent collections with the same
                // contents.
                assertTrue(copy instanceof CopyOnWriteArrayList || copy instanceof ConcurrentHashMap);
                assertEquals(copy instanceof List ? List.of(1) : Map.of(1, 1), copy);
            }
        }
    }
}
