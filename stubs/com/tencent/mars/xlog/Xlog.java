// Stand-in for Tencent Mars xlog's Xlog (com.tencent.mars:mars-xlog, not served; its native library
// can't be had): the log appender, in plain Java. Lines go in plain text, buffered, to one file a day,
// <nameprefix>_<yyyyMMdd>.xlog in the log dir; files of that prefix older than the max alive time go
// when the appender opens. The cache dir and compression settings are taken and not used.
package com.tencent.mars.xlog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog {

    public static class XLogConfig {
        public int level;
        public int mode;
        public String logdir;
        public String nameprefix;
        public int compressmode;
        public int compresslevel;
        public String cachedir;
        public int cachedays;
    }

    private long maxAliveSeconds;
    private int level;
    private File dir;
    private String prefix;
    private String day;
    private BufferedWriter writer;

    public void setMaxAliveTime(long logInstancePtr, long aliveSeconds) {
        maxAliveSeconds = aliveSeconds;
    }

    synchronized void appenderOpen(int level, String logDir, String nameprefix) {
        appenderClose();
        this.level = level;
        this.dir = new File(logDir);
        this.prefix = nameprefix;
        dir.mkdirs();
        File[] files = dir.listFiles();
        if (maxAliveSeconds <= 0 || files == null) return;
        long oldest = System.currentTimeMillis() - maxAliveSeconds * 1000L;
        for (File f : files) {
            if (f.getName().startsWith(prefix + "_") && f.lastModified() < oldest) f.delete();
        }
    }

    synchronized void write(int level, String tag, String msg) {
        if (dir == null || level < this.level) return;
        Date now = new Date();
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        try {
            if (writer == null || !today.equals(day)) {
                appenderClose();
                day = today;
                writer = new BufferedWriter(new FileWriter(new File(dir, prefix + "_" + today + ".xlog"), true));
            }
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now);
            writer.write("[" + "VDIWEF".charAt(Math.min(level, 5)) + "][" + time + "][" + tag + "] " + msg + "\n");
        } catch (IOException e) {
            writer = null;
        }
    }

    synchronized void appenderFlush() {
        try {
            if (writer != null) writer.flush();
        } catch (IOException ignored) {
        }
    }

    synchronized void appenderClose() {
        appenderFlush();
        try {
            if (writer != null) writer.close();
        } catch (IOException ignored) {
        }
        writer = null;
    }
}
