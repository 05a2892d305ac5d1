package com.tortario.client;

import example.ExampleClient;

/** Steps the job tests share, taken through the example client as a player would. */
final class Play {
    static final int GREEN = 0x8044FF44;
    static final int ORANGE = 0x80FFAA22;

    private Play() {
    }

    /** Starts the client, unfolds the panel and types {@code query} into the search box. */
    static ExampleClient searching(boolean withBackpacks, String query) throws Exception {
        ExampleClient client = new ExampleClient(withBackpacks);
        client.run("click 305 45 0");
        client.run("click 310 80 0");
        client.run("type " + query);
        return client;
    }

    /** The tint drawn over inventory slot {@code slot} of the example screen. */
    static String tint(int slot, int color) {
        int x = 133 + slot % 9 * 18;
        int y = 55 + slot / 9 * 18;
        return String.format("fill %d,%d to %d,%d #%08X", x, y, x + 16, y + 16, color);
    }
}
