/*
 * Read-only view of an item: tag, title, name, position, type and icon resource.
 */
package app.feature.api.entry;

public interface ItemInfo {

    String getTag();

    String getTitle();

    String getName();

    int getPosition();

    int getType();

    int getIconRes();
}
