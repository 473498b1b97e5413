/*
 * Resolves a pending load request into one or more routes and dispatches each of them. When
 * onTaskResult runs, the URI's query parameters are merged into the extras. Targets then come
 * either from an explicit Intent extra resolved through the PackageManager, or from
 * RequestRegistry entries that match the URI. All accepted request and RequestInfo pairs share one
 * FragmentResult. Each pair gets a priority queue of tasks built from its classes and names, and
 * is handed to RequestDispatcher with a callback that starts the route. With no target, a 404
 * result is created and the session is notified instead.
 */
package app.deeplink.handler;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import app.crypto.strings.Base64DecryptKt;
import app.common.text.format.TextBuilder;
import app.request.RequestInfo;
import app.request.RequestRegistry;
import app.util.Logger2;
import app.util.StringUtils;

import com.m.codec.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.Set;

public class DeepLinkDispatcher implements LoadTask.TaskCallback {
    public final RequestHolder itemHolder;

    @Override
    public void onTaskResult() {
        // Fails fast with NullPointerException when the holder has no loadRequest, since every
        // step below dereferences it.
        Objects.requireNonNull(this.itemHolder.loadRequest);

        Bundle extras = this.itemHolder.loadRequest.extras;
        Uri uri = this.itemHolder.loadRequest.uri;

        // region Extra query parameters

        Map<String, String> queryParameters;
        // A request without a URI contributes no parameters; otherwise each name maps to the value
        // returned by getQueryParameter.
        if (uri == null) {
            queryParameters = Collections.emptyMap();
        } else {
            queryParameters = new ArrayMap<>();
            for (String name : uri.getQueryParameterNames()) {
                queryParameters.put(name, uri.getQueryParameter(name));
            }
        }
        // Query values overwrite extras already stored under the same key, so a URI ending in
        // ?id=7 replaces an existing id string with 7.
        for (Map.Entry<String, String> entry : queryParameters.entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }

        // endregion

        // region RequestInfo for explicitIntent

        RequestInfo info;

        Objects.requireNonNull(this.itemHolder);

        // LinkedHashMap keeps insertion order, so requests are dispatched in the order their
        // routes were accepted below.
        final Map<LoadRequest, RequestInfo> targetRequestInfo = new LinkedHashMap<>();

        Parcelable explicitIntent = this.itemHolder.loadRequest.extras.getParcelable(StringDecoder.decodeString(new byte[]{}, 126));
        if (explicitIntent instanceof Intent) {
            // The Intent extra is removed so it is no longer part of the extras passed on with the
            // request.
            this.itemHolder.loadRequest.extras.remove(Base64DecryptKt.decryptBase64(new byte[]{}, 217));

            final Intent intent = (Intent) explicitIntent;
            Logger2.defaultLogger.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 231), this.itemHolder.loadRequest.requestId, intent);

