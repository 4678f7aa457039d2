/*
 * Runs a bundled ffmpeg executable to process video. loadBinary must succeed first: it copies the
 * asset into internal storage once and marks it executable. execCommand then starts the process on
 * a new thread, reads its combined output line by line, and turns the first Duration and each
 * later time= value into a 0–100 progress figure. All execCommand callbacks are posted to the main
 * thread.
 */
package com.example.microcampus.ui.activity.newmusic.videocompress;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 视频压缩：运行随应用发布的 ffmpeg 可执行文件（assets/ffmpeg），命令行参数由调用方给出。
 * 进度由 ffmpeg 输出中的 Duration 与 time= 算出，回调都在主线程。
 */
public class Compressor {

    private static final String BINARY_NAME = "ffmpeg";
    /**
     * Captures hours, minutes and seconds with optional decimals. For example, "Duration:
     * 00:01:40.00" gives 0, 1 and 40.00, which is 100 seconds.
     */
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.?\\d*)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.?\\d*)");

    private final Activity activity;
    /**
     * Bound to the main looper, so callbacks posted from the worker thread run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stays null until loadBinary succeeds. execCommand refuses to run while it is null.
     */
    private File binary;

    public Compressor(Activity activity) {
        this.activity = activity;
    }

    /**
     * 把 ffmpeg 从 assets 复制到应用目录并设为可执行
     */
    public void loadBinary(InitListener listener) {
        // Calls the listener on the calling thread, synchronously and exactly once.
        File file = new File(activity.getFilesDir(), BINARY_NAME);
        // An existing file is reused as it is, and copying happens only when it is absent.
        if (!file.exists()) {
            InputStream in = null;
            OutputStream out = null;
            try {
                in = activity.getAssets().open(BINARY_NAME);
                out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } catch (IOException e) {
                // Deleting the partly written file makes the next loadBinary attempt the copy
                // again instead of reusing a truncated file.
                file.delete();
                // valueOf turns a null exception message into the text "null" instead of passing
                // null.
                listener.onLoadFail(String.valueOf(e.getMessage()));
                return;
            } finally {
                close(in);
                close(out);
            }
        }
        // setExecutable is tried only when the file is not already executable. If that fails,
        // binary stays null.
        if (!file.canExecute() && !file.setExecutable(true)) {
            listener.onLoadFail("cannot make " + BINARY_NAME + " executable");
            return;
        }
        binary = file;
        listener.onLoadSuccess();
    }

    /**
     * 在后台运行一条 ffmpeg 命令（参数以空格分隔）
     *
     * @param inputPath 被压缩的视频
     * @param cmd       ffmpeg 的参数
     */
    public void execCommand(final String inputPath, final String cmd, final CompressListener listener) {
        // Fails immediately on the calling thread, not through the handler.
        if (binary == null) {
            listener.onExecFail(BINARY_NAME + " not loaded, " + inputPath + " not compressed");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> command = new ArrayList<>();
                command.add(binary.getAbsolutePath());
                // Arguments are split on runs of whitespace, so a path containing spaces becomes
                // several arguments.
                command.addAll(Arrays.asList(cmd.trim().split("\\s+")));
                // Holds the last output line, which becomes the success or failure message. It is
                // empty if ffmpeg printed nothing.
                String lastLine = "";
                try {
                    // Stderr is merged into stdout so that the Duration and time= lines are read
                    // from the same stream, which also keeps the process from blocking on an
                    // unread pipe.
                    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    double duration = 0;
                    String line;
                    while ((line = reader.readLine()) != null) {
                        lastLine = line;
                        Matcher d = DURATION.matcher(line);
                        // Only the first Duration match counts, because duration stays nonzero
                        // after it is set.
                        if (duration == 0 && d.find()) {
                            duration = seconds(d);
                        }
                        Matcher t = TIME.matcher(line);
                        // Progress is reported only once a positive duration is known, which also
                        // avoids dividing by zero.
                        if (duration > 0 && t.find()) {
                            // For example, time=00:00:25.00 against a duration of 100 seconds
                            // gives 25. Values past the duration are capped at 100.
                            final int progress = (int) Math.min(100, seconds(t) * 100 / duration);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onExecProgress(progress);
                                }
                            });
                        }
                    }
                    // Called after the output stream ends, so the exit code is known. An exit code
                    // of 0 counts as success and anything else as failure.
                    final int exit = process.waitFor();
                    final String message = lastLine;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (exit == 0) {
                                listener.onExecSuccess(message);
                            } else {
                                listener.onExecFail(message);
                            }
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onExecFail(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }

    private static double seconds(Matcher m) {
        // For example, "01:02:03.5" gives 3600 + 120 + 3.5 = 3723.5 seconds.
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }

    /**
     * Close errors are ignored so that cleanup never hides the result of the copy.
     */
    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
