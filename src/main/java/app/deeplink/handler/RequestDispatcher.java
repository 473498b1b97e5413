/*
 * Runs queued tasks as a chain: each call takes the head task and gives the request a proceed
 * callback that repeats the call on the rest.
 */
package app.deeplink.handler;

import androidx.annotation.NonNull;

import app.request.RequestInfo;
import app.request.RequestRegistry;
import app.util.Logger2;
import com.m.codec.StringDecoder;

import java.util.Queue;

public class RequestDispatcher {
    public static void dispatch(@NonNull Queue<LoadTask> queue, LoadRequest request, LoadTask.TaskCallback callback) {
        LoadTask task = queue.poll();
        // An empty queue means every task let the request through, so the final callback fires.
        if (task == null) {
            Logger2.defaultLogger.debug(StringDecoder.decodeString(new byte[]{}, 68), request.requestId);
            callback.onTaskResult();
            return;
        }

        // RequestRegistry：负责管理所有可请求组件的元数据（信息）
        RequestRegistry.initialize();
        RequestInfo info = RequestRegistry.infos.get(task.getClass());
        Logger2.defaultLogger.debug(StringDecoder.decodeString(new byte[]{}, 82), task.getClass().getSimpleName(), request.requestId, info.priority, info.loadMode);
        // A task that never calls proceed stops the chain, and the final callback never runs.
        request.proceed = () -> dispatch(queue, request, callback);
        task.execute(request);
    }
}
