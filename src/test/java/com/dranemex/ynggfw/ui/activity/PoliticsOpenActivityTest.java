/*
 * Tests the government-information screen's eight tabs, each a ViewPager page found by the pager
 * adapter's fragment tag. The parallel arrays TABS, LISTS and DETAILS give each tab's title, list
 * endpoint and detail page prefix, where null marks the tab that shows a fixed web page instead of
 * a list, or rows that open no page. List replies reuse NoticeActivityTest.page, so rows carry the
 * same titles, guids and date formatting.
 */
package com.dranemex.ynggfw.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.dranemex.ynggfw.MockPlatform.waitUntil;
import static com.dranemex.ynggfw.ui.activity.ListScreen.rows;
import static com.dranemex.ynggfw.ui.activity.ListScreen.text;
import static com.dranemex.ynggfw.ui.activity.ListScreen.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PoliticsOpenActivityTest {
    private static final int TITLE = R.id.fragment_politicsAll_rv_tvTitle;
    private static final String[] TABS = {"政策法规", "政府文件", "政策解读", "工作通报", "机构职能", "专业词典", "示范文本", "评标办法"};
    /** Each tab's list endpoint; the 机构职能 tab (4) has none. */
    private static final String[] LISTS = {"policyLawList", "policyFileList", "policyExplainList", "policyWorkList", null,
            "professionalDictList", "demonstrationDocList", "bidEvaluationMethodList"};
    /** The detail page a row of each tab opens, before its guid; 示范文本 (6) rows open none. */
    private static final String[] DETAILS = {
            "https://www.ynggzyxx.gov.cn/jyzk/app/zcfgDetail?guid=",
            "https://www.ynggzyxx.gov.cn/jyzk/app/zfwjDetail?guid=",
            "https://www.ynggzyxx.gov.cn/zwgk/zcjd/app/zcjdDetail?guid=",
            "https://www.ynggzyxx.gov.cn/zwgk/gztb/app/gztbDetail?guid=",
            null,
            "https://www.ynggzyxx.gov.cn/jyzk/app/toViewZycd?id=",
            null,
            "https://www.ynggzyxx.gov.cn/jyzk/app/pbbfDetail?guid="};

    @Rule
    public MockPlatform platform = new MockPlatform();

    @Test
    public void eightTabsShowSevenListsWhoseRowsOpenTheirPagesAndTheOrganisationPage() throws Exception {
        // Every list endpoint is answered before the screen is built, since pages can load as soon
        // as they are created; tab i gets two rows with guids i+"a" and i+"b", e.g. "3a" and "3b"
        // for tab 3.
        for (int i = 0; i < LISTS.length; i++) {
            if (LISTS[i] != null) {
                platform.answer("governmentPublic/" + LISTS[i], NoticeActivityTest.page(2, i + "a", i + "b"));
            }
        }
        PoliticsOpenActivity activity = Robolectric.buildActivity(PoliticsOpenActivity.class).setup().get();
        assertEquals("政务公开", text(activity.getWindow().getDecorView(), R.id.header_blue_content));
        // The tab strip's first child holds the tab views, so the tabs are that child's children.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.activity_politicsOpen_tl)).getChildAt(0);
        assertEquals(TABS.length, tabs.getChildCount());

        for (int i = 0; i < TABS.length; i++) {
            assertEquals(TABS[i], ((TextView) tabs.getChildAt(i)).getText().toString());
            tabs.getChildAt(i).performClick();
            // The page switch only happens once the main looper runs.
            shadowOf(Looper.getMainLooper()).idle();
            // Pages are looked up by the tag built from the pager id and the position, so page i
            // is the fragment for tab i.
            View page = activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.activity_politicsOpen_vp + ":" + i).getView();
            XRecyclerView list = page.findViewById(R.id.fragment_politicsAll_xRecyclerView);
            // The tab without a list hides the list and loads its fixed page into a web view.
            if (LISTS[i] == null) {
                assertEquals(View.GONE, list.getVisibility());
                assertEquals("https://www.tradeinfo.example/zwgk/jgzn/app/jgznDetail",
                        shadowOf(webView(page.findViewById(R.id.fragment_politicsAll_ll))).getLastLoadedUrl());
                continue;
            }
            assertEquals("1", platform.request("governmentPublic/" + LISTS[i], 1).get("page"));
            waitUntil(() -> rows(list, TITLE).size() == 2);
            // The rows sit below the list's header; the second row is the second notice.
            View row = rows(list, TITLE).get(1);
            assertEquals("标题" + i + "b", text(row, TITLE));
            assertEquals("发布时间: 2019-03-15", text(row, R.id.fragment_politicsAll_rv_tvDate));
            row.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // On the tab with no detail page, a row click starts nothing and only toasts that the
            // file must be viewed on a PC.
            if (DETAILS[i] == null) {
                assertNull(TABS[i], next);
                assertEquals("请在PC端下载查看", ShadowToast.getTextOfLatestToast());
                continue;
            }
            // The state extra carries the tab index, which the detail screen uses for its title
            // and URL prefix; e.g. tab 0's row "0b" loads DETAILS[0] followed by "0b".
            assertEquals(i, next.getIntExtra("state", -1));
            assertEquals(i + "b", next.getStringExtra("listGuid"));
            PoliticsAllNoticeActivity detail = Robolectric.buildActivity(PoliticsAllNoticeActivity.class, next).setup().get();
            assertEquals(TABS[i], text(detail.getWindow().getDecorView(), R.id.header_blue_content));
            assertEquals(DETAILS[i] + i + "b",
                    shadowOf(webView(detail.findViewById(R.id.activity_politicsAllNotice_ll))).getLastLoadedUrl());
        }
    }

    @Test
    public void aRecreatedScreenKeepsEachTabsList() throws Exception {
        // Setting up already posts a first request for tab 1's list; after recreation another one
        // arrives, again for page 1.
        ActivityController<PoliticsOpenActivity> screen = Robolectric.buildActivity(PoliticsOpenActivity.class).setup();
        platform.request("governmentPublic/policyFileList", 1);
        screen.recreate();
        assertEquals("1", platform.request("governmentPublic/policyFileList", 2).get("page"));
    }
}
