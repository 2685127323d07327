/*
 * Runs the app end to end under Robolectric against a separate local server process and records
 * the first screen. It picks a free port, launches the server script with the current JDK, and
 * waits for its "listening" line. Then it builds MainActivity, waits for the project count to
 * change, prints the visible texts, lays out at 360x640, waits for the banner image and writes a
 * PNG. The server process is destroyed in finally, even when a step fails.
 */
package com.dranemex.ynggfw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranemex.ynggfw.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the server stand-in of stubs/server on 127.0.0.1, points the
 * app at it with ynggfw.server, launches MainActivity (with MyApplication), prints the texts of the
 * first screen, saves target/start.png and stops the server. Run by name; not picked up as a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        int port;
        // Binding port 0 lets the OS choose a free port, and the socket is closed at once so the
        // server process can bind that number.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process server = new ProcessBuilder(java, "stubs/server/PlatformServer.java", String.valueOf(port))
                .redirectErrorStream(true).start();
        try {
            final BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
            String line;
            // Reads until the server prints a line containing "listening", so the app sends no
            // request before the server accepts connections. If the process ends first, readLine
            // returns null and the run goes on.
            while ((line = out.readLine()) != null) {
                System.out.println("[server] " + line);
                if (line.contains("listening")) {
                    break;
                }
            }
            // Keeps reading the server's output after startup so the process cannot stall on a
            // full pipe. As a daemon thread, it does not keep the JVM alive.
            Thread pump = new Thread(() -> {
                try {
                    String l;
                    while ((l = out.readLine()) != null) {
                        System.out.println("[server] " + l);
                    }
                } catch (Exception ignored) {
                }
            });
            pump.setDaemon(true);
            pump.start();
            // HttpUtil reads this property on every request, so setting it before building the
            // activity sends all of the app's calls to the local server.
            System.setProperty("ynggfw.server", "http://127.0.0.1:" + port);

            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            TextView count = activity.findViewById(R.id.fragment_home_tv_projectAddCount);
            CharSequence before = count.getText();
            long end = System.currentTimeMillis() + 10000;
            // Runs the main looper until the count text differs from its first value or 10 seconds
            // pass. Responses are delivered on the main thread, so they would never land without
            // idling. On timeout, the run continues with the old text.
            while (before.equals(count.getText()) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }

            View root = activity.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            System.out.println("Main screen shows:" + texts);

            // Uses the 360x640 size from the config qualifiers, where one dp is one pixel at mdpi.
            root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 360, 640);
            // Glide sizes its image views on the pre-draw pass, then loads the banner image
            root.getViewTreeObserver().dispatchOnPreDraw();
            ImageView image = (ImageView) ((ViewGroup) activity.findViewById(R.id.fragment_home_banner)).getChildAt(0);
            end = System.currentTimeMillis() + 10000;
            while (image.getDrawable() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File shot = new File("target/start.png");
            try (OutputStream png = new FileOutputStream(shot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            System.out.println("Screenshot: " + shot.getAbsolutePath());
        } finally {
            server.destroy();
        }
    }

    /**
     * Depth-first walk that appends each visible TextView's non-empty text after a space. A view
     * that is not VISIBLE is skipped along with all its children.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
