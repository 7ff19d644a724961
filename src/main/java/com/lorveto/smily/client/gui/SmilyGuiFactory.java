/*
 * Supplies the mod's settings screen to the Mods list: hasConfigGui reports that a config screen
 * exists, and createConfigGui builds a SmilySettingsGui that returns to the screen it was opened
 * from.
 */
package com.lorveto.smily.client.gui;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

// Puts a "Config" button on the Smily mod's row in Mods -> Mods list.
@SideOnly(Side.CLIENT)
public class SmilyGuiFactory implements IModGuiFactory {

    /**
     * Nothing has to be prepared ahead of time, because every settings screen is built fresh when
     * it is requested.
     */
    @Override
    public void initialize(Minecraft minecraftInstance) {
    }

    @Override
    public boolean hasConfigGui() {
        return true;
    }

    @Override
    public GuiScreen createConfigGui(GuiScreen parentScreen) {
        return new SmilySettingsGui(parentScreen);
    }

    @Override
    public Set<RuntimeOptionCategoryElement> runtimeGuiCategories() {
        return null;
    }
}
