// Stand-in host for the smily mod: one running game and what a player can do in it.
package standin;

import java.util.Comparator;
import java.util.List;
import java.util.function.BiFunction;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.LockableLootTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ExtensionPoint;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;

/** An integrated server with its overworld, one player, and the client side of that player. */
public class Game {
    public final MinecraftServer server = new MinecraftServer();
    public final ServerWorld world = server.func_241755_D_();
    public final ServerPlayerEntity player = new ServerPlayerEntity(world, "Player");
    private final World clientWorld = new World(true);
    private final Minecraft mc = Minecraft.func_71410_x();

    Game() {
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.func_195571_aL().func_197054_a()));
        player.func_70107_b(0.5, 64, 0.5);
        world.func_217376_c(player);
    }

    public void login() { MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player)); }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    /** A chat line: the server event, then the line every player sees. */
    public void chat(String text) {
        // Unlike the game's chat handling, a cancelled or changed ServerChatEvent has no effect
        // here: the line is always sent, and only to this player.
        MinecraftForge.EVENT_BUS.post(new ServerChatEvent(player, text));
        player.func_145747_a(new StringTextComponent("<" + player.func_200200_C_().getString() + "> " + text), Util.field_240973_b_);
    }

    /** A line starting with a slash. */
    public void command(String line) {
        try {
            server.func_195571_aL().func_197054_a().execute(line.substring(1), new CommandSource(player));
        } catch (IllegalArgumentException e) {
            player.func_145747_a(new StringTextComponent(e.getMessage()), Util.field_240973_b_);
        }
    }

    /** A bare id names a smily item if there is one, else a vanilla item; null when there is none. */
    public static Item item(String id) {
        // A bare id is tried under smily: before minecraft:, while the game reads a bare id as
        // minecraft: only.
        ResourceLocation rl = ResourceLocation.func_208304_a(id.contains(":") ? id : "smily:" + id);
        Item item = rl == null ? null : ForgeRegistries.ITEMS.getValue(rl);
        return item != null || id.contains(":") ? item : item("minecraft:" + id);
    }

    private static Item known(String id) {
        Item item = item(id);
        if (item == null) throw new IllegalArgumentException("No such item: " + id);
        return item;
    }

    public void give(String id, int count) {
        ItemStack stack = new ItemStack(known(id), count);
        if (!player.field_71071_by.func_70441_a(stack) || !stack.func_190926_b()) player.func_71019_a(stack, false);
    }

    /** Moves the first stack of that item into the selected hotbar slot. */
    public void hold(String id) {
        List<ItemStack> main = player.field_71071_by.field_70462_a;
        Item item = known(id);
        // The game moves the selection to the stack; here the stack is swapped into the slot
        // already selected, whose index stays the same.
        for (int i = 0; i < main.size(); i++) {
            if (main.get(i).func_77973_b() == item) {
                ItemStack held = main.get(player.field_71071_by.field_70461_c);
                main.set(player.field_71071_by.field_70461_c, main.get(i));
                main.set(i, held);
                return;
            }
        }
        throw new IllegalArgumentException("No " + id + " in the inventory");
    }

    /** Right-click on the top of a block: the event, then a chest opens, or else the held item is used. */
    public void use(BlockPos pos) {
        // The event's result is not checked, and only a loot chest answers the click; in the game
        // any block's own right-click runs first, on the face really clicked rather than always
        // UP.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, pos));
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof LockableLootTileEntity) {
            ((LockableLootTileEntity) te).func_184281_d(player);
            Output.print("[chest] opened at " + pos);
            return;
        }
        player.func_184614_ca().func_77973_b().func_195939_a(new ItemUseContext(player, Hand.MAIN_HAND, pos, Direction.UP));
    }

    /** Right-click in the air: the client, then the server. */
    public void useInAir() {
        Item item = player.func_184614_ca().func_77973_b();
        item.func_77659_a(clientWorld, player, Hand.MAIN_HAND);
        item.func_77659_a(world, player, Hand.MAIN_HAND);
    }

    /** The nearest entity of a type, such as "smily" or "smily_sadly". */
    public Entity nearest(String type) {
        return world.entities.stream().filter(e -> e.func_200600_R().toString().equals(type) && e.func_70089_S())
                .min(Comparator.comparingDouble(player::func_70068_e))
                .orElseThrow(() -> new IllegalArgumentException("No " + type + " in the world"));
    }

    public void click(String type) { nearest(type).func_184230_a(player, Hand.MAIN_HAND); }

    public void hit(String type, float damage) { nearest(type).func_70097_a(DamageSource.func_76365_a(player), damage); }

    /** Throws the held stack. */
    public void drop() {
        // The whole stack is thrown, as Ctrl+Q does; a plain drop in the game throws one item.
        ItemStack held = player.func_184614_ca();
        player.field_71071_by.field_70462_a.set(player.field_71071_by.field_70461_c, ItemStack.field_190927_a);
        player.func_71019_a(held, false);
    }

    /** Walks over the dropped items within 8 blocks. */
    public void pickup() {
        // Items up to 8 blocks away are collected, while the game collects only those touching the
        // player's box grown by one block sideways and half a block up and down.
        for (ItemEntity e : world.func_217357_a(ItemEntity.class, player.func_174813_aQ().func_186662_g(8))) {
            String what = e.func_92059_d().toString();
            e.func_70100_b_(player);
            if (e.field_70128_L) Output.print("[pickup] " + what);
        }
    }

    public void setBlock(BlockPos pos, String id) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id));
        if (block == null) throw new IllegalArgumentException("No such block: " + id);
        world.func_175656_a(pos, block.func_176223_P());
    }

    /** An unopened dungeon chest. */
    public void chest(BlockPos pos) {
        world.func_175656_a(pos, Blocks.field_150486_ae.func_176223_P());
        world.func_175690_a(pos, new LockableLootTileEntity(new ResourceLocation("chests/simple_dungeon")));
    }

    public void peek(BlockPos pos) {
        TileEntity te = world.func_175625_s(pos);
        if (!(te instanceof LockableLootTileEntity)) throw new IllegalArgumentException("No chest at " + pos);
        LockableLootTileEntity chest = (LockableLootTileEntity) te;
        for (int i = 0; i < chest.func_70302_i_(); i++)
            if (!chest.func_70301_a(i).func_190926_b()) Output.print("[chest] slot " + i + ": " + chest.func_70301_a(i));
        Output.print("[chest] " + (te.func_189515_b(new CompoundNBT()).func_74764_b("LootTable") ? "unopened" : "opened"));
    }

    public void inventory() {
        List<ItemStack> main = player.field_71071_by.field_70462_a;
        for (int i = 0; i < main.size(); i++)
            if (!main.get(i).func_190926_b()) Output.print("[inv] slot " + i + (i == player.field_71071_by.field_70461_c ? " (held)" : "") + ": " + main.get(i));
        Output.print("[inv] health " + player.func_110143_aJ() + "/" + player.func_110138_aP());
    }

    public void list() {
        for (Entity e : world.entities)
            Output.print(String.format("[entity] %s at %.1f %.1f %.1f", e instanceof ItemEntity ? e : e.func_200600_R(),
                    e.func_226277_ct_(), e.func_226278_cu_(), e.func_226281_cx_()));
    }

    /** The Config button of the mod in the Mods list; the screen goes back to the game. */
    public void mods() {
        BiFunction<Minecraft, Screen, Screen> factory = ModLoadingContext.get().getExtensionPoint(ExtensionPoint.CONFIGGUIFACTORY);
        Output.print("[mods] " + ModLoadingContext.get().modId + (factory == null ? " (no Config button)" : ": Config"));
        // Null is passed as the parent screen, where Forge's Mods list passes itself, so leaving
        // the config screen returns to the game.
        if (factory != null) mc.func_147108_a(factory.apply(mc, null));
    }

    /** Presses the button whose label starts with the text, and shows the screen again. */
    public void press(String label) {
        Screen screen = mc.field_71462_r;
        for (Widget w : widgets()) {
            if (w instanceof Button && w.func_230458_i_().getString().startsWith(label)) {
                ((Button) w).func_230930_b_();
                if (mc.field_71462_r == screen) screen.func_230430_a_(new MatrixStack(), 0, 0, 0.0F);
                return;
            }
        }
        throw new IllegalArgumentException("No button " + label);
    }

    /** Types into the n-th text field (from 1). */
    public void type(int n, String text) {
        widgets().stream().filter(w -> w instanceof TextFieldWidget).skip(n - 1).findFirst()
                .map(TextFieldWidget.class::cast).orElseThrow(() -> new IllegalArgumentException("No text field " + n))
                .func_146180_a(text);
    }

    public void esc() {
        if (mc.field_71462_r != null) mc.field_71462_r.func_231175_as__();
    }

    private List<Widget> widgets() {
        if (mc.field_71462_r == null) throw new IllegalArgumentException("No screen is open");
        return mc.field_71462_r.func_231039_at__();
    }

    /** Draws every entity that has a renderer: its texture and the quad's corners. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void render() {
        EntityRendererManager manager = new EntityRendererManager(Quaternion.field_227060_a_);
        for (Entity e : world.entities) {
            IRenderFactory factory = RenderingRegistry.FACTORIES.get(e.func_200600_R());
            if (factory == null) continue;
            EntityRenderer renderer = factory.createRenderFor(manager);
            Output.print(String.format("[render] %s at %.1f %.1f %.1f", e.func_200600_R(), e.func_226277_ct_(), e.func_226278_cu_(), e.func_226281_cx_()));
            MatrixStack matrix = new MatrixStack();
            matrix.func_227861_a_(e.func_226277_ct_(), e.func_226278_cu_(), e.func_226281_cx_());
            // Partial ticks are always 0 and the packed light is one fixed value for every entity,
            // where the game passes the frame's own values.
            renderer.func_225623_a_(e, e.field_70177_z, 0.0F, matrix, type -> {
                Output.print("[render]   texture " + type.texture);
                return new Corners();
            }, 15728880);
        }
    }

    /** Prints each vertex as it ends: position and texture u, v. */
    private static class Corners implements IVertexBuilder {
        private float[] pos;
        private float u, v;

        @Override public IVertexBuilder func_227888_a_(Matrix4f matrix, float x, float y, float z) {
            pos = matrix.transform(x, y, z);
            return this;
        }

        /**
         * Colour, overlay, light and normal are ignored, so only position and texture coordinates
         * reach the printed corner.
         */
        @Override public IVertexBuilder func_225586_a_(int r, int g, int b, int a) { return this; }

        @Override public IVertexBuilder func_225583_a_(float u, float v) {
            this.u = u;
            this.v = v;
            return this;
        }

        @Override public IVertexBuilder func_227891_b_(int overlay) { return this; }

        @Override public IVertexBuilder func_227886_a_(int lightmap) { return this; }

        @Override public IVertexBuilder func_227887_a_(Matrix3f normal, float x, float y, float z) { return this; }

        @Override public void func_181675_d() {
            Output.print(String.format("[render]   corner %.2f %.2f %.2f uv %.0f %.0f", pos[0], pos[1], pos[2], u, v));
        }
    }
}
