/*
 * Places, picks up and ticks the statue entities in a booted game. The tests follow a placed box
 * until it becomes a Smily, check where statues stand and how a clicked one comes back as an item,
 * and track the question timer that the entity saves in NBT under QuestionCooldown.
 */
package com.lorveto.smily.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorveto.smily.TestGame;
import com.lorveto.smily.item.ModItems;

import org.junit.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import standin.Game;
import standin.Output;

public class StatueTest {

    private static long inWorld(Game game, Class<?> type) {
        // Only instances for which func_70089_S also holds are counted, so entities in the list
        // that fail it do not count.
        return game.world.entities.stream().filter(e -> type.isInstance(e) && e.func_70089_S()).count();
    }

    @Test
    public void theBoxRisesThenSmilyStandsThere() throws Exception {
        Game game = TestGame.boot();
        TestGame.place(game, "smily_box", new BlockPos(0, 63, 0));
        // The stack func_184614_ca returns must be empty after placing, so placing uses up the
        // held box.
        assertTrue(game.player.func_184614_ca().func_190926_b());
        int mark = Output.LINES.size();
        // After 30 ticks the box is still there and no Smily exists; on tick 31 the box is gone,
        // so the swap happens exactly then.
        game.tick(30);
        assertEquals(0, inWorld(game, EntitySmily.class));
        game.tick(1);
        assertEquals(0, inWorld(game, EntitySmilyBox.class));
        Entity smily = game.nearest("smily");
        // The Smily stands at 64 + 30 * 0.11 = 67.3, the block top plus a rise of 0.11 per tick
        // over 30 ticks.
        assertEquals(64.0 + 30 * 0.11, smily.func_226278_cu_(), 1e-6);
        // The swap also drops one readme and posts the greeting line.
        assertEquals(1, TestGame.dropped(game, ModItems.README.get()));
        assertTrue(TestGame.since(mark).contains(
                "[chat] [Smily]: Hi, im Smily - your personal minecraft helper! Ask me anything you want!"));
    }

    @Test
    public void statuesStandCentredOnTheClickedFace() throws Exception {
        Game game = TestGame.boot();
        TestGame.place(game, "sadly_item", new BlockPos(3, 63, -4));
        Entity sadly = game.nearest("smily_sadly");
        // Using the item on top of block 3 63 -4 centres the statue on that face: x and z plus 0.5
        // and y one higher, giving 3.5 64.0 -3.5.
        assertEquals("3.5 64.0 -3.5", sadly.func_226277_ct_() + " " + sadly.func_226278_cu_() + " " + sadly.func_226281_cx_());
        assertTrue(game.player.func_184614_ca().func_190926_b());

        game.give("smily_item", 1);
        game.hold("smily_item");
        // A statue item thrown from the hand must land as an ItemEntity for which func_230279_az_
        // holds; the last entity in the list is the one just dropped.
        game.drop();
        Entity dropped = game.world.entities.get(game.world.entities.size() - 1);
        assertTrue(dropped instanceof ItemEntity && dropped.func_230279_az_());
    }

    @Test
    public void aPickedUpStatueGoesToTheInventoryOrIsDropped() throws Exception {
        Game game = TestGame.bootWithSmily();
        // Clicking a statue removes it and puts its item into the inventory.
        game.click("smily");
        assertEquals(0, inWorld(game, EntitySmily.class));
        assertTrue(game.player.field_71071_by.field_70462_a.stream().anyMatch(s -> s.func_77973_b() == ModItems.SMILY_ITEM.get()));

        TestGame.place(game, "sadly_item", new BlockPos(2, 63, 0));
        // Every slot is filled first, so the picked-up Sadly item has no room and lands in the
        // world instead.
        game.player.field_71071_by.field_70462_a.replaceAll(s -> new ItemStack(Items.field_222070_lD));
        game.click("smily_sadly");
        assertEquals(0, inWorld(game, EntitySadly.class));
        assertEquals(1, TestGame.dropped(game, ModItems.SADLY_ITEM.get()));
    }

    @Test
    public void smilyAsksAfterItsCooldownWhichIsSaved() throws Exception {
        Game game = TestGame.bootWithSmily();
        EntitySmily smily = (EntitySmily) game.nearest("smily");
        // 100 ticks after placing, the saved cooldown reads 5900, which fits a start of 6000
        // lowered by one per tick.
        game.tick(100);
        assertEquals(5900, smily.func_189511_e(new CompoundNBT()).func_74762_e("QuestionCooldown"));

        CompoundNBT due = new CompoundNBT();
        due.func_74768_a("QuestionCooldown", 0);
        // Loading NBT with 0 makes the question due at once; saving straight after still reads 0.
        smily.func_70020_e(due);
        assertEquals(0, smily.func_189511_e(new CompoundNBT()).func_74762_e("QuestionCooldown"));
        int mark = Output.LINES.size();
        // Up to 200000 ticks are run until any line is printed; that first line must be a Smily
        // chat line that is not a greeting, and the cooldown then reads 4800.
        for (int i = 0; i < 200000 && TestGame.since(mark).isEmpty(); i++) game.tick(1);
        assertTrue(TestGame.since(mark).get(0).startsWith("[chat] [Smily]: "));
        assertFalse(TestGame.since(mark).get(0).contains("Hello"));
        assertEquals(4800, smily.func_189511_e(new CompoundNBT()).func_74762_e("QuestionCooldown"));
    }
}
