/*
 * Client-side proxy. During pre-initialisation it binds a renderer to each of the three entity
 * classes and points four items at their inventory models. It also opens the readme as an
 * in-memory written book shown in the vanilla book screen.
 */
package com.lorveto.smily.proxy;

import com.lorveto.smily.client.render.RenderSadly;
import com.lorveto.smily.client.render.RenderSmily;
import com.lorveto.smily.client.render.RenderSmilyBox;
import com.lorveto.smily.entity.EntitySadly;
import com.lorveto.smily.entity.EntitySmily;
import com.lorveto.smily.entity.EntitySmilyBox;
import com.lorveto.smily.item.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreenBook;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class ClientProxy extends CommonProxy {

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // The common setup runs first, and the client-only registrations follow it.
        super.preInit(event);
        // Each renderer is given as a factory that receives the render manager, so Forge can build
        // the renderer later, once that manager exists.
        RenderingRegistry.registerEntityRenderingHandler(EntitySmily.class, manager -> new RenderSmily(manager));
        RenderingRegistry.registerEntityRenderingHandler(EntitySmilyBox.class, manager -> new RenderSmilyBox(manager));
        RenderingRegistry.registerEntityRenderingHandler(EntitySadly.class, manager -> new RenderSadly(manager));
        // Metadata 0 maps to the item model "smily:smily_item" in its "inventory" variant. Forge
        // expects these model bindings during pre-initialisation, before models are baked.
        ModelLoader.setCustomModelResourceLocation(ModItems.SMILY_ITEM.get(), 0, new ModelResourceLocation("smily:smily_item", "inventory"));
        ModelLoader.setCustomModelResourceLocation(ModItems.SMILY_BOX.get(), 0, new ModelResourceLocation("smily:smily_box", "inventory"));
        ModelLoader.setCustomModelResourceLocation(ModItems.README.get(), 0, new ModelResourceLocation("smily:readme", "inventory"));
        ModelLoader.setCustomModelResourceLocation(ModItems.SADLY_ITEM.get(), 0, new ModelResourceLocation("smily:sadly_item", "inventory"));
    }

    @Override
    public void init(FMLInitializationEvent event) {
        super.init(event);
    }

    @Override
    public void openReadme() {
        ItemStack book = new ItemStack(Items.field_151164_bB); // written book
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74778_a("title", "README.txt");
        nbt.func_74778_a("author", "Smily");
        // Each page is stored as a JSON text component string, and \n inside it becomes a line
        // break on the page.
        NBTTagList pages = new NBTTagList();
        // page 1 — readme
        pages.func_74742_a(new NBTTagString("{\"text\":\"Smily is your personal assistant who will always support and help you!\\n\\nFor more details, write in the chat /smilyhelp\"}"));
        // page 2 — credits
        pages.func_74742_a(new NBTTagString("{\"text\":\"Credits\\n\\nMusic:\\n'Kater Street Rag'\\nby Bennie Moten\\n\\nPublic domain recording, via the Internet Archive Free 20s Jazz Collection.\"}"));
        nbt.func_74782_a("pages", pages);
        // The title, author and pages only take effect once this tag is attached to the stack.
        book.func_77982_d(nbt);

        Minecraft mc = Minecraft.func_71410_x();
        // Passing false opens the book as signed, so it can be read but not edited.
        mc.func_147108_a(new GuiScreenBook(mc.field_71439_g, book, false));
    }
}
