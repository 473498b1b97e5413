/*
 * The running flag is guarded by this object's monitor, while the queue is guarded by its own
 * monitor.
 */
package app.event.bus;

import java.util.logging.Level;

/**
 * 在线程池中异步分发事件：post 将事件放入队列，没有任务在运行时把自身提交给 EventBus 的执行器，
 * run 依次从队列取出事件并交给 EventBus 处理。
 */
public final class AsyncEventPoster implements Runnable, EventSubscriber {

    public final EventQueue queue;
    public final EventBus bus;

    /**
     * Volatile because the finally block clears it outside any lock.
     */
    public volatile boolean running;


    public AsyncEventPoster(EventBus bus) {
        this.bus = bus;
        queue = new EventQueue();
    }

    @Override
    public void post(EventSource target, Object event) {
        // The event is wrapped before the lock is taken, which keeps the locked section short.
        Event event2 = Event.obtain(target, event);
        synchronized (this) {
            queue.enqueue(event2);
            // 只有拿到锁且 running 为 false 的线程才会提交任务，保证同一时间只有一个 run 在执行
            if (!running) {
                running = true;
                bus.executorService.execute(this);
            }
        }
    }


    /**
     * 循环处理队列中的事件；队列为空时最多等待 1 秒，仍然没有事件则结束。
     */
    @Override
    public void run() {
        boolean ended = false;
        try {
            while (true) {
                Event event;
                synchronized (queue) {
                    // 队列为空时等待新事件，最多 1 秒
                    if (queue.head == null) {
                        // Returns on a notify or after the one-second timeout, after which poll
                        // may still yield null.
                        queue.wait(1000);
                    }
                    event = queue.poll();
                }
                if (event == null) {
                    // The second poll under this lock pairs with post: either it finds the event
                    // just queued, or post sees running as false and submits a new task.
                    synchronized (this) {
                        // 再次取出一个，仍然为空则结束
                        event = queue.poll();
                        if (event == null) {
                            running = false;
                            ended = true;
                            return;
                        }
                    }
                }
                // 只有上面获取到事件的情况才能到达这里
                bus.invokeSubscriber(event);
            }
        } catch (InterruptedException e) {
            // After an interrupt, events still queued wait until the next post starts a new task.
            bus.logger.log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
            return;
        } finally {
            // 正常结束时已在锁内清除 running，此后新提交的任务可能已把它设为 true，不能再清除
            if (!ended) {
                running = false;
            }
        }
    }


}
