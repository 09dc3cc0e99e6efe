package models;

/**
 * One entry of the notification list.
 */
public final class NotificationItem {
    public final String title;
    public final String message;

    /**
     * Both fields are final, so an item is fixed at construction.
     */
    public NotificationItem(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
