package net.p3pp3rf1y.sophisticatedbackpacks.network;

import java.util.UUID;

/** Stand-in for Sophisticated Backpacks' request, from client to server, for one backpack's contents. */
public record RequestBackpackInventoryContentsMessage(UUID backpackUuid) {
}
