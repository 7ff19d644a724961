/*
 * Checks SmilyDialogue.respond on its own, with no game running. say strips the prefix, so
 * assertions see only the answer, which for some topics is a bare marker such as |ORE:diamond or
 * ends in one such as |HEAL.
 */
package com.lorveto.smily.dialogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SmilyDialogueTest {

    private static String say(String input) {
        // The prefix is removed wherever it occurs, so a test can compare the whole answer with a
        // literal.
        return SmilyDialogue.respond("Alex", input).replace(SmilyDialogue.prefix(), "");
    }

    @Test
    public void topicsAreCheckedInOrderWithTheirMarkers() {
        // Only one ore is reported, and it is diamond although iron is named first.
        assertEquals("|ORE:diamond", say("Where is the nearest iron or diamond?"));
        // The cure request is checked before the greeting, so "hi" does not win and the answer
        // ends with the heal marker.
        assertTrue(say("hi, please cure me").endsWith("|HEAL"));
        assertTrue(say("hi there").startsWith("Hello, Alex! "));
        assertTrue(say("what about me").matches("You.*|I've seen.*|Do you ever.*"));
        assertTrue(say("what do you think of me").matches("You.*|I've seen.*|Do you ever.*"));
        assertTrue(say("is this philosophy").matches("If a block.*|What do you think.*|I.*|Does it.*"));
        assertEquals("Bye, Alex! I'll be waiting for you.", say("goodbye"));
        assertTrue(say("help").contains("\n\u00a77  2 + 2  /  10 * 3"));
        assertEquals("Ask me anything you want!", say("blocks"));
    }

    @Test
    public void sumsAreSolvedBeforeGreetings() {
        // Sums come before greetings and keep precedence: 2+3*4 is 14, not 20; 8-2-1 is taken from
        // the left, giving 5; a minus right after an operator is a sign, so 2+3*-1 is -1.
        assertTrue(say("hi 2+3*4").endsWith(" 14."));
        assertTrue(say("what is 8-2-1").endsWith(" 5."));
        assertTrue(say("2+3*-1").endsWith(" -1."));
        // An unclosed bracket is treated as closed, 1+2*(3+1) giving 9, and division keeps its
        // fraction, 7/2 giving 3.5.
        assertTrue(say("1+2*(3+1").endsWith(" 9."));
        assertTrue(say("7/2").endsWith(" 3.5."));
        // Division by zero yields no number, so the default answer comes instead.
        assertEquals("Ask me anything you want!", say("1/0"));
        // "1..2+3" is not read as a sum, so the greeting answers.
        assertTrue(say("hello 1..2+3").startsWith("Hello, Alex!"));
    }

    @Test
    public void giveRequestsForMeatAreRefusedAndFoodIsMarked() {
        // Meat requests get a refusal that mentions meat or plants.
        assertTrue(say("give me some beef").matches(".*(meat|plants).*"));
        assertTrue(say("i want a pork chop").matches(".*(meat|plants).*"));
        assertEquals("|FOOD:melon", say("give me a melon slice"));
        assertEquals("|FOOD:baked_potato", say("can i have a baked potato"));
        // Naming a meat without asking for it brings no refusal.
        assertFalse(say("the chicken is dark").contains("meat"));
        // Ore is not food, so respond alone gives the default answer here, though in GiveItemsTest
        // a request for diamond ore does drop it.
        assertEquals("Ask me anything you want!", say("give me 2 diamond ore"));
    }
}
