package models;

/**
 * What a home slider image refers to ("market" for a market banner).
 */
public final class ReferItem {
    /**
     * Public and not final, so it is assigned after construction. It is null until then.
     */
    public String refer;
}
