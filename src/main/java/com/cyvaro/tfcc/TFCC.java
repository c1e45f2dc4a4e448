/*
 * Building the mod hands the shared mod event bus to LootModifiersRegistry, which is how
 * tfcc:add_item and tfcc:chest_drop_fix get registered.
 */
package com.cyvaro.tfcc;

import com.cyvaro.tfcc.loot.LootModifiersRegistry;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("tfcc")
public final class TFCC
{
    public TFCC()
    {
        LootModifiersRegistry.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
