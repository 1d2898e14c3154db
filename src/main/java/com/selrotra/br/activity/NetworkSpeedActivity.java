/*
 * Measures connection speed on a pool thread. measure downloads DOWNLOAD_BYTES from the test
 * address, posting the rate to the gauge about every half second, then uploads UPLOAD_BYTES of
 * zeros, sets the needle angle from the average of the two rates, and hands both rates to
 * callback. Rates are bits per second, computed from byte counts and System.nanoTime. The static
 * speed and angle fields are shared by every instance and reset in onCreate. An IOException shows
 * a failure text, and the loader is swapped for the result layout in either case.
 */
package com.selrotra.br.activity;

import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.handlers.NetworkSpeedClickListener;
import app.handlers.NetworkSpeedUpdater;
import app.service.SpeedReport;
import app.ui.ListCallback;
import base.BaseActivity;
import utils.AppUtils;

import com.selrotra.br.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * Network speed test: Start (NetworkSpeedClickListener, then DelayedAction 9) downloads from and
 * uploads to the speed-test address; the gauge shows the download rate while it runs and when it
 * ends, and the callback shows the total.
 */
public class NetworkSpeedActivity extends BaseActivity {

    public static final String SPEED_TEST_URL = "https://domain.com/speedtest";
    /**
     * 8,000,000 bytes, requested through the bytes= query parameter.
     */
    public static final int DOWNLOAD_BYTES = 8000000;
    /**
     * 2,000,000 bytes, sent as a fixed-length body.
     */
    public static final int UPLOAD_BYTES = 2000000;

    public static String currentSpeed = "";
    public static String previousSpeed = "";
    /** Needle angles in degrees: -90 is 0 Mbit/s, 90 is 100 Mbit/s or more. */
    public static int lastAngle = -90;
    /**
     * moveNeedle copies currentAngle into lastAngle before changing it, so the two fields hold the
     * previous angle and the new one.
     */
    public static int currentAngle = -90;

    public ImageView needle;
    public TextView downloadSpeedText;
    public TextView totalSpeedText;
    public ListCallback callback;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_network_speed;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        AppUtils.applyLocale(this);
        AppUtils.applyFontScale(this);
        AppUtils.applyWindowFlags(this);

        findViewById(R.id.main_bg_color).setBackgroundResource(AppUtils.getBackgroundRes(this));
        findViewById(R.id.button_back).setOnClickListener(new NetworkSpeedClickListener(this, 0));
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.button_back).setVisibility(View.GONE);
        }
        findViewById(R.id.button_start).setOnClickListener(new NetworkSpeedClickListener(this, 1));

        needle = findViewById(R.id.iv_speed_needle);
        downloadSpeedText = findViewById(R.id.tv_download_speed);
        totalSpeedText = findViewById(R.id.tv_total_speed);
        // Static fields outlive the activity, so they are reset here; otherwise a new screen would
        // start with the needle where the last test left it.
        lastAngle = -90;
        currentAngle = -90;
        needle.setRotation(currentAngle);
        callback = new ListCallback(3, this);
    }

    /** Runs the test on a worker thread (DelayedAction 9). */
    public final void startTest() {
        // measure does network I/O, which Android forbids on the main thread, so it runs on the
        // shared AsyncTask pool.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(this::measure);
    }

    public final void measure() {
        // A system property can replace the address; without it, SPEED_TEST_URL is used.
        String url = System.getProperty("selrotra.speedtest.url", SPEED_TEST_URL);
        try {
            // The query asks for DOWNLOAD_BYTES, giving url + "?bytes=8000000".
            double download = download(url + "?bytes=" + DOWNLOAD_BYTES);
            // The final download rate is posted to the gauge before the upload begins.
            runOnUiThread(new NetworkSpeedUpdater(callback, download, 1));
            double upload = upload(url);
            // Example: 40 and 20 Mbit/s average 30 Mbit/s, which gives an angle of 30 * 1.8 - 90 =
            // -36.
            moveNeedle((download + upload) / 2.0);
            // Called on the worker thread, not through runOnUiThread.
            callback.onSpeedMeasured(new SpeedReport(download, upload));
        } catch (IOException e) {
            e.printStackTrace();
            runOnUiThread(() -> totalSpeedText.setText(R.string.speed_test_failed));
        }
        // Runs after success or an IOException, so the loader never stays on screen in either
        // case.
        runOnUiThread(() -> {
            findViewById(R.id.loaderLayout).setVisibility(View.GONE);
            findViewById(R.id.downloadSpeedLayout).setVisibility(View.VISIBLE);
        });
    }

    /** Bits per second of a download; a reading goes to the gauge every 500 ms. */
    public final double download(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        long start = System.nanoTime();
        long shown = start;
        long bytes = 0;
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[16384];
            // read returns -1 at the end of the stream; each chunk holds at most 16384 bytes.
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes += n;
                long now = System.nanoTime();
                // 500000000 ns is 500 ms. Chunks that arrive sooner only add to the count, so a
                // download that finishes in under 500 ms posts no interim reading.
                if (now - shown >= 500000000L) {
                    shown = now;
                    // Example: 5,000,000 bytes after 2 s give 5e6 * 8 / 2 = 20,000,000 bit/s.
                    double speed = rate(bytes, now - start);
                    moveNeedle(speed);
                    runOnUiThread(new NetworkSpeedUpdater(callback, speed, 1));
                }
            }
        } finally {
            connection.disconnect();
        }
        // The end time is taken after the last read, so the rate covers the whole transfer.
        return rate(bytes, System.nanoTime() - start);
    }

    /** Bits per second of an upload. */
    public final double upload(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // setDoOutput(true) turns the default GET into a POST with a body.
        connection.setDoOutput(true);
        // Fixed-length streaming sends the body without buffering it and tells the server its size
        // in advance.
        connection.setFixedLengthStreamingMode(UPLOAD_BYTES);
        long start = System.nanoTime();
        try {
            try (OutputStream out = connection.getOutputStream()) {
                // A zero-filled array; only its size matters.
                out.write(new byte[UPLOAD_BYTES]);
            }
            // Reading the response waits for the server's answer, so the timing covers the whole
            // upload; an HTTP error status throws IOException here.
            connection.getInputStream().close();
        } finally {
            connection.disconnect();
        }
        // Example: 2,000,000 bytes in 4 s give 4,000,000 bit/s.
        return rate(UPLOAD_BYTES, System.nanoTime() - start);
    }

    private static double rate(long bytes, long nanos) {
        // Math.max keeps the divisor at least 1 ns, so a zero interval gives no infinite or NaN
        // rate.
        return bytes * 8.0 * 1E09 / Math.max(nanos, 1L);
    }

    private static void moveNeedle(double bitsPerSecond) {
        lastAngle = currentAngle;
        // Rates are capped at 100 Mbit/s and mapped at 1.8 degrees per Mbit/s: 0 gives -90, 50
        // gives 0, 100 or more gives 90. The int cast truncates toward zero, so 12.5 Mbit/s gives
        // -67.5, stored as -67.
        currentAngle = (int) (Math.min(bitsPerSecond / 1E06, 100.0) * 1.8 - 90.0);
    }

    /** A rate in bits per second as text, e.g. 30000000 gives "30.00 Mbps". */
    public static String formatSpeed(double bitsPerSecond) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale.
        return String.format(Locale.US, "%.2f Mbps", bitsPerSecond / 1E06);
    }
}
