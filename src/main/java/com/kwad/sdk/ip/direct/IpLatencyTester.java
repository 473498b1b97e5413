/*
 * Measures TCP connect latency to one IP by opening several non-blocking connections to the static
 * port and timing how long each takes to finish. probeLatency starts a ProbeSelectorThread, hands
 * it one ProbeTask per probe through startConnect, and sleeps for the timeout plus a fifth. It
 * then shuts the thread down and joins it before reading any task. The thread registers pending
 * channels for OP_CONNECT and stamps endTime when finishConnect succeeds, while a main-looper
 * Handler closes each channel after its timeout. Results are folded into an IpProbeResult as an
 * all-succeeded flag and an average latency.
 */
package com.kwad.sdk.ip.direct;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.utils.HandlerUtils;
import com.m.codec.NativeStringDecoder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.LinkedList;

import app.crypto.builder.BuilderDecoder;
import app.crypto.strings.Base64DecryptKt;

public final class IpLatencyTester {

    /**
     * Read when each ProbeTask resolves its address, so a change only affects tasks created
     * afterwards.
     */
    public static int port = 80;
    public static int defaultPort = 80;

    //探测线程
    public static final class ProbeSelectorThread extends Thread {
        public Selector selector;
        /**
         * Volatile so that run sees a flag set from another thread once wakeup makes select
         * return.
         */
        public volatile boolean shutdownRequested;
        /**
         * Holds tasks whose connect did not complete at once. It is shared by the thread calling
         * startConnect and the selector thread, so every access locks on the list itself.
         */
        public LinkedList pendingTasks;

        public ProbeSelectorThread() throws IOException {
            this.pendingTasks = new LinkedList();
            this.shutdownRequested = false;
            this.selector = Selector.open();
            this.setName(NativeStringDecoder.decode(new byte[]{}, 117));
        }

        /**
         * Runs on the selector thread because register blocks while another thread sits in select
         * on the same selector. A task whose registration fails has its channel closed and keeps
         * the error, so it never gets an endTime.
         */
        private void registerPendingTasks() throws IOException {
            synchronized (this.pendingTasks) {
                while (this.pendingTasks.size() > 0) {
                    ProbeTask task = (ProbeTask) this.pendingTasks.removeFirst();
                    try {
                        //监听连接事件
                        task.channel.register(this.selector, SelectionKey.OP_CONNECT, task);
                    } catch (Throwable registerError) {
                        task.channel.close();
                        task.error = registerError;
                    }
                }
            }
        }

        /**
         * Each key must be removed from the selected set, or the selector would report it again
         * after the next select. If finishConnect returns false, the key stays registered for
         * another round; an exception closes the channel and records the error on the task.
         */
        private void handleSelectedKeys() {
            Iterator<SelectionKey> keyIterator = this.selector.selectedKeys().iterator();

            while (keyIterator.hasNext()) {
                //获取已经连接成功的key
                SelectionKey key = keyIterator.next();
                //删除已经连接成功的key
                keyIterator.remove();
                //关联通道前的自定义对象
                ProbeTask probeTask = (ProbeTask) key.attachment();
                SocketChannel socketChannel = (SocketChannel) key.channel();

                try {
                    if (socketChannel.finishConnect()) {
                        key.cancel();
                        //标记结束时间
                        probeTask.endTime = SystemClock.elapsedRealtime();
                        socketChannel.close();
                    }
                } catch (Throwable connectError) {
                    HandlerUtils.closeQuietly(socketChannel);
                    //存储异常
                    probeTask.error = connectError;
                }
            }
        }

