/*
 * Runs the generic scanner over a tree of toy boxes instead of item stacks. It covers the depth
 * limit, a box that contains itself, and boxes marked unexplored.
 */
package com.tortario.search;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class InventoryScannerTest {
    /** A bag or a gem; only gems match. Equality is identity, as for item stacks. */
    private static final class Box {
        final String name;
        final List<Box> inside = new ArrayList<>();
        /**
         * When set, the scanner may match this box but must not look inside it.
         */
        boolean unexplored;

        Box(String name, Box... inside) {
            this.name = name;
            this.inside.addAll(List.of(inside));
        }
    }

    /**
     * Gems match and each counts as 1. Children come straight from the box's list, and the
     * unexplored flag is passed through unchanged.
     */
    private static final ItemGraph<Box> GRAPH = new ItemGraph<>() {
        public boolean isMatch(Box item) {
            return item.name.equals("gem");
        }

        public int countOf(Box item) {
            return 1;
        }

        public List<Box> childrenOf(Box item) {
            return item.inside;
        }

        public boolean isUnexplored(Box item) {
            return item.unexplored;
        }
    };

    @Test
    void depthLimitCountsTheRootAsLevelOne() {
        List<Box> roots = List.of(new Box("stick"), new Box("bag", new Box("bag", new Box("gem"))));
        // The gem sits on level 3 (top-level bag, inner bag, gem), so a limit of 2 stops just
        // short of it.
        assertTrue(InventoryScanner.scan(roots, GRAPH, 2).isEmpty());
        List<Hit> hits = InventoryScanner.scan(roots, GRAPH, 3);
        assertEquals(1, hits.size());
        // The path gives root index 1, then child 0, then child 0.
        assertArrayEquals(new int[] {1, 0, 0}, hits.get(0).path());
    }

    @Test
    void aBagInsideItselfIsWalkedOnce() {
        Box bag = new Box("bag", new Box("gem"));
        // The bag now holds itself, so a walk without a guard would never end.
        bag.inside.add(bag);
        List<Hit> hits = InventoryScanner.scan(List.of(bag), GRAPH, 5);
        assertEquals(1, hits.size());
        assertArrayEquals(new int[] {0, 0}, hits.get(0).path());
    }

    @Test
    void anUnexploredItemStillMatchesButIsNotEntered() {
        Box pending = new Box("gem", new Box("gem"));
        pending.unexplored = true;
        // The outer gem matches on its own, but the gem inside it is not reached.
        ScanResult result = InventoryScanner.scanDetailed(List.of(pending), GRAPH, 5);
        assertEquals(1, result.hits().size());
        assertTrue(result.hasUnexplored());
        pending.unexplored = false;
        result = InventoryScanner.scanDetailed(List.of(pending), GRAPH, 5);
        assertEquals(2, result.hits().size());
        assertFalse(result.hasUnexplored());
    }
}
