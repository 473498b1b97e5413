/*
 * Holds a list of TaskInfo items plus a title, serialized under the short keys "q1" and "r1". The
 * title defaults to an empty string, while the list starts as null.
 */
package app.ads.config3;

import java.util.List;

public final class ItemBundle {
    @JsonField("q1")
    private List<TaskInfo> items;
    @JsonField("r1")
    private String title = "";

    public final void setItems(List<TaskInfo> items) {
        this.items = items;
    }

    public final List<TaskInfo> getItems() {
        return this.items;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Treats a null list and an empty list alike: either gives false, and any list with at least
     * one element gives true.
     */
    public final boolean hasItems() {
        List<TaskInfo> list = this.items;
        return (list == null || list.isEmpty()) ? false : true;
    }
}