        //开始连接
        public final void startConnect(final ProbeTask probeTask) {
            // Called from the probing thread, not the selector thread. A non-blocking connect may
            // complete at once, in which case start and end are equal and latency is 0. Otherwise
            // the task is queued and the selector woken so that run registers it.
            SocketChannel socketChannel = null;

            final SocketChannel ch;
            try {
                socketChannel = ch = SocketChannel.open();
                ch.configureBlocking(false);
                // The start stamp below is taken after this call returns, so time spent inside
                // connect is not counted.
                boolean isConnected = ch.connect(probeTask.address);
                //存储Channel
                probeTask.channel = ch;
                //标记开始时间
                probeTask.startTime = SystemClock.elapsedRealtime();
                if (isConnected) {
                    probeTask.endTime = probeTask.startTime;
                    HandlerUtils.closeQuietly(socketChannel);
                } else {
                    synchronized (this.pendingTasks) {
                        this.pendingTasks.add(probeTask);
                    }
                    //先唤醒 Selector，让 Selector 起来准备，
                    // 执行 registerPendingTasks()
                    if (this.selector != null) {
                        try {
                            this.selector.wakeup();
                        } catch (Throwable ignored) {
                        }
                    }
                }

                // The delayed close is posted whether or not the connect finished. Closing an
                // already closed channel has no effect. Closing a pending one cancels its key, so
                // a host slower than the timeout leaves endTime at 0.
                try {
                    //超时关闭
                    getMainHandler().postDelayed(new Runnable() {

                        public final void run() {
                            HandlerUtils.closeQuietly(ch);
                        }
                    }, probeTask.timeoutMs);
                } catch (Throwable ignored) {
                }
            } catch (Throwable connectError) {
                // On any failure the error is kept on the task, so recordResult reports it and
                // marks the probe failed; a delayed close is still posted for the channel.
                final SocketChannel failedChannel = socketChannel;
                try {
                    HandlerUtils.closeQuietly(socketChannel);
                    probeTask.error = connectError;
                } finally {
                    try {
                        getMainHandler().postDelayed(new Runnable() {

                            public final void run() {
                                HandlerUtils.closeQuietly(failedChannel);
                            }
                        }, probeTask.timeoutMs);
                    } catch (Throwable ignored) {
                    }
                }
            }
        }

        //循环监听通道事件
        public final void run() {
            // select blocks until a connect is ready or wakeup is called, which is why both
            // startConnect and shutdown wake it. Keys are handled before new tasks are registered,
            // and the shutdown flag is checked last. Loop errors are printed and the loop
            // continues.
            do {
                try {
                    int readyCount = this.selector.select();
                    if (readyCount > 0) {
                        this.handleSelectedKeys();
                    }
                    //有需要连接的任务，将任务注册到 Selector 上面
                    this.registerPendingTasks();
                    //标识位会随着下一次 select() 而退出检测
                    if (this.shutdownRequested) {
                        if (this.selector != null) {
                            try {
                                this.selector.close();
                            } catch (IOException ignored) {
                            }
                        }
                        return;
                    }
                } catch (Throwable loopError) {
                    loopError.printStackTrace();
                }
            } while (true);
        }

        //关闭 Selector 监视器
        public final void shutdown() {
            // The flag must be set before wakeup. If wakeup came first, run could return from
            // select, find the flag still false, and block in select again.
            this.shutdownRequested = true;
            if (this.selector != null) {
                try {
                    this.selector.wakeup();
                } catch (Throwable ignored) {
                }
            }

        }
    }

    //探测任务
    public static final class ProbeTask {

        /**
         * Null when the host could not be resolved; the task then carries the resolve error.
         */
        public InetSocketAddress address;
        public long timeoutMs;
        public long startTime;
        /**
         * 0 means no connect finished in time; recordResult uses this alone to decide success.
         */
        public long endTime = 0L;
        public boolean finished = false;
        public Throwable error;
        private boolean success;
        /**
         * Stays 0 for failed probes, which still count toward the average in probeLatency.
         */
        private float latency;
        public SocketChannel channel;

        /**
         * InetAddress.getByName may block for a DNS lookup when given a hostname; an IP literal is
         * parsed without a lookup.
         */
        public ProbeTask(String host) {
            try {
                this.address = new InetSocketAddress(InetAddress.getByName(host), port);
            } catch (Throwable resolveError) {
                this.error = resolveError;
            }
        }

        public static boolean isSuccess(ProbeTask task) {
            return task.success;
        }

        public static float getLatency(ProbeTask task) {
            return task.latency;
        }

