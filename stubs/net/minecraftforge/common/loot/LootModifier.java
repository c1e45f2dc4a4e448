// Stand-in for Forge.
package net.minecraftforge.common.loot;

import java.util.stream.Stream;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootModifier implements IGlobalLootModifier {
    protected final LootItemCondition[] conditions;

    protected LootModifier(LootItemCondition[] conditions) { this.conditions = conditions; }

    protected static <T extends LootModifier> RecordCodecBuilder<T, LootItemCondition[]> codecStart(RecordCodecBuilder.Instance<T> inst) {
        // Each condition is read as a loot table id check whatever its type, whereas Forge decodes
        // any registered condition.
        return json -> json.getAsJsonArray("conditions").asList().stream().map(condition -> {
            ResourceLocation id = new ResourceLocation(condition.getAsJsonObject().get("loot_table_id").getAsString());
            return (LootItemCondition) context -> context.getQueriedLootTableId().equals(id);
        }).toArray(LootItemCondition[]::new);
    }

    public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        return Stream.of(conditions).allMatch(condition -> condition.test(context)) ? doApply(generatedLoot, context) : generatedLoot;
    }

    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
}
