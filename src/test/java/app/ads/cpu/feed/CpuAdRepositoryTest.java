/*
 * Checks two news-feed repositories through their suspending loaders, called from Java with
 * runBlocking. CpuAdRepository pages through a channel's cards and answers a failed resource past
 * the last page. CpuAdRepository2 creates one user id, keeps it in SharedPrefs and reuses it on
 * the next load. Before each test a LoginConfig, with an app id for both auth and app code, is
 * published as the successful value of FontSettings' result LiveData.
 */
package app.ads.cpu.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.binding.feed.FontSettings;
import app.feed.cpu.Section;
import app.news.card.LoginConfig;
import app.news.card.NewsCard;
import app.news.card.PageItem;
import app.prefs.store.SharedPrefs;
import app.state.Resource;
import com.m.codec.NativeStringDecoder;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CpuAdRepositoryTest {

  /**
   * The (scope, continuation) lambda stands in for a suspend block: each caller passes cont
   * straight to the suspending method, so that method's result becomes the block's result.
   * runBlocking holds the test thread until it is ready.
   */
  private static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
  }

  @Before
  public void serverConfig() {
    LoginConfig config = new LoginConfig();
    LoginConfig.AppIdHolder auth = new LoginConfig.AppIdHolder();
    auth.setAppId("app");
    config.setAuthInfo(auth);
    LoginConfig.AppCode code = new LoginConfig.AppCode();
    code.setAppId("app");
    config.setAppCode(code);
    // The config is set before any load starts, so every test begins with the same published
    // value.
    FontSettings.getInstance().getResultLiveData().setValue(Resource.Companion.success(config));
  }

  @Test
  public void aChannelListsItsCardsPageByPageThenNoContent() throws Exception {
    CpuAdRepository repository = CpuAdRepository.getInstance();
    PageItem news = new PageItem("1022", "News");
    // Page 1 of channel "1022" holds four cards. Each card carries the PageItem it was loaded for,
    // which is why it equals news.
    Resource<Section> first = await((scope, cont) -> repository.refreshPage("k", news, 1, cont));
    List<NewsCard> cards = first.getData().getItems();
    assertEquals(4, cards.size());
    assertEquals("City opens a new riverside park", cards.get(0).getTitle());
    assertEquals("Morning Post", cards.get(0).getAuthor());
    assertEquals(news, cards.get(0).getNewsTab());
    assertEquals(1, cards.get(0).getImgList().size());

    Resource<Section> second = await((scope, cont) -> repository.refreshPage("k", news, 2, cont));
    assertEquals(2, second.getData().getItems().size());
    // Page 1 has 4 cards and page 2 has 2; page 3 goes past them and comes back as a non-success
    // resource rather than an empty page.
    Resource<Section> past = await((scope, cont) -> repository.refreshPage("k", news, 3, cont));
    assertFalse(past.isSuccess());

    // A different channel id gives its own list of 3 cards, so results are kept per channel.
    Resource<Section> sports = await((scope, cont) -> repository.refreshPage("k", new PageItem("1001", "Sports"), 1, cont));
    assertEquals(3, sports.getData().getItems().size());
  }

  @Test
  public void theUserIdIsKeptAcrossLoads() throws Exception {
    CpuAdRepository2 repository = new CpuAdRepository2();
    Resource<Section> page = await((scope, cont) -> repository.loadPage("p", 1, cont));
    assertTrue(page.isSuccess());
    // The id is read from SharedPrefs under a decoded key. It must be 16 characters after the
    // first load and unchanged after the second, so it is created once and then reused.
    String id = SharedPrefs.load(NativeStringDecoder.decode(new byte[] {}, 181), "");
    assertEquals(16, id.length());
    await((scope, cont) -> repository.loadPage("p", 1, cont));
    assertEquals(id, SharedPrefs.load(NativeStringDecoder.decode(new byte[] {}, 181), ""));
  }
}
