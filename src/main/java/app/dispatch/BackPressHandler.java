package app.dispatch;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds an enabled flag, initially false, and a copy-on-write list that tolerates edits while it
 * is iterated.
 */
public final class BackPressHandler {
    public W3.g_2 enabledChangedCallback;
    public final E_2 owner;
    public boolean enabled;
    public final CopyOnWriteArrayList cancellables;

    public BackPressHandler(E_2 owner) {
        this.owner = owner;
        this.enabled = false;
        this.cancellables = new CopyOnWriteArrayList<>();
    }
}
