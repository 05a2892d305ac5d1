package com.tortario.search;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Compares text the way a player types it: accents, case and surrounding spaces are ignored, so
 * {@code " DÍA"} is found in {@code "Diamond"}.
 */
public final class TextNormalizer {
    private TextNormalizer() {}

    /** True when {@code text} contains {@code query} once both are normalised. */
    public static boolean contains(String text, String query) {
        return normalize(text).contains(normalize(query));
    }

    private static String normalize(String text) {
        // Decomposing splits an accented letter into its base letter and combining marks, which
        // are then dropped.
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }
}
