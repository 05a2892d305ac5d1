package com.tortario.search;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

/**
 * Walks a nested inventory breadth-first and collects every item that matches a predicate.
 *
 * <p>Stateless and free of Minecraft imports. Breadth-first gives the shallowest slot path per
 * match, and records the player slot index a match hangs from.
 */
public final class InventoryScanner {
    private InventoryScanner() {}

    /**
     * @param roots the player's top-level items; {@code roots[i]} is the item in player slot {@code i}
     * @param graph how to match, count, and descend into items
     * @param maxDepth longest path to search (1 = top level only)
     */
    public static <T> List<Hit> scan(List<T> roots, ItemGraph<T> graph, int maxDepth) {
        return scanDetailed(roots, graph, maxDepth).hits();
    }

    /** As {@link #scan}, additionally reporting whether some subtree has not yet been loaded. */
    public static <T> ScanResult scanDetailed(List<T> roots, ItemGraph<T> graph, int maxDepth) {
        List<Hit> hits = new ArrayList<>();
        boolean unexplored = false;
        Deque<Node<T>> queue = new ArrayDeque<>();

        for (int i = 0; i < roots.size(); i++) {
            // The root index is the position in roots, so callers must list every player slot,
            // empty ones included, to keep indices aligned.
            queue.add(new Node<>(roots.get(i), new int[] {i}, List.of()));
        }

        while (!queue.isEmpty()) {
            Node<T> node = queue.poll();
            // A maxDepth below 1 drops every root, so the scan returns no hits.
            if (node.path.length > maxDepth) continue;

            if (graph.isMatch(node.item)) {
                hits.add(new Hit(node.path, graph.countOf(node.item)));
            }
            // The match is recorded before this check, so an unloaded container that itself
            // matches is still reported.
            if (graph.isUnexplored(node.item)) {
                unexplored = true;
                continue; // empty only because not loaded yet — descending would learn nothing
            }
            // Children would sit at depth maxDepth + 1, so childrenOf is not called at all.
            if (node.path.length == maxDepth) continue;

            List<T> children = graph.childrenOf(node.item);
            if (children.isEmpty()) continue;

            // Cycle guard: without this, a container inside itself — or any self-referential
            // structure — expands forever. A child already on this node's ancestor chain is dropped.
            List<T> ancestors = new ArrayList<>(node.ancestors);
            ancestors.add(node.item);

            for (int i = 0; i < children.size(); i++) {
                T child = children.get(i);
                if (!ancestors.contains(child)) {
                    // i is the child's index in childrenOf's list, and it becomes the next element
                    // of the path.
                    queue.add(new Node<>(child, append(node.path, i), ancestors));
                }
            }
        }

        return new ScanResult(hits, unexplored);
    }

    private static int[] append(int[] path, int index) {
        // A fresh array per child, e.g. [2] plus 6 gives [2, 6], leaving the parent's path
        // unchanged.
        int[] next = Arrays.copyOf(path, path.length + 1);
        next[path.length] = index;
        return next;
    }

    private record Node<T>(T item, int[] path, List<T> ancestors) {}
}