        /**
         * Must run after the selector thread has been joined, so that endTime and error written
         * there are visible. Success means only that endTime was set: start 1000 and end 1042 give
         * latency 42. On failure it logs the error text, or a fixed message when there is none,
         * and leaves latency at 0.
         */
        public final void recordResult() {
            String result;
            if (this.endTime != 0L) {
                long elapsed = this.endTime - this.startTime;
                StringBuilder resultBuilder = new StringBuilder().append(Long.toString(elapsed));
                result = BuilderDecoder.appendDecoded(new byte[]{}, 8, resultBuilder);
                this.latency = (float) elapsed;
                this.success = true;
            } else {
                if (this.error != null) {
                    result = this.error.toString();
                } else {
                    result = Base64DecryptKt.decryptBase64(new byte[]{}, 152);
                }

                this.success = false;
            }

            StringBuilder debugLogSb = new StringBuilder();
            debugLogSb.append(this.address);
            debugLogSb.append(NativeStringDecoder.decode(new byte[]{}, 35));
            debugLogSb.append(result);
            Log2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 17), debugLogSb.toString());
            this.finished = true;
        }
    }

    /**
     * Bound to the main looper, so the timeout closes posted here run on the main thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Blocks the caller for about timeoutMs times 1.2; if called on the main thread, the posted
     * closes cannot run until it returns. With timeoutMs 500, extraMs is 100, each task times out
     * after 600 ms, and the caller sleeps 600 ms. Early returns give the IpProbeResult defaults of
     * latency -1 and not successful.
     */
    public static IpProbeResult probeLatency(String ip, long timeoutMs) {
        long extraMs = timeoutMs / 5L;
        StringBuilder startLog = new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 170));
        startLog.append(ip);
        Log2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 181), startLog.toString());
        IpProbeResult probeResult = new IpProbeResult(ip);
        ProbeSelectorThread probeSelectorThread = null;

        try {
            probeSelectorThread = new ProbeSelectorThread();
        } catch (Throwable createError) {
            createError.printStackTrace();
        }

        if (probeSelectorThread == null) {
            return probeResult;
        } else {
            try {
                probeSelectorThread.start();
            } catch (Throwable startError) {
                startError.printStackTrace();
                return probeResult;
            }
            LinkedList probeTasks = new LinkedList();

            // Probes start back to back and run in parallel; the count comes from the result, 3 by
            // default.
            for (int probeCount = 0; probeCount < probeResult.getProbeCount(); ++probeCount) {
                ProbeTask task = new ProbeTask(ip);
                task.timeoutMs = timeoutMs + extraMs;
                probeTasks.add(task);

                try {
                    probeSelectorThread.startConnect(task);
                } catch (Throwable connectError) {
                    connectError.printStackTrace();
                }
            }

            try {
                Thread.sleep(timeoutMs + extraMs);
            } catch (Throwable sleepError) {
                sleepError.printStackTrace();
                return probeResult;
            }

            // join waits for run to close the selector and return, which also makes each task's
            // endTime and error visible to this thread.
            try {
                probeSelectorThread.shutdown();
                probeSelectorThread.join();
            } catch (Throwable shutdownError) {
                shutdownError.printStackTrace();
                return probeResult;
            }

            // allSuccess is ANDed per task, so one failure makes the whole result unsuccessful.
            // Failed tasks add 0 to the total: 40 ms, 50 ms and one failure give a total of 90 and
            // an average of 30.
            float totalLatency = 0.0F;
            boolean allSuccess = true;

            ProbeTask task;
            for (Iterator iterator = probeTasks.iterator(); iterator.hasNext(); totalLatency += ProbeTask.getLatency(task)) {
                task = (ProbeTask) iterator.next();
                task.recordResult();
                allSuccess &= ProbeTask.isSuccess(task);
                probeResult.setSuccess(allSuccess);
            }

            StringBuilder log = new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 214));
            log.append(totalLatency);
            log.append(Base64DecryptKt.decryptBase64(new byte[]{}, 190));
            log.append(probeTasks.size());
            Log2.debug(NativeStringDecoder.decode(new byte[]{}, 177), log.toString());
            //设置平均延时
            probeResult.setLatency(totalLatency / (float) probeTasks.size());
            return probeResult;
        }
    }
}
