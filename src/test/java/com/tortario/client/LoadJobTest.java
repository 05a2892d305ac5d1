/*
 * Checks that the mod draws its toggle button on a container screen and leaves any other screen
 * alone.
 */
package com.tortario.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleClient;
import org.junit.jupiter.api.Test;

class LoadJobTest {
    @Test
    void modDrawsOnContainerScreensAndLetsOtherScreensBe() throws Exception {
        ExampleClient client = new ExampleClient(true);
        assertTrue(client.run("render 0 0").contains("fill 303,41 to 315,53 #FF373737"));

        client.run("pause");
        // Once pause opens a plain Screen, hovering, clicking, typing and Escape all reach that
        // screen untouched.
        assertEquals("nothing drawn\n", client.run("render 305 45"));
        assertEquals("click passed to the screen\n", client.run("click 305 45 0"));
        assertEquals("0 of 1 characters taken by the mod\n", client.run("type a"));
        assertEquals("screen closed\n", client.run("key 256"));
    }
}
