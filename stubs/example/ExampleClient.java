package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonParser;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.p3pp3rf1y.sophisticatedbackpacks.network.SBPPacketHandler;

/**
 * Example client, standing in for the game: loads the mod as Forge would, opens a container
 * screen over a made-up inventory and drives it with commands read one a line, printing what the
 * mod draws and each packet sent to the server. {@code --without-backpacks} starts it as if
 * Sophisticated Backpacks were not installed.
 */
public final class ExampleClient {
    public static final Item DIAMOND = new Item("minecraft:diamond", "Diamond");
    public static final Item BACKPACK = new Item("sophisticatedbackpacks:backpack", "Backpack");
    static final Item SWORD = new Item("minecraft:diamond_sword", "Diamond Sword");
    static final Item STICK = new Item("minecraft:stick", "Stick");
    static final Item SHULKER_BOX = new BlockItem("minecraft:shulker_box", "Shulker Box", new ShulkerBoxBlock());
    static final Item RED_SHULKER_BOX = new BlockItem("minecraft:red_shulker_box", "Red Shulker Box", new ShulkerBoxBlock());
    static final UUID BACKPACK_UUID = UUID.fromString("5b0f3c1e-0000-4000-8000-000000000070");

    /** The inventory behind every container screen the client opens, in rows of nine. */
    public final List<ItemStack> inventory = new ArrayList<>(Collections.nCopies(18, ItemStack.f_41583_));
    private final AbstractContainerMenu menu = new AbstractContainerMenu();
    private final EventBus bus = new EventBus();
    private Screen screen;

