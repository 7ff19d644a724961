// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.client.gui.screen;

import com.google.gson.JsonParser;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.util.text.StringTextComponent;
import standin.Output;

/** The written book reader: prints title, author and the text of each page. */
public class ReadBookScreen extends Screen {
    private final WrittenBookInfo book;

    public ReadBookScreen(WrittenBookInfo book) {
        super(new StringTextComponent(""));
        this.book = book;
    }

    @Override public void func_230430_a_(MatrixStack matrix, int mouseX, int mouseY, float partialTicks) {
        Output.print("[book] " + book.tag.func_74779_i("title") + " by " + book.tag.func_74779_i("author"));
        int n = 0;
        // All pages print in one render here; Minecraft's reader shows one page at a time, with
        // buttons to turn pages.
        for (INBT page : book.tag.func_150295_c("pages", 8)) {
            String json = ((StringNBT) page).func_150285_a_();
            // A page that is not a JSON object with a text field throws here, such as a plain JSON
            // string, which Minecraft's reader shows.
            Output.print("[page " + ++n + "] " + new JsonParser().parse(json).getAsJsonObject().get("text").getAsString());
        }
    }

    public static class WrittenBookInfo {
        private final CompoundNBT tag;

        public WrittenBookInfo(ItemStack stack) {
            this.tag = stack.func_77978_p() == null ? new CompoundNBT() : stack.func_77978_p();
        }
    }
}
