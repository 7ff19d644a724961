/*
 * Builds a written book stack in memory with a title, an author and two JSON text pages, then
 * opens it in the vanilla book reading screen; the stack is never put into any inventory.
 */
package com.lorveto.smily.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.ReadBookScreen;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.StringNBT;

/** Client-side helpers. */
public class SmilyClientHooks {

    /** Shows the README.txt book. */
    public static void openReadme() {
        ItemStack book = new ItemStack(Items.field_151164_bB); // WRITTEN_BOOK
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_74778_a("title", "README.txt");
        nbt.func_74778_a("author", "Smily");

        ListNBT pages = new ListNBT();
        // Each page is a JSON text component string, so its quotes and newlines are escaped for
        // both Java and JSON.
        pages.add(StringNBT.func_229705_a_("{\"text\":\"Smily is your personal assistant who will always support and help you!\\n\\nFor more details, write in the chat /smilyhelp\"}"));
        pages.add(StringNBT.func_229705_a_("{\"text\":\"Credits\\n\\nMusic:\\n'Kater Street Rag'\\nby Bennie Moten\\n\\nPublic domain recording, via the Internet Archive Free 20s Jazz Collection.\"}"));
        nbt.func_218657_a("pages", pages);

        book.func_77982_d(nbt);
        Minecraft.func_71410_x().func_147108_a(new ReadBookScreen(new ReadBookScreen.WrittenBookInfo(book)));
    }
}
