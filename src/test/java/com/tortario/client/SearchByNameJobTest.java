/*
 * Types an upper-case, accented query and checks the tints it gives. It also checks which keys the
 * focused search box takes and that the text outlives reopening the screen.
 */
package com.tortario.client;

import static com.tortario.client.Play.GREEN;
import static com.tortario.client.Play.tint;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleClient;
import org.junit.jupiter.api.Test;

class SearchByNameJobTest {
    @Test
    void typedQueryTintsMatchingNamesIgnoringCaseAndAccentsAndSurvivesReopen() throws Exception {
        ExampleClient client = Play.searching(true, "DÍA");
        String frame = client.run("render 0 0");
        // "DÍA" matches Diamond in slot 0 and Diamond Sword in slot 1, but not Stick in slot 2.
        assertTrue(frame.contains(tint(0, GREEN)) && frame.contains(tint(1, GREEN)));
        assertFalse(frame.contains(tint(2, GREEN)));
        assertTrue(frame.contains("fill 306,43 to 310,44 #FF44FF44"), "the glyph turns green");

        assertEquals("key taken by the mod\n", client.run("key 259"));
        // Backspace (259) drops the A. The focused box then takes Escape (256) instead of letting
        // it close the screen, and typed characters stop being taken after that.
        assertEquals("key taken by the mod\n", client.run("key 256"));
        assertEquals("0 of 1 characters taken by the mod\n", client.run("type x"));
        client.run("reopen");
        assertTrue(client.run("render 0 0").contains("text \"DÍ\" at 307,81"));

        client.run("click 310 80 0");
        client.run("key 259");
        client.run("key 259");
        // The command keeps what follows "type" and one space, so a single space is typed.
        client.run("type  ");
        assertFalse(client.run("render 0 0").contains("#8044FF44"), "a blank query marks nothing");
    }
}
