/*
 * Lets any of these events be cancelled, since the base Event here has no check, whereas Forge
 * throws when Render.Post or Init.Post is cancelled, as neither is cancelable.
 */
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

/** Stand-in for Forge's ScreenEvent and the screen events the mod listens to. */
public abstract class ScreenEvent extends Event {
    private final Screen screen;

    protected ScreenEvent(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }

    /**
     * Forge's Init.Post also offers adding and removing the screen's widgets, which this stub
     * lacks.
     */
    public static final class Init {
        /** After a screen has been opened and laid out. */
        public static final class Post extends ScreenEvent {
            public Post(Screen screen) {
                super(screen);
            }
        }
    }

    public static final class Render {
        /** After the screen has drawn itself. */
        public static final class Post extends ScreenEvent {
            private final GuiGraphics graphics;
            private final int mouseX;
            private final int mouseY;

            /**
             * Takes no partial tick, which Forge's Render.Post has and returns from
             * getPartialTick.
             */
            public Post(Screen screen, GuiGraphics graphics, int mouseX, int mouseY) {
                super(screen);
                this.graphics = graphics;
                this.mouseX = mouseX;
                this.mouseY = mouseY;
            }

            public GuiGraphics getGuiGraphics() {
                return graphics;
            }

            public int getMouseX() {
                return mouseX;
            }

            public int getMouseY() {
                return mouseY;
            }
        }
    }

    public static final class MouseButtonPressed {
        /** Before the screen handles a click; cancelling keeps it from the screen. */
        public static final class Pre extends ScreenEvent {
            private final double mouseX;
            private final double mouseY;
            private final int button;

            public Pre(Screen screen, double mouseX, double mouseY, int button) {
                super(screen);
                this.mouseX = mouseX;
                this.mouseY = mouseY;
                this.button = button;
            }

            public double getMouseX() {
                return mouseX;
            }

            public double getMouseY() {
                return mouseY;
            }

            public int getButton() {
                return button;
            }
        }
    }

    public static final class KeyPressed {
        /** Before the screen handles a key; cancelling keeps it from the screen. */
        public static final class Pre extends ScreenEvent {
            private final int keyCode;
            private final int scanCode;
            private final int modifiers;

            public Pre(Screen screen, int keyCode, int scanCode, int modifiers) {
                super(screen);
                this.keyCode = keyCode;
                this.scanCode = scanCode;
                this.modifiers = modifiers;
            }

            public int getKeyCode() {
                return keyCode;
            }

            public int getScanCode() {
                return scanCode;
            }

            public int getModifiers() {
                return modifiers;
            }
        }
    }

    public static final class CharacterTyped {
        /** Before the screen handles a typed character; cancelling keeps it from the screen. */
        public static final class Pre extends ScreenEvent {
            private final char codePoint;
            private final int modifiers;

            public Pre(Screen screen, char codePoint, int modifiers) {
                super(screen);
                this.codePoint = codePoint;
                this.modifiers = modifiers;
            }

            public char getCodePoint() {
                return codePoint;
            }

            public int getModifiers() {
                return modifiers;
            }
        }
    }
}
