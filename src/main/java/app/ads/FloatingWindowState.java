package app.ads;

/**
 * The floating widget whose window ToggleFloatingWindowTask turns off or on.
 */
final class FloatingWindowState {
    FloatingWidgetListener window;

    FloatingWindowState(FloatingWidgetListener window) {
        this.window = window;
    }
}
