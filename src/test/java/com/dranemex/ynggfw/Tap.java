package com.dranemex.ynggfw;

import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * A user's tap: the click, then the main looper runs what it posted. ButterKnife's @OnClick ignores
 * every tap until a message posted by the previous one has run; Robolectric drops that message when
 * a test ends, so a click left un-idled would silence the next test's taps. Each tap therefore
 * starts as after a pause.
 */
public final class Tap {
    private Tap() {
    }

    public static void tap(View view) {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
