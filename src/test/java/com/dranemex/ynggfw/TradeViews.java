package com.dranemex.ynggfw;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Taps, pickers and rows of the trading lists (交易公开, ListAllActivity, SearchActivity), as a user sees them. */
public final class TradeViews {
    public static final String LIST = "transactionInformation/policyLawList";
    private static String server;

    private TradeViews() {
    }

    /** A policyLawList answer: the server's total, and one row per title (guid "g" + title). */
    public static String page(int total, String time, String... titles) {
        StringBuilder rows = new StringBuilder();
        for (String t : titles) {
            rows.append(rows.length() > 0 ? "," : "").append("{\"guid\":\"g").append(t).append("\",\"title\":\"")
                    .append(t).append("\",\"status\":1,\"publish_time\":\"").append(time).append("\"}");
        }
        return "{\"code\":200,\"msg\":\"\",\"total\":" + total + ",\"data\":[" + rows + "]}";
    }

    /** The list filters a request posted. */
    public static String query(Map<String, String> form) {
        return "page=" + form.get("page") + " industryType=" + form.get("industryType") + " noticetype="
                + form.get("noticetype") + " area=" + form.get("area") + " time=" + form.get("time");
    }

    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the request the last action sent is answered (its 数据加载中... dialog closes). */
    public static void settle() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        MockPlatform.waitUntil(() -> !dialog.isShowing());
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.findViewById(android.R.id.content), id);
    }

    public static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    public static boolean shown(Activity screen, int id) {
        return shown(screen.findViewById(android.R.id.content), id);
    }

    /** The row titles a trading list shows. */
    public static List<String> titles(View list) {
        return texts(list, R.id.fragment_transaction_rv_tv_content);
    }

    /** The row dates a trading list shows. */
    public static List<String> dates(View list) {
        return texts(list, R.id.fragment_transaction_rv_tv_date);
    }

    /** Taps the row of a trading list with this title. */
    public static void tapRow(View list, String title) {
        for (View row : rows(list)) {
            if (text(row, R.id.fragment_transaction_rv_tv_content).equals(title)) {
                tap(row);
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The entries the open popup offers. */
    public static List<String> offered() {
        List<String> found = new ArrayList<>();
        collect(popupContent(), found);
        return found;
    }

    /** Taps the entry of the open popup with this text, and waits for the request it sends to be answered. */
    public static void pick(String entry) throws Exception {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View hit = find(popupContent(), entry);
        assertNotNull(entry, hit);
        while (!hit.hasOnClickListeners()) {
            hit = (View) hit.getParent();
        }
        tap(hit);
        assertFalse(popup.isShowing());
        settle();
    }

    /** Points the app at a closed port, so that its requests fail to connect, until online(). */
    public static void offline() {
        server = System.getProperty("ynggfw.server");
        System.setProperty("ynggfw.server", "http://127.0.0.1:1");
    }

    public static void online() {
        System.setProperty("ynggfw.server", server);
    }

    private static View popupContent() {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView list = first(content, RecyclerView.class);
        if (list != null) {
            rows(list);
        }
        return content;
    }

    /** Lays the list out tall enough to hold every row, and returns the rows. */
    private static List<View> rows(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            rows.add(((ViewGroup) list).getChildAt(i));
        }
        return rows;
    }

    private static List<String> texts(View list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            texts.add(text(row, id));
        }
        return texts;
    }

    private static void collect(View view, List<String> found) {
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The first view of this type at or under root, for example the web view of a detail page. */
    public static <T> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T hit = first(((ViewGroup) root).getChildAt(i), type);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
