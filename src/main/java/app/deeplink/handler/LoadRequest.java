/*
 * Models one deep-link load request and starts it: the constructor gives each request a sequential
 * id and records its URI, and start wraps the caller's listener in a dispatcher callback, builds
 * one task per registered task class ordered by the task comparator, and hands that queue to
 * RequestDispatcher, which runs the tasks one after another.
 */
package app.deeplink.handler;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;
import androidx.lifecycle.Lifecycle;

import app.crypto.strings.Base64DecryptKt;
import app.loader.LoaderFacade;
import app.util.Logger2;
import com.m.codec.StringDecoder;

import java.util.Objects;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class LoadRequest extends RequestBase<LoadRequest> {
    public static final AtomicInteger idCounter = new AtomicInteger(0); // 请求id累加器
    public Lifecycle lifecycle;
    public long timestamp;
    public int targetSize;
    public Context context;
    public Uri uri;
    public String requestId;
    public Object origin;
    public int mode;
    public int flags;
    public Object tag;
    /** Hands the request to its next step; a step that lets it pass calls it. */
    public LoadTask.TaskCallback proceed;

    /**
     * 唯一构造函数
     *
     * @param uri 目标地址
     */
    public LoadRequest(@NonNull Uri uri) {
        this.uri = uri;
        // getAndIncrement returns the old value, so the first request gets id "0" and the next
        // "1"; the shared atomic counter keeps ids distinct across threads.
        this.requestId = String.valueOf(idCounter.getAndIncrement());
        extras.putString(StringDecoder.decodeString(new byte[]{}, 114), uri.toString());
    }

    /**
     * 开启请求
     *
     * @param context  上下文
     * @param listener 结果回调
     */
    public void start(Context context, RouteListener listener) {
        // A null context falls back to the application object held by the loader.
        this.context = context != null ? context : LoaderFacade.getContext();
        RequestHolder state = new RequestHolder();
        state.loadRequest = this;
        state.handler = listener;
        Logger2.defaultLogger.debug(Base64DecryptKt.decrypt(new byte[]{}, 89));
        LoadRequest stateRequest = state.loadRequest;
        Logger2.defaultLogger.debug(StringDecoder.decodeString(new byte[]{}, 43),
                stateRequest.requestId, stateRequest.uri, state.handler != null);
        Objects.requireNonNull(state.loadRequest);
        LoadRequest request = state.loadRequest;
        // The holder links this request with the listener; the callback built from it is what
        // RequestDispatcher invokes once the task queue is empty.
        DeepLinkDispatcher callback = new DeepLinkDispatcher(state);
        Logger2.defaultLogger.debug(Base64DecryptKt.decrypt(new byte[]{}, 24), request.requestId);

        // 按优先级排列所有已注册的任务，再依次分发
        Set<Class> taskClasses = new ArraySet<>(TaskFactory.taskClasses);
        // Copying into a set first drops duplicate classes; the capacity of 5 is only the initial
        // size and the queue grows as tasks are added.
        PriorityQueue<LoadTask> queue = new PriorityQueue<>(5, new TaskFactory.PriorityComparator(null));
        for (Class taskClass : taskClasses) {
            queue.add(TaskFactory.newTask(taskClass));
        }
        RequestDispatcher.dispatch(queue, request, callback);
    }

    public Context getContext() {
        return context;
    }
}