    public ExampleClient(boolean withBackpacks) throws Exception {
        loadMod(withBackpacks);
        for (int i = 0; i < inventory.size(); i++) {
            menu.f_38839_.add(new Slot(inventory, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        }
        inventory.set(0, new ItemStack(DIAMOND, 5, null));
        inventory.set(1, new ItemStack(SWORD, 1, null));
        inventory.set(2, new ItemStack(STICK, 16, null));
        CompoundTag inner = shulkerTag(entry("minecraft:diamond", 1500));
        inventory.set(3, new ItemStack(SHULKER_BOX, 1,
                shulkerTag(entry("minecraft:diamond", 3), entry("minecraft:red_shulker_box", 1).put("tag", inner))));
        // The backpack's contents are on the server only; the client learns them by asking.
        inventory.set(4, new ItemStack(BACKPACK, 1, new CompoundTag().put("contentsUuid", BACKPACK_UUID)));
        CompoundTag items = new CompoundTag().put("Items", new ListTag().add(entry("minecraft:diamond", 64).put("realCount", 70)));
        SBPPacketHandler.INSTANCE.serverBackpacks.put(BACKPACK_UUID, new CompoundTag().put("inventory", items));
        inventory.set(5, new ItemStack(SHULKER_BOX, 1, null));
        // Only Init.Post is posted here; the game also fires Init.Pre around the screen's own
        // init.
        open(new AbstractContainerScreen<>(menu, 427, 240));
    }

    public static void main(String[] args) throws Exception {
        ExampleClient client = new ExampleClient(!List.of(args).contains("--without-backpacks"));
        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) client.screen;
        System.out.printf("screen 427x240, guiLeft %d, guiTop %d%n", screen.getGuiLeft(), screen.getGuiTop());
        for (Slot slot : client.menu.f_38839_) {
            System.out.printf("slot %d at %d,%d: %s%n", client.menu.f_38839_.indexOf(slot),
                    screen.getGuiLeft() + slot.f_40220_, screen.getGuiTop() + slot.f_40221_, slot.m_7993_());
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            System.out.println("> " + line);
            System.out.print(client.run(line));
        }
    }

    /** Runs one command and returns what it printed. */
    public String run(String line) throws InterruptedException {
        StringBuilder out = new StringBuilder();
        int sentBefore = SBPPacketHandler.INSTANCE.sent.size();
        String[] words = line.trim().split("\\s+");
        if (screen == null && List.of("click", "key", "type", "render").contains(words[0])) {
            return "no screen is open\n";
        }
        try {
            switch (words[0]) {
                case "click" -> click(number(words, 1), number(words, 2), number(words, 3), out);
                case "key" -> key(number(words, 1), out);
                case "type" -> type(line.substring(line.indexOf("type") + 5), out);
                case "render" -> render(number(words, 1), number(words, 2), out);
                case "reopen" -> open(new AbstractContainerScreen<>(menu, 427, 240));
                case "pause" -> open(new Screen(427));
                case "wait" -> Thread.sleep(number(words, 1));
                default -> out.append("unknown command: ").append(line).append('\n');
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            out.append("cannot read: ").append(line).append('\n');
        }
        for (Object packet : SBPPacketHandler.INSTANCE.sent.subList(sentBefore, SBPPacketHandler.INSTANCE.sent.size())) {
            out.append("packet to server: ").append(packet).append('\n');
        }
        return out.toString();
    }

    private void click(int x, int y, int button, StringBuilder out) {
        hover(x, y);
        // Left clicks not taken by the mod always swap the carried stack with the slot's. The game
        // would merge stacks of the same item. Other buttons do nothing to slots here.
        if (bus.post(new ScreenEvent.MouseButtonPressed.Pre(screen, x, y, button))) {
            out.append("click taken by the mod\n");
        } else if (button == 0 && screen instanceof AbstractContainerScreen<?> container && container.getSlotUnderMouse() != null) {
            Slot slot = container.getSlotUnderMouse();
            ItemStack carried = menu.m_142621_();
            menu.setCarried(slot.m_7993_());
            slot.set(carried);
            out.append("carrying ").append(menu.m_142621_()).append('\n');
        } else {
            out.append("click passed to the screen\n");
        }
    }

    private void key(int keyCode, StringBuilder out) {
        if (bus.post(new ScreenEvent.KeyPressed.Pre(screen, keyCode, 0, 0))) {
            out.append("key taken by the mod\n");
        } else if (keyCode == 256) {
            screen = null;
            out.append("screen closed\n");
        } else {
            out.append("key passed to the screen\n");
        }
    }

    private void type(String text, StringBuilder out) {
        int taken = 0;
        for (char c : text.toCharArray()) {
            taken += bus.post(new ScreenEvent.CharacterTyped.Pre(screen, c, 0)) ? 1 : 0;
        }
        out.append(taken).append(" of ").append(text.length()).append(" characters taken by the mod\n");
    }

    private void render(int x, int y, StringBuilder out) {
        hover(x, y);
        GuiGraphics graphics = new GuiGraphics();
        // Only the post-render event is posted, so the output lists what the mod draws. The game
        // also fires the pre event and draws the screen and its slots.
        bus.post(new ScreenEvent.Render.Post(screen, graphics, x, y));
        graphics.drawn.forEach(drawn -> out.append(drawn).append('\n'));
        if (graphics.drawn.isEmpty()) {
            out.append("nothing drawn\n");
        }
    }

    private void hover(int x, int y) {
        if (screen instanceof AbstractContainerScreen<?> container) {
            container.render(x, y);
        }
    }

    private void open(Screen opened) {
        screen = opened;
        bus.post(new ScreenEvent.Init.Post(opened));
    }

    /** Loads the mod as Forge does: id from mods.toml, @Mod class constructed, client subscribers registered, texts loaded. */
    private void loadMod(boolean withBackpacks) throws Exception {
        ClassLoader loader = ExampleClient.class.getClassLoader();
        URL toml = loader.getResource("META-INF/mods.toml");
        List<Config> mods = new TomlParser().parse(toml).get("mods");
        // Only the first [[mods]] entry is loaded, whereas Forge loads every mod the file
        // declares.
        String modId = mods.get(0).get("modId");
        ModList.load(withBackpacks ? List.of(modId, "sophisticatedbackpacks") : List.of(modId));

        boolean constructed = false;
        Path root = Path.of(toml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, loader);
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    type.getConstructor().newInstance();
                    constructed = true;
                }
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                    // Every client subscriber goes on this one bus, whatever its bus attribute
                    // says. Forge sends MOD-bus subscribers to the mod's own event bus.
                    bus.register(type);
                }
            }
        }
        if (!constructed) {
            throw new IllegalStateException("no @Mod class for " + modId);
        }
        try (Reader lang = new InputStreamReader(loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
            JsonParser.parseReader(lang).getAsJsonObject().entrySet()
                    .forEach(text -> Component.LANGUAGE.put(text.getKey(), text.getValue().getAsString()));
        }
    }

    private static CompoundTag entry(String id, int count) {
        return new CompoundTag().put("id", id).put("Count", count);
    }

    private static CompoundTag shulkerTag(CompoundTag... entries) {
        ListTag items = new ListTag();
        List.of(entries).forEach(items::add);
        return new CompoundTag().put("BlockEntityTag", new CompoundTag().put("Items", items));
    }

    private static int number(String[] words, int index) {
        return Integer.parseInt(words[index]);
    }
}
