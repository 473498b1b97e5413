/*
 * Calls the private readEntries by reflection with a parser positioned on the root cfg element. It
 * checks that readEntries returns one element per direct child, a and b, in document order, and
 * that the element nested in b neither becomes an entry of its own nor renames b.
 */
package app.config.xml2;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

@RunWith(RobolectricTestRunner.class)
public class XmlConfigNestedEntryTest {

  // load() opens the asset with hidden feature and charset names, so the entries are read from a parser set up here.
  @Test
  public void anEntryWithANestedChildKeepsItsOwnName() throws Exception {
    XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
    parser.setInput(new StringReader("<cfg><a>1</a><b><c>2</c></b></cfg>"));
    // One next() moves from START_DOCUMENT to the start tag of cfg, the position readEntries is
    // given.
    parser.next();
    Method readEntries = XmlConfigLoader.class.getDeclaredMethod("readEntries", XmlPullParser.class);
    readEntries.setAccessible(true);
    List<?> entries = (List<?>) readEntries.invoke(new XmlConfigLoader.AssetConfigLoader("cfg.xml", "cfg"), parser);
    // Two entries, not three, because c lies inside b.
    assertEquals(2, entries.size());
    assertEquals("a", ((XmlConfigLoader.XmlElement) entries.get(0)).getTagName());
    assertEquals("b", ((XmlConfigLoader.XmlElement) entries.get(1)).getTagName());
  }
}
