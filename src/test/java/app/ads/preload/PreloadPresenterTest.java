package app.ads.preload;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.nativeview.AdEventType;
import app.reader.model.StateEvent;
import app.records.filter.EventType;
import app.records.filter.ScreenRequest;
import app.records.filter.TypedKey;

@RunWith(RobolectricTestRunner.class)
public class PreloadPresenterTest {

  @Test
  public void aLoadThatFindsNoAdIsReportedAsFailed() {
    List<StateEvent<ScreenRequest>> events = new ArrayList<>();
    // a placement that the engine holds no record of and the preload pool holds no ad for
    PreloadPresenter presenter = new PreloadPresenter(
        new ScreenRequest("screen", null, null, 0, 0), new TypedKey("", "none", "preload-presenter-unit"), events::add);

    // the event on which the presenter resolves its loaded ad
    presenter.notify(AdEventType.STOPPED, "");

    assertEquals(1, events.size());
    assertEquals(EventType.FAILED, events.get(0).getType());
  }
}
