/*
 * Shared helpers for the report package: a single background worker that runs rule matching, list
 * and stream helpers, request building for uploads, and the rounded reciprocal used in event JSON.
 */
package com.kwad.sdk.report;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.m.codec.NativeStringDecoder;

import java.io.Closeable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import guard.net.http.client.request.log.Logger2;
import app.crypto.strings.StringDecoder;
import app.crypto.text.TextBuilder;

public final class RuleUtils {

   private static final AtomicInteger threadCounter = new AtomicInteger(1);
   /**
    * One core thread, one maximum thread and an unbounded queue, so tasks run one at a time in
    * submission order and none is rejected for lack of capacity.
    */
   private static final ExecutorService executor = new ThreadPoolExecutor(
           1,
           1,
           0, TimeUnit.MILLISECONDS,
           new LinkedBlockingQueue<Runnable>(),
           new ThreadFactory() {
              @Override
              public Thread newThread(Runnable r) {
                 ThreadGroup group = Thread.currentThread().getThreadGroup();
                 String name = NativeStringDecoder.decodeString(new byte[]{}, 10)
                         + getThreadCounter().getAndIncrement();
                 // Threads take the calling thread's group and a numbered name, and are forced to
                 // be non-daemon even when created from a daemon thread.
                 Thread t = new Thread(group, r, name, 0);
                 if (t.isDaemon()) {
                    t.setDaemon(false);
                 }
                 return t;
              }
           }
   );

   private static final Handler mainHandler = new Handler(Looper.getMainLooper());

   public static boolean isEmpty(@Nullable List<?> values) {
      // Null and empty lists are treated alike, which is how an absent rule list comes to mean no
      // restriction.
      return values == null || values.isEmpty();
   }

   public static void execute(Task task) {
      executor.execute(task);
   }

   public static void logError() {

   }

   public static void logDebug() {

   }

   public static void closeQuietly(Closeable closeable) {
      try {
         if (closeable != null) {
            closeable.close();
         }
      } catch (Throwable e) {
      }
   }

   private static String buildUrl(String action) {
      return StringDecoder.decodeString(new byte[]{}, 236) +
              action;
   }

   public static AtomicInteger getThreadCounter() {
      return threadCounter;
   }

   public static void postData(String action, String json) {
      String url = buildUrl(action);
      // The query is the JSON text followed by a separator and getSuffix, which is empty, so only
      // the separator is added.
      Logger2.Companion(url, buildQuery(json));
   }

   private static String buildQuery(String json) {
      return TextBuilder.newBuilder(json)
              .append(NativeStringDecoder.decodeString(new byte[]{}, 74))
              .append(getSuffix())
              .toString();
   }

   private static String getSuffix() {
      return "";
   }

   public static double reciprocal(double value) {
      // Computes 1 / value to zero decimal places with half-up rounding: 0.3 gives 3.33 and then
      // 3, 0.4 gives 2.5 and then 3, and 0.01 gives 100; a value of 0 throws ArithmeticException.
      BigDecimal decimal = new BigDecimal(Double.toString(1));
      return decimal.divide(
              new BigDecimal(Double.toString(value)),
              0,
              RoundingMode.HALF_UP
      ).doubleValue();
   }

   public static void disconnect2(URLConnection conn) {
      // Only HTTP connections are disconnected; other types are left alone, and any throwable is
      // swallowed.
      try {
         // 释放链接资源
         if (conn instanceof HttpURLConnection) {
            ((HttpURLConnection) conn).disconnect();
         }
      } catch (Throwable t) {

      }
   }
}
