package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import app.ads2.EventQueue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The crash report manager: keeps the log and the non-fatal reports as files in its directory (under
 * the app's files dir), and owns the queue (eventQueue) that all writes go through.
 */
public final class ReportManager {
    static final String LOG_FILE = "log.txt";
    static final String REPORT_PREFIX = "nonfatal-";

    public final File directory;
    public final EventQueue eventQueue;
    private final AtomicInteger sequence = new AtomicInteger();

    public ReportManager(File directory, EventQueue eventQueue) {
        this.directory = directory;
        this.eventQueue = eventQueue;
    }

    /** Appends one line, "time message", to the log file. */
    public final void writeLog(long timestamp, String message) {
        try (Writer writer = open(new File(directory, LOG_FILE), true)) {
            writer.write(timestamp + " " + message + "\n");
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Could not write to the log file.", e);
        }
    }

    public final List<String> readLog() throws IOException {
        File file = new File(directory, LOG_FILE);
        return file.exists() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : new ArrayList<>();
    }

    /** Writes a report of the exception: its time, the thread it was caught on and its stack trace. */
    public final File writeNonFatal(long timestamp, Throwable throwable, Thread thread) throws IOException {
        String name = REPORT_PREFIX + String.format(Locale.US, "%013d-%04d", timestamp, sequence.getAndIncrement()) + ".txt";
        File file = new File(directory, name);
        try (PrintWriter writer = new PrintWriter(open(file, false))) {
            writer.println("time: " + timestamp);
            writer.println("thread: " + thread.getName());
            throwable.printStackTrace(writer);
        }
        return file;
    }

    /** The stored non-fatal reports, oldest first. */
    public final File[] listReports() {
        File[] files = directory.listFiles((dir, name) -> name.startsWith(REPORT_PREFIX));
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    /** Deletes the oldest reports beyond max; answers how many were deleted. */
    public final int trimReports(int max) {
        File[] files = listReports();
        int deleted = 0;
        for (int i = 0; i < files.length - max; i++) {
            if (files[i].delete()) {
                deleted++;
            }
        }
        return deleted;
    }

    private Writer open(File file, boolean append) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Could not create " + directory);
        }
        return new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8);
    }
}
