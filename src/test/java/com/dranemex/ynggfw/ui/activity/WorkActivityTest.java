/*
 * Tests the work-guide screens against MockPlatform. All of them list through
 * workInformation/policyLawList, picking a platform with publishLocation 0, 1 or 2. WorkActivity
 * has three tabs; a row opens WorkAllNoticeActivity with the tab as state and the row guid as
 * listGuid. WorkSearchActivity sends nothing until a platform is picked, and goes back to page 1
 * on each new pick or search. A recreated WorkActivity reloads the same two platforms. List
 * contents are checked by waiting for the row count with waitUntil.
 */
package com.dranemex.ynggfw.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dranemex.ynggfw.MockPlatform;
import com.dranemex.ynggfw.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import static com.dranemex.ynggfw.MockPlatform.waitUntil;
import static com.dranemex.ynggfw.Tap.tap;
import static com.dranemex.ynggfw.ui.activity.ListScreen.rows;
import static com.dranemex.ynggfw.ui.activity.ListScreen.text;
import static com.dranemex.ynggfw.ui.activity.ListScreen.webView;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkActivityTest {
    /**
     * All three tabs and the search screen post to this path. Requests to it are counted from 1
     * within each test, and the numbers passed to request below rely on that count.
     */
    private static final String LIST = "workInformation/policyLawList";
    private static final int TITLE = R.id.fragment_workAll_rv_tvTitle;

    @Rule
    public MockPlatform platform = new MockPlatform();

    @Test
    public void threeTabsListByPlatformAndARowOpensItsGuide() throws Exception {
        // One canned answer with the single row w5 serves every request. The title, content and
        // date checked further down all carry w5.
        platform.answer(LIST, NoticeActivityTest.page(1, "w5"));
        WorkActivity activity = Robolectric.buildActivity(WorkActivity.class).setup().get();
        assertEquals("办事指南", text(activity.getWindow().getDecorView(), R.id.header_blue_content));
        // Child 0 of a TabLayout holds the tab views, so its children are the tabs in their order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.activity_work_tl)).getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        String[] titles = {"服务平台", "交易平台", "监督平台"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        // The first tab and its neighbour load at once; the third when it is chosen.
        assertEquals(new HashSet<>(Arrays.asList("0", "1")), new HashSet<>(Arrays.asList(
                platform.request(LIST, 1).get("publishLocation"), platform.request(LIST, 2).get("publishLocation"))));
        // Clicking the third tab only selects it. Idling the main looper lets the ViewPager switch
        // pages and the third fragment send its first request.
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, String> form = platform.request(LIST, 3);
        assertEquals("2", form.get("publishLocation"));
        assertEquals("1", form.get("page"));
        assertEquals("12", form.get("pageSize"));

        // A fragment that FragmentPagerAdapter adds is tagged android:switcher:<pager
        // id>:<position>, so position 2 is the third tab's fragment.
        Fragment third = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.activity_work_vp + ":2");
        XRecyclerView list = third.getView().findViewById(R.id.fragment_workAll_xRecyclerView);
        waitUntil(() -> rows(list, TITLE).size() == 1);
        View row = rows(list, TITLE).get(0);
        assertEquals("标题w5", text(row, TITLE));
        assertEquals("内容w5", text(row, R.id.fragment_workAll_rv_tvContent));
        assertEquals("发布时间: 2019-03-15", text(row, R.id.fragment_workAll_rv_tvDate));

        // The started intent carries the tab index as state (2 for the third tab) and the row's
        // guid as listGuid.
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkAllNoticeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("state", -1));
        assertEquals("w5", next.getStringExtra("listGuid"));
        // Built from that intent, the guide screen shows the platform's name in its header and
        // loads a guide URL that ends with the row guid.
        WorkAllNoticeActivity guide = Robolectric.buildActivity(WorkAllNoticeActivity.class, next).setup().get();
        assertEquals("监督平台", text(guide.getWindow().getDecorView(), R.id.header_blue_content));
        assertEquals("https://www.ynggzyxx.gov.cn/fwzn/app/ckfwlc?guid=w5",
                shadowOf(webView(guide.findViewById(R.id.activity_workAllNotice_ll))).getLastLoadedUrl());

        // The header's right button posts its start, so the looper is idled before checking that
        // WorkSearchActivity was started.
        activity.findViewById(R.id.header_blue_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WorkSearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchByPlatformAndKeywordOpensTheGuideOfThatPlatform() throws Exception {
        // The same one-row answer, guid k2, is returned for every request, so each loaded page
        // adds exactly one row.
        platform.answer(LIST, NoticeActivityTest.page(13, "k2"));
        WorkSearchActivity search = Robolectric.buildActivity(WorkSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.activity_workSearch_et_search)).setText("资质");
        TextView service = search.findViewById(R.id.activity_workSearch_tvService);
        TextView transaction = search.findViewById(R.id.activity_workSearch_tvTransaction);
        // Picking the transaction platform sends publishLocation 1, with the keyword typed above
        // as title.
        transaction.performClick();
        // The first request is the platform pick's: nothing loads before it.
        Map<String, String> form = platform.request(LIST, 1);
        assertEquals("1", form.get("publishLocation"));
        assertEquals("资质", form.get("title"));
        assertEquals("1", form.get("page"));
        // Only the picked platform's label turns #ff9000; the others stay #666666.
        assertEquals(Color.parseColor("#ff9000"), transaction.getCurrentTextColor());
        assertEquals(Color.parseColor("#666666"), service.getCurrentTextColor());

        XRecyclerView list = search.findViewById(R.id.activity_workSearch_xRecyclerView);
        waitUntil(() -> rows(list, TITLE).size() == 1);
        rows(list, TITLE).get(0).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(WorkAllNoticeActivity.class.getName(), next.getComponent().getClassName());
        // From search, state is the picked platform's publishLocation, 1 here, not a tab index.
        assertEquals(1, next.getIntExtra("state", -1));
        assertEquals("k2", next.getStringExtra("listGuid"));

        // Requests 2 and 4 are load-mores that append a second row. Requests 3 and 5 are the
        // platform tap and the search icon, which must restart at page 1 and replace the list with
        // one row.
        search.onLoadMore();
        waitUntil(() -> rows(list, TITLE).size() == 2);
        tap(service);
        assertEquals("page=1 publishLocation=0", form(platform.request(LIST, 3)));
        waitUntil(() -> rows(list, TITLE).size() == 1);
        search.onLoadMore();
        waitUntil(() -> rows(list, TITLE).size() == 2);
        tap(search.findViewById(R.id.activity_workSearch_icon_search));
        assertEquals("page=1 publishLocation=0", form(platform.request(LIST, 5)));
        waitUntil(() -> rows(list, TITLE).size() == 1);
    }

    @Test
    public void aRecreatedScreenKeepsEachTabsPlatform() throws Exception {
        ActivityController<WorkActivity> screen = Robolectric.buildActivity(WorkActivity.class).setup();
        // The second initial load is read before recreating, so the reloads that follow are
        // counted as requests 3 and 4.
        platform.request(LIST, 2);
        screen.recreate();
        // After recreate, the two first tabs must again ask for locations 0 and 1, in either
        // order.
        assertEquals(new HashSet<>(Arrays.asList("0", "1")), new HashSet<>(Arrays.asList(
                platform.request(LIST, 3).get("publishLocation"), platform.request(LIST, 4).get("publishLocation"))));
    }

    /**
     * Reduces a request form to its page and publishLocation so that it can be compared as one
     * line. A field that was not sent prints as null.
     */
    private static String form(Map<String, String> form) {
        return "page=" + form.get("page") + " publishLocation=" + form.get("publishLocation");
    }
}
