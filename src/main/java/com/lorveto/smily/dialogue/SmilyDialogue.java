/*
 * Turns a player's chat line into Smily's reply by keyword matching, and supplies the fixed lines
 * for Sadly, greetings, questions and food. respond lowercases and trims the input, then runs a
 * fixed sequence of checks where the first match wins, so earlier checks shadow later ones. Most
 * results are a prefixed chat line drawn at random from a pool through one shared Random. Ore and
 * food requests instead return bare strings starting with "|ORE:" or "|FOOD:", and a heal reply
 * ends with "|HEAL". Arithmetic is found by a regex and evaluated by the nested recursive-descent
 * parser.
 */
package com.lorveto.smily.dialogue;

import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmilyDialogue {

    /**
     * One generator shared by pick across every pool, so repeated calls vary their replies.
     */
    private static final Random RNG = new Random();

    public static String prefix()      { return "\u00a7e[Smily]: \u00a7r"; }
    public static String sadlyPrefix() { return "\u00a79[Sadly]: \u00a7r"; }

    // ── Sadly responses ──────────────────────────────────────────────────────

    private static final String[] SADLY = {
            "I don't want to answer",
            "Let's not talk about it",
            "I guess I'll stay silent",
    };

    /**
     * Ignores what was said; Sadly always answers with one of the three refusals.
     */
    public static String sadlyResponse() { return sadlyPrefix() + pick(SADLY); }

    // ── Smily response pools ─────────────────────────────────────────────────

    private static final String[] GREETINGS = {
            "Oh, hello! I was just thinking about you.",
            "Hi there! Come to visit me again?",
            "Hey! You found me. Good.",
            "Ah, a visitor. It's been quiet here.",
            "Hello, traveler. Sit with me for a while?",
            "You came back. I'm glad.",
            "I saw you coming from far away.",
    };

    private static final String[] WHO = {
            "I'm Smily. I see things. I remember things.",
            "My name is Smily. I've been here a very long time.",
            "I'm a watcher. An observer. A companion, if you'd like one.",
            "Smily. That's all I am. That's everything I am.",
            "I'm something between a question and an answer.",
    };

    private static final String[] HOW = {
            "I'm... still here. That counts for something.",
            "Peaceful. The wind is nice today.",
            "Better now that you're here.",
            "I'm fine. I'm always fine. Maybe that's the strange part.",
            "I've been watching the clouds. They move very slowly.",
    };

    private static final String[] WORLD = {
            "This world was here before you. It'll be here after. Strange, isn't it?",
            "I've seen the sun rise from every direction. It's always the same sun.",
            "The blocks remember where they've been placed. I remember too.",
            "Every cave hides something. Not all of it is treasure.",
            "The world is very large and very old. You've seen almost none of it.",
    };

    private static final String[] NIGHT = {
            "Night is when things get honest.",
            "The dark doesn't scare me. I'm always watching.",
            "At night, the stars remind me that I'm very small. That's comforting.",
            "They come out at night, yes. I've made my peace with them.",
    };

    private static final String[] ABOUT_PLAYER = {
            "You're braver than most. Most people run.",
            "I've seen many like you. None exactly like you.",
            "Do you ever wonder why you keep going? I do. About you.",
            "You carry things with you. More than just inventory.",
    };

    private static final String[] PHIL = {
            "If a block falls in a forest and no one loads the chunk... does it fall?",
            "What do you think happens when you log out? Do I stop existing?",
            "I think about time a lot. I have a lot of time to think about time.",
            "Does it bother you that everything you build will someday be gone?",
            "I don't know what I am exactly. But I'm here. That feels like enough.",
    };

    private static final String[] HEAL = {
            "Sure! You look much better now.",
            "Of course. Stay safe out there.",
            "Done! Try not to get hurt again, okay?",
            "Sure thing. Take care of yourself.",
    };

    private static final String[] LETS = {
            "Sounds good!",
            "I'm in!",
            "Let's do it.",
            "Sounds like a plan.",
            "Sure, why not!",
    };

    private static final String[] MATH_PREFIX = {
            "I got", "I think it's", "That would be", "Hmm...", "Easy —",
    };

    private static final String[] THANKS = {
            "Of course.",
            "Anytime.",
            "Don't mention it.",
            "Happy to help.",
            "Always.",
            "That's what I'm here for.",
    };

    private static final String[] SORRY = {
            "I always forgive!",
            "I always forgive.",
            "I always forgive. Always.",
    };

    private static final String[] CREEPY = {
            "You shouldn't have done that.",
            "I'll be right back.",
            "Did you think that would stop me?",
            "I forgive you. This time.",
            "Running doesn't really help. I've noticed.",
    };

    private static final String[] FOOD_GIVE = {
            "Here you go! Fresh from the garden.",
            "Sure! Catch!",
            "Of course. Enjoy!",
            "One moment... here!",
            "There you are. Take good care of yourself.",
    };

    private static final String[] MEAT_REFUSAL = {
            "I don't carry meat. Try asking for fruits or vegetables!",
            "Hmm, no meat from me. How about an apple instead?",
            "That's not something I give out. But I have plants!",
    };

    private static final String[] OWN_QUESTIONS = {
            "Hey... are you still there?",
            "What are you building right now?",
            "Do you ever wonder if I'm watching you?",
            "Have you found anything strange lately?",
            "What's your favorite place in this world?",
            "Do you think there are others like me?",
            "Are you afraid of the dark?",
            "Would you tell me if something was wrong?",
            "Do you ever get lonely out here?",
            "What are you looking for?",
    };

    /**
     * Each template holds exactly one %s for the player name. A template with two would make
     * String.format throw, and one with none would simply drop the name.
     */
    private static final String[] SPAWN_GREETINGS = {
            "Hello, %s. I'm here now.",
            "Oh! You called for me, %s.",
            "Hi, %s. Did you need something?",
            "%s... I'm glad you opened that.",
            "Here I am, %s. What is it?",
    };

    // ── Help text ────────────────────────────────────────────────────────────

    private static String helpText() {
        // Only the first line carries the Smily prefix; the rest start with the gray formatting
        // code and are indented example lines, all joined by newlines into one string.
        return String.join("\n",
                prefix() + "Just type in chat while I'm nearby! For example:",
                "\u00a77  hello / hi",
                "\u00a77  who are you",
                "\u00a77  cure me / please cure me  \u2192  restores health",
                "\u00a77  let's go / let's build...  \u2192  I'll agree",
                "\u00a77  2 + 2  /  10 * 3  \u2192  I'll solve it",
                "\u00a77  where is the nearest diamond  \u2192  I'll locate it",
                "\u00a77  give me an apple / drop a carrot  \u2192  I'll toss it to you",
                "\u00a77  sorry  \u2192  I'll forgive you",
                "\u00a77  goodbye / bye",
                "\u00a77  (Right-click to pick me up)"
        );
    }

    /**
     * Needs a number, then an operator, then a digit or dot, with spaces allowed around the
     * operator; the tail may hold more digits, operators, spaces and brackets. In "what is 10 *
     * 3?" find() takes "10 * 3" and stops at the "?".
     */
    private static final Pattern MATH_PATTERN =
            Pattern.compile("[\\d.]+\\s*[+\\-*/]\\s*[\\d.][\\d.+\\-*/\\s()]*");

    // ── Main entry point ─────────────────────────────────────────────────────

    public static String respond(String playerName, String input) {
        // Every key below is lowercase, so lowercasing here makes matching case-insensitive;
        // trimming lets the startsWith and equals checks ignore outer spaces.
        String s = input.toLowerCase().trim();
        // Empty or all-space input gets a greeting without the player's name.
        if (s.isEmpty()) return prefix() + pick(GREETINGS);

        // Ore detection — needs a query word together with the ore name
        String oreType = detectOre(s);
        // Returned without the chat prefix: "where is the nearest diamond" gives "|ORE:diamond",
        // and ore requests never reach the food or keyword checks.
        if (oreType != null) return "|ORE:" + oreType;

        // Give requests: meat is refused, and a listed food comes back as a bare "|FOOD:" marker.
        if (hasGiveWord(s) && hasMeat(s)) return prefix() + pick(MEAT_REFUSAL);
        String food = detectFood(s);
        // For example, "can i have a baked potato" gives "|FOOD:baked_potato".
        if (food != null) return "|FOOD:" + food;

        // The "|HEAL" marker is appended after the reply text rather than replacing it.
        if (has(s, "cure me", "please cure me", "heal me"))
            return prefix() + pick(HEAL) + "|HEAL";

        // A prefix test on the trimmed input, so "let's build" gets agreement but "ok let's go"
        // does not match here.
        if (s.startsWith("let's") || s.startsWith("lets") || s.startsWith("let us"))
            return prefix() + pick(LETS);

        // Math — check before greetings so "hi 2+2" still solves
        Matcher m = MATH_PATTERN.matcher(s);
        if (m.find()) {
            String mathResult = evalMath(m.group());
            // A null result, from unparseable text or a non-finite value such as 1/0, drops
            // through to the keyword checks instead of giving an answer.
            if (mathResult != null)
                return prefix() + pick(MATH_PREFIX) + " " + mathResult + ".";
        }

        // "hi", "hey" and "sup" must be whole words, so "this" or "super" do not count; "hello"
        // matches anywhere, and "yo" matches only as the entire input.
        if (has(s, "hello") || s.matches(".*\\b(hi|hey|sup)\\b.*") || s.equals("yo"))
            return prefix() + "Hello, " + playerName + "! " + pick(GREETINGS);
        if (has(s, "who are you", "what are you", "tell me about yourself"))
            return prefix() + pick(WHO);
        if (has(s, "how are you", "you okay", "are you okay"))
            return prefix() + pick(HOW);
        if (has(s, "night", "dark", "monsters"))
            return prefix() + pick(NIGHT);
        // Order decides overlaps: "tell me about me" stops here at "tell me" and never reaches the
        // about-me check below.
        if (has(s, "world", "tell me", "where are we"))
            return prefix() + pick(WORLD);
        if (has(s, "about me", "think of me", "what do you think"))
            return prefix() + pick(ABOUT_PLAYER);
        if (has(s, "philosophy", "exist", "meaning", "life", "question", "think"))
            return prefix() + pick(PHIL);
        if (has(s, "sorry", "i'm sorry", "im sorry", "forgive me", "apologize"))
            return prefix() + pick(SORRY);
        // has() matches substrings, so short keys such as "ty" also fire inside longer words like
        // "pretty"; only inputs that no earlier check caught reach this point.
        if (has(s, "thank you", "thanks", "thx", "ty"))
            return prefix() + pick(THANKS);
        if (has(s, "die", "kill", "dead", "hurt"))
            return prefix() + pick(CREEPY);
        if (has(s, "goodbye", "bye", "farewell", "see you"))
            return prefix() + "Bye, " + playerName + "! I'll be waiting for you.";
        if (has(s, "help", "commands", "how do i", "how to"))
            return helpText();

        // Reached only when none of the checks above matched.
        return prefix() + "Ask me anything you want!";
    }

    // ── Special responses ────────────────────────────────────────────────────

    public static String boxGreeting() {
        return prefix() + "Hi, im Smily - your personal minecraft helper! Ask me anything you want!";
    }

    public static String spawnGreeting(String playerName) {
        String tmpl = pick(SPAWN_GREETINGS);
        return prefix() + String.format(tmpl, playerName);
    }

    public static String randomQuestion() {
        return prefix() + pick(OWN_QUESTIONS);
    }

    public static String foodResponse() {
        return prefix() + pick(FOOD_GIVE);
    }

    public static String deathByPlayerMessage() {
        return prefix() + "Please don't do this again.";
    }

    // ── Detectors ────────────────────────────────────────────────────────────

    /** Returns ore name (diamond/iron/coal/…) if the player is asking about ores. */
    private static String detectOre(String s) {
        // A query word must be present before the ore name is looked at
        boolean hasQuery = has(s, "where", "find", "nearest", "closest",
                "locate", "any", "detect", "sense", "is there");
        // Without a query word the ore name is ignored, so "i love diamonds" falls through. Names
        // are tested in a fixed order, so "any gold or diamond" returns "diamond".
        if (!hasQuery) return null;
        if (s.contains("diamond"))   return "diamond";
        if (s.contains("emerald"))   return "emerald";
        if (s.contains("gold"))      return "gold";
        if (s.contains("lapis"))     return "lapis";
        if (s.contains("iron"))      return "iron";
        if (s.contains("coal"))      return "coal";
        return null;
    }

    /**
     * Public and also called by detectFood, so the meat refusal and food requests detect a give
     * request the same way.
     */
    public static boolean hasGiveWord(String s) {
        return has(s, "give", "drop", "bring", "want", "get", "need",
                "gimme", "spawn", "can i have", "have some", "hand me");
    }

    public static boolean hasMeat(String s) {
        return has(s, "beef", "pork", "chicken", "rabbit", "mutton", "fish",
                "salmon", "cod", "rotten flesh", "meat", "steak", "chop");
    }

    private static String detectFood(String s) {
        if (!hasGiveWord(s)) return null;
        // Multi-word items first to avoid partial matches
        if (s.contains("baked potato"))  return "baked_potato";
        if (s.contains("pumpkin pie"))   return "pumpkin_pie";
        if (s.contains("mushroom stew")) return "mushroom_stew";
        // Both "melon slice" and plain "melon" give "melon". Order among single words matters only
        // when several appear: "an apple and a melon" gives "apple".
        if (s.contains("melon slice"))   return "melon";
        if (s.contains("apple"))         return "apple";
        if (s.contains("melon"))         return "melon";
        if (s.contains("carrot"))        return "carrot";
        if (s.contains("potato"))        return "potato";
        if (s.contains("beetroot"))      return "beetroot";
        if (s.contains("bread"))         return "bread";
        if (s.contains("cookie"))        return "cookie";
        if (s.contains("cake"))          return "cake";
        return null;
    }

    // ── Helpers ──────────────────────────────────────────────────────────────

    private static boolean has(String input, String... keys) {
        // A plain substring test; returns on the first key found, and false when no key occurs or
        // no keys are given.
        for (String k : keys) if (input.contains(k)) return true;
        return false;
    }

    private static String pick(String[] arr) {
        // Picks a uniform index from 0 to length − 1; an empty array would make nextInt throw, so
        // every pool must hold at least one line.
        return arr[RNG.nextInt(arr.length)];
    }

    /** Recursive-descent arithmetic evaluator: supports +, -, *, /, and parentheses. */
    private static String evalMath(String expr) {
        try {
            // Spaces that the regex allowed are stripped here, so the parser never has to skip
            // them.
            expr = expr.replaceAll("\\s+", "");
            double result = new MathParser(expr).parse();
            // Double division by zero does not throw: 1/0 is Infinity and 0/0 is NaN, and both are
            // reported as no answer.
            if (Double.isInfinite(result) || Double.isNaN(result)) return null;
            // Whole results print without a decimal point, so 10*3 = 30.0 prints "30"; values of
            // 1e12 or more go to the formatted branch instead.
            if (result == Math.floor(result) && Math.abs(result) < 1e12)
                return String.valueOf((long) result);
            // Four decimals with Locale.ROOT, so the separator is always a dot; then trailing
            // zeros and a bare dot are cut. 10/4 gives "2.5000" and then "2.5", and 2/3 rounds to
            // "0.6667".
            return String.format(Locale.ROOT, "%.4f", result).replaceAll("0+$", "").replaceAll("\\.$", "");
        } catch (Exception e) {
            // Any parse error, such as a lone "." reaching Double.parseDouble, means no answer.
            return null;
        }
    }

    /**
     * Recursive descent with one method per precedence level: addSub calls mulDiv, which calls
     * unary, which calls atom, so * and / bind tighter than + and -. Every level advances the
     * shared pos cursor; for example, 2+3*4 gives 2 + (3*4) = 14.
     */
    private static class MathParser {
        private final String expr;
        private int pos;

        MathParser(String expr) { this.expr = expr; }

        double parse() {
            double v = addSub();
            // Leftover characters mean the input was not one whole expression: "2+3)" stops at
            // ")", and the exception is caught by evalMath.
            if (pos != expr.length()) throw new RuntimeException("unexpected char");
            return v;
        }

        double addSub() {
            double v = mulDiv();
            while (pos < expr.length()) {
                char op = expr.charAt(pos);
                if (op != '+' && op != '-') break;
                pos++;
                double r = mulDiv();
                // Looping left to right makes the operators left-associative: 10-3-2 is (10-3)-2 =
                // 5.
                v = op == '+' ? v + r : v - r;
            }
            return v;
        }

        double mulDiv() {
            double v = unary();
            while (pos < expr.length()) {
                char op = expr.charAt(pos);
                if (op != '*' && op != '/') break;
                pos++;
                double r = unary();
                v = op == '*' ? v * r : v / r;
            }
            return v;
        }

        double unary() {
            // Allows one leading minus per operand, so 2*-3 gives -6, while --2 leaves atom an
            // empty number that fails to parse.
            if (pos < expr.length() && expr.charAt(pos) == '-') { pos++; return -atom(); }
            return atom();
        }

        double atom() {
            if (pos < expr.length() && expr.charAt(pos) == '(') {
                pos++;
                double v = addSub();
                // A missing closing bracket is tolerated, so "(2+3" evaluates to 5.
                if (pos < expr.length() && expr.charAt(pos) == ')') pos++;
                return v;
            }
            int start = pos;
            while (pos < expr.length() && (Character.isDigit(expr.charAt(pos)) || expr.charAt(pos) == '.')) pos++;
            // The number is the longest run of digits and dots; an empty run, as when an operator
            // appears where a number should, makes parseDouble throw.
            return Double.parseDouble(expr.substring(start, pos));
        }
    }
}
