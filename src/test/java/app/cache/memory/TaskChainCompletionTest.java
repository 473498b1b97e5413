package app.cache.memory;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;

/**
 * Builds an Ad queue with one task plus completion and error callbacks, and drains it inside
 * runBlocking. It checks that the task ran before completion and that the error callback never
 * fired.
 */
public class TaskChainCompletionTest {

  @Test
  public void aChainWhoseTasksAllContinueCompletes() throws Exception {
    List<String> calls = new ArrayList<>();
    Ad queue = Ad.create();
    queue.addCondition(queue, () -> calls.add("task"));
    queue.setOnComplete(() -> calls.add("complete"));
    queue.setOnError(() -> calls.add("error"));
    // drain is a suspend function called from Java, so the coroutine's continuation is passed to
    // it explicitly.
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> queue.drain(cont));
    assertEquals(List.of("task", "complete"), calls);
  }
}
