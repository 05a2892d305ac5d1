package com.tortario.search;

import java.util.List;

/**
 * The result of a scan: what it found, plus whether it had to stop short at an unloaded subtree.
 *
 * @param hasUnexplored true when at least one reachable container's contents were not loaded, so
 *                      an empty {@code hits} may mean "not yet seen" rather than "not present"
 */
public record ScanResult(List<Hit> hits, boolean hasUnexplored) {}