            // Only activities that accept CATEGORY_DEFAULT count; if none resolve, no target is
            // recorded and the request ends in the 404 path below.
            final List<ResolveInfo> components = this.itemHolder.loadRequest.getContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (!components.isEmpty()) {
                this.itemHolder.loadRequest.targetSize = 1;

                Logger2.defaultLogger.debug(StringDecoder.decodeString(new byte[]{}, 35), this.itemHolder.loadRequest.requestId, components.get(0).activityInfo.name, this.itemHolder.loadRequest.targetSize);
                // An explicit Intent yields a single target of kind 1 that wraps the original
                // request.
                info = new RequestInfo(1);
                info.intent = intent;
                targetRequestInfo.put(this.itemHolder.loadRequest, info);
            }
            // endregion
        } else {
            // region RequestInfo for URI

            List<RequestInfo> txList = new ArrayList<>();

            final List<RequestInfo> matchList = new ArrayList<>(RequestRegistry.lookup(this.itemHolder.loadRequest.uri));
            // When the extras carry a non-empty prefix that the full URI string starts with,
            // entries registered for the bare path are also considered, but only those of kind 1.
            String id = this.itemHolder.loadRequest.extras.getString(StringDecoder.decodeString(new byte[]{}, 141));
            if (!StringUtils.isEmpty(id) && this.itemHolder.loadRequest.uri.toString().startsWith(id)) {
                for (RequestInfo vi : RequestRegistry.lookup(Uri.parse(this.itemHolder.loadRequest.uri.getPath()))) {
                    if (vi.kind == 1) {
                        matchList.add(vi);
                    }
                }
            }
            // The sort decides which entry of each kind wins below, because only the first entry
            // seen per kind is kept.
            Collections.sort(matchList, new RequestHolder.TypeComparator(null));

            SparseArray<RequestInfo> matchMap = new SparseArray<>();

            // Kinds 1, 2 and 3 each own one slot (0, 1 and 2); a later entry of an already filled
            // kind is only logged. Every kind 4 entry is collected, and other kinds are ignored.
            for (final RequestInfo a : matchList) {
                if (a.kind == 1) {
                    if (matchMap.get(0) != null) {
                        Logger2.defaultLogger.warn(Base64DecryptKt.decryptBase64(new byte[]{}, 167), a.label());
                    } else {
                        matchMap.put(0, a);
                    }
                } else if (a.kind == 2) {
                    if (matchMap.get(1) != null) {
                        Logger2.defaultLogger.warn(StringDecoder.decodeString(new byte[]{}, 65), a.label());
                    } else {
                        matchMap.put(1, a);
                    }
                } else if (a.kind == 3) {
                    if (matchMap.get(2) != null) {
                        Logger2.defaultLogger.warn(StringDecoder.decodeString(new byte[]{}, 159), a.label());
                    } else {
                        matchMap.put(2, a);
                    }
                } else if (a.kind == 4) {
                    txList.add(a);
                }
            }

            // Only the first match of the highest-priority kind (1, then 2, then 3) is used
            if (matchMap.get(0) != null) {
                info = matchMap.get(0);
                txList.add(info);
            } else if (matchMap.get(1) != null) {
                info = matchMap.get(1);
                txList.add(info);
            } else if (matchMap.get(2) != null) {
                info = matchMap.get(2);
                txList.add(info);
            }

            // Counts accepted matches and numbers the copied requests, so their ids stay
            // consecutive even when some candidates fail to match.
            int b = 0;
            for (final RequestInfo cd : txList) {
                Uri uri2 = this.itemHolder.loadRequest.uri;
                Bundle extras2 = this.itemHolder.loadRequest.extras;

                // Scheme, host and path must all match, checked in that order; the remaining
                // checks are skipped once one fails.
                boolean matches = cd.matches(0, cd.scheme, uri2.getScheme(), extras2)
                        && cd.matches(1, cd.host, uri2.getHost(), extras2)
                        && cd.matches(2, cd.path, uri2.getPath(), extras2);

                if (matches) {
                    LoadRequest request = this.itemHolder.loadRequest;
                    // Example: two kind 4 entries plus a kind 2 winner give three candidates, so
                    // each match gets its own copy and the original's targetSize becomes -1. A
                    // lone candidate reuses the original request with targetSize set to its kind.
                    final boolean newRequest = txList.size() > 1;

                    request.targetSize = newRequest ? -1 : cd.kind;

                    // With several matches every route gets its own copy of the request
                    if (newRequest) {
                        String uriString = request.uri.toString();
                        LoadRequest copy = new LoadRequest(uriString == null ? Uri.EMPTY : Uri.parse(uriString));
                        // The copy holds the same extras Bundle instance as the original, so later
                        // changes to the extras through one request show in the others.
                        copy.extras = request.extras;
                        copy.origin = request.origin;
                        copy.mode = request.mode;
                        copy.flags = request.flags;
                        copy.tag = request.tag;
                        StringBuilder builder = new StringBuilder().append(request.requestId);
                        // The copy's id is derived from the original requestId and the match index
                        // b.
                        copy.requestId = TextBuilder.build(new byte[]{-113}, 202, builder, b);
                        copy.targetSize = cd.kind;
                        request = copy;
                    }
                    Logger2.defaultLogger.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 158), request.requestId, cd.label(), cd.kind, cd.loadMode);
                    targetRequestInfo.put(request, cd);
                    b++;
                } else {
                    Logger2.defaultLogger.error(Base64DecryptKt.decryptBase64(new byte[]{}, 115), cd.label(), this.itemHolder.loadRequest.uri);
                }
            }

            // endregion
        }

        // No target was accepted: a FragmentResult over just the original request is marked 404
        // and the session is notified before returning, so nothing is dispatched.
        if (targetRequestInfo.isEmpty()) {
            Logger2.defaultLogger.warn(Base64DecryptKt.decryptBase64(new byte[]{}, 58));
            FragmentResult mapping = new FragmentResult(this.itemHolder.loadRequest, Collections.singleton(this.itemHolder.loadRequest), 0, this.itemHolder.handler);
            mapping.status = 404;
            SessionManager.handleSessionChange(this.itemHolder.loadRequest, Base64DecryptKt.decryptBase64(new byte[]{}, 136));
            return;
        }

        // One FragmentResult is shared by every target; its expected count equals the number of
        // accepted requests.
        final FragmentResult compositeResult = new FragmentResult(this.itemHolder.loadRequest, targetRequestInfo.keySet(), targetRequestInfo.size(), this.itemHolder.handler);

        if (targetRequestInfo.size() > 1) {
            Logger2.defaultLogger.warn(StringDecoder.decodeString(new byte[]{}, 26), targetRequestInfo.size());
        }

        final boolean[] done = new boolean[]{false};
        for (final Map.Entry<LoadRequest, RequestInfo> entry : targetRequestInfo.entrySet()) {
            if (done[0]) {
                SessionManager.handleSessionChange(entry.getKey(), Base64DecryptKt.decryptBase64(new byte[]{}, 53));
                continue;
            }

            // Starts the matched route once the dispatcher calls back
            LoadTask.TaskCallback task = new LoadTask.TaskCallback() {
                @Override
                public void onTaskResult() {
                    Objects.requireNonNull(entry.getKey());
                    RouteStarter.start(entry.getKey(), entry.getValue(), compositeResult, DeepLinkDispatcher.this.itemHolder.handler);
                    Objects.requireNonNull(entry.getKey());
                }
            };
            Logger2.defaultLogger.debug(StringDecoder.decodeString(new byte[]{}, 169), entry.getKey().requestId);
            Map objectObjectMap = TaskFactory.registry;
            // ArraySet drops duplicate classes, so each task type is queued once per target.
            final Set<Class> classSet = new ArraySet<>();
            if (entry.getValue().classes != null) {
                classSet.addAll(Arrays.asList(entry.getValue().classes));
            }
            if (entry.getValue().names != null) {
                for (String name : entry.getValue().names) {
                    // The registry is initialized before each name lookup; a name with no
                    // registered entry adds null to the set.
                    RequestRegistry.initialize();
                    final RequestInfo info2 = RequestRegistry.byName.get(name);
                    classSet.add(info2 != null ? info2.type : null);
                }
            }
            // Tasks are ordered by TaskFactory.PriorityComparator; the initial capacity of 5 does
            // not cap the queue, which grows as needed.
            final PriorityQueue queue = new PriorityQueue<>(5, new TaskFactory.PriorityComparator(null));
            for (Class cls : classSet) {
                queue.add(TaskFactory.find(cls));
            }
            // The ordered tasks go to RequestDispatcher together with task, the callback that
            // starts this entry's route.
            RequestDispatcher.dispatch(queue, entry.getKey(), task);
        }
    }

    /**
     * Keeps the holder whose loadRequest and handler are read when onTaskResult runs.
     */
    public DeepLinkDispatcher(RequestHolder param) {
        this.itemHolder = param;
    }
}
