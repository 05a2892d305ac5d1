package com.tortario.client;

import com.tortario.search.InventoryScanner;
import com.tortario.search.ScanResult;
import com.tortario.search.SlotSummary;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Runs {@link InventoryScanner} against the open screen only as often as needed to stay cheap.
 *
 * <p>A scan touches every nested container in the inventory, and render is called every frame, so
 * this recomputes only when the query, the pinned stack or the open screen has changed, when
 * {@link #invalidate()} was called, or once {@link #RESCAN_INTERVAL_MS} has passed since the last
 * scan.
 */
public final class SearchController {

    /**
     * Depth limit passed to every scan.
     */
    private static final int MAX_DEPTH = 5;

    /**
     * The periodic rescan also picks up changes nobody reports, such as backpack contents arriving
     * after a request.
     */
    private static final long RESCAN_INTERVAL_MS = 250L;

    private static final StackGraph GRAPH = new StackGraph();

    private static SlotSummary summary = SlotSummary.empty();
    private static AbstractContainerScreen<?> lastScreen;
    private static ItemStack lastPinned = ItemStack.f_41583_;
    private static String lastQuery = "";
    /** When the last scan ran; zero forces the next lookup to rescan. */
    private static long lastScanAt;

    private SearchController() {
    }

    /** @return the current summary, recomputing it first if anything relevant has changed. */
    public static SlotSummary summaryFor(AbstractContainerScreen<?> screen) {
        // No target means no scan at all. The summary is emptied, and a later change of pin or
        // query makes the next lookup stale.
        if (!SearchTarget.isActive()) {
            summary = SlotSummary.empty();
            lastScreen = screen;
            return summary;
        }
        if (isStale(screen)) {
            rescan(screen);
        }
        return summary;
    }

    /** Forces a rescan on the next lookup, for when the open screen's contents change. */
    public static void invalidate() {
        lastScanAt = 0L;
    }

    private static boolean isStale(AbstractContainerScreen<?> screen) {
        // Any one of these forces a rescan. Elapsed time must exceed 250 ms, and after
        // invalidate() it always does.
        return screen != lastScreen
                || !ItemStack.m_41728_(lastPinned, SearchTarget.pinned())
                || !lastQuery.equals(SearchTarget.query())
                || System.currentTimeMillis() - lastScanAt > RESCAN_INTERVAL_MS;
    }

    private static void rescan(AbstractContainerScreen<?> screen) {
        List<ItemStack> roots = rootsOf(screen);
        ScanResult result = InventoryScanner.scanDetailed(roots, GRAPH, MAX_DEPTH);
        summary = SlotSummary.of(result.hits());
        lastScreen = screen;
        // A copy is stored so the next comparison is against the pin as it was at this scan.
        lastPinned = SearchTarget.pinned().m_41777_();
        lastQuery = SearchTarget.query();
        lastScanAt = System.currentTimeMillis();
    }

    private static List<ItemStack> rootsOf(AbstractContainerScreen<?> screen) {
        List<Slot> slots = screen.m_6262_().f_38839_;
        List<ItemStack> roots = new ArrayList<>(slots.size());
        for (Slot slot : slots) {
            // Empty slots are kept, so root i corresponds to slot i and summary indexes line up
            // with the menu's slots.
            roots.add(slot.m_7993_());
        }
        return roots;
    }
}
