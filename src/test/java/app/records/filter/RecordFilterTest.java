/*
 * Checks RecordFilter's three modes, each of which picks one field of a TypedKey built as (name,
 * type, extra): MODE_DEFAULT picks the first, MODE_TYPE the second and MODE_ALT the third. The
 * shared filter holds four entries, one of them repeated. Distinct results must therefore drop
 * repeats while keeping first-seen order.
 */
package app.records.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

public class RecordFilterTest {

    /**
     * The two identical home/feed/a2 entries check that duplicates collapse.
     */
    private final RecordFilter filter = new RecordFilter(Arrays.asList(
            new TypedKey("home", "banner", "a1"),
            new TypedKey("home", "feed", "a2"),
            new TypedKey("home", "feed", "a2"),
            new TypedKey("news", "feed", "a3")));

    @Test
    public void eachModeReadsItsOwnField() {
        TypedKey entry = new TypedKey("name", "type", "extra");
        assertEquals("type", filter.fieldOf(entry, RecordFilter.MODE_TYPE));
        assertEquals("extra", filter.fieldOf(entry, RecordFilter.MODE_ALT));
        assertEquals("name", filter.fieldOf(entry, RecordFilter.MODE_DEFAULT));
    }

    @Test
    public void findsAndListsDistinctValuesByMode() {
        // The entries named home have the types banner, feed and feed, so the distinct list in
        // order is banner, feed.
        assertEquals(Arrays.asList("banner", "feed"),
                filter.distinctValuesWhere("home", RecordFilter.MODE_DEFAULT, RecordFilter.MODE_TYPE));
        // The entries typed feed carry a2, a2 and a3, which gives a2, a3.
        assertEquals(Arrays.asList("a2", "a3"),
                filter.distinctValuesWhere("feed", RecordFilter.MODE_TYPE, RecordFilter.MODE_ALT));
        assertEquals(new TypedKey("news", "feed", "a3"), filter.findEntry("a3", RecordFilter.MODE_ALT));
        // No entry is named sports, so findEntry returns null rather than throwing.
        assertNull(filter.findEntry("sports", RecordFilter.MODE_DEFAULT));
    }
}
