/*
 * Tests the training notice list, its search screen and the detail screen both open, all served by
 * one list endpoint on MockPlatform. page builds the reply JSON and is shared with
 * PoliticsOpenActivityTest; ListScreen.rows lays a list out and returns its title-bearing rows,
 * and waitUntil polls it because replies arrive asynchronously. Requests are numbered per endpoint
 * across a whole test, so the paging checks depend on the order of the creation load, load-more,
 * refresh and search calls.
 */
package com.dranemex.ynggfw.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dranemex.ynggfw.MockPlatform;
import com.dranemex.ynggfw.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static com.dranemex.ynggfw.MockPlatform.waitUntil;
import static com.dranemex.ynggfw.Tap.tap;
import static com.dranemex.ynggfw.ui.activity.ListScreen.rows;
import static com.dranemex.ynggfw.ui.activity.ListScreen.text;
import static com.dranemex.ynggfw.ui.activity.ListScreen.webView;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {
    /**
     * The list and search screens both post here, so one answer serves either.
     */
    private static final String LIST = "trainNotice/policyLawList";
    private static final int TITLE = R.id.activity_notice_rv_tvTitle;

    @Rule
    public MockPlatform platform = new MockPlatform();

    /** One page of notices; publish_time 1552651200000 is 2019-03-15 12:00 UTC. */
    static String page(int total, String... guids) {
        StringBuilder data = new StringBuilder();
        for (String guid : guids) {
            // Only the first entry goes in without a comma, since the builder is still empty then;
            // page(0) gives an empty data array.
            data.append(data.length() == 0 ? "" : ",").append("{\"guid\":\"").append(guid).append("\",\"title\":\"标题")
                    .append(guid).append("\",\"content\":\"内容").append(guid).append("\",\"publish_time\":\"1552651200000\"}");
        }
        return "{\"code\":200,\"msg\":\"\",\"total\":" + total + ",\"data\":[" + data + "]}";
    }

    @Test
    public void listRowOpensTheNoticeAndSearchIconOpensSearch() throws Exception {
        // The answer is set before building, because the screen asks for page 1, twelve per page,
        // as soon as it is created.
        platform.answer(LIST, page(1, "g7"));
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        assertEquals("培训通知", text(activity.getWindow().getDecorView(), R.id.header_blue_content));
        Map<String, String> form = platform.request(LIST, 1);
        assertEquals("1", form.get("page"));
        assertEquals("12", form.get("pageSize"));

        XRecyclerView list = activity.findViewById(R.id.fragment_notice_xRecyclerView);
        waitUntil(() -> rows(list, TITLE).size() == 1);
        View row = rows(list, TITLE).get(0);
        assertEquals("标题g7", text(row, TITLE));
        assertEquals("内容g7", text(row, R.id.activity_notice_rv_tvContent));
        // The row shows only the day of publish_time, after a "发布时间: " prefix.
        assertEquals("发布时间: 2019-03-15", text(row, R.id.activity_notice_rv_tvDate));

        // A row click starts the detail screen with the notice guid as listGuid; building that
        // screen from the same intent shows its web view loading the detail page with the guid
        // appended.
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoticeNoticeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g7", next.getStringExtra("listGuid"));
        NoticeNoticeActivity detail = Robolectric.buildActivity(NoticeNoticeActivity.class, next).setup().get();
        assertEquals("培训通知", text(detail.getWindow().getDecorView(), R.id.header_blue_content));
        assertEquals("https://www.ynggzyxx.gov.cn/zxpx/app/tzxxDetail?guid=g7",
                shadowOf(webView(detail.findViewById(R.id.activity_noticeNotice_ll))).getLastLoadedUrl());

        activity.findViewById(R.id.header_blue_right).performClick();
        // ButterKnife's click debouncing is re-enabled by a post: run it before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NoticeSearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchSendsTheTitleAndItsRowsOpenTheNotice() throws Exception {
        // A total of 13 with one row supplied leaves a second page for the load-more below.
        platform.answer(LIST, page(13, "s3"));
        NoticeSearchActivity search = Robolectric.buildActivity(NoticeSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.activity_noticeSearch_et_search)).setText("安全");
        search.findViewById(R.id.activity_noticeSearch_icon_search).performClick();
        // The first request is the search's: the screen loads nothing before it.
        Map<String, String> form = platform.request(LIST, 1);
        assertEquals("安全", form.get("title"));
        assertEquals("1", form.get("page"));
        assertEquals("12", form.get("pageSize"));

        XRecyclerView list = search.findViewById(R.id.activity_noticeSearch_xRecyclerView);
        waitUntil(() -> rows(list, TITLE).size() == 1);
        rows(list, TITLE).get(0).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(NoticeNoticeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s3", next.getStringExtra("listGuid"));

        // Load-more posts request 2 for page 2 and, still answered with s3, grows the list to two
        // rows; the later search is request 3, goes back to page 1 and replaces the rows with the
        // single s4 row instead of appending it.
        search.onLoadMore();
        waitUntil(() -> rows(list, TITLE).size() == 2);
        platform.answer(LIST, page(1, "s4"));
        tap(search.findViewById(R.id.activity_noticeSearch_icon_search));
        assertEquals("1", platform.request(LIST, 3).get("page"));
        waitUntil(() -> rows(list, TITLE).size() == 1);
        assertEquals("标题s4", text(rows(list, TITLE).get(0), TITLE));
    }

    @Test
    public void loadMoreStopsPastTheLastPageAndAnEmptyRefreshShowsNoData() throws Exception {
        // 13 notices make two pages of 12.
        platform.answer(LIST, page(13, "a"));
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        XRecyclerView list = activity.findViewById(R.id.fragment_notice_xRecyclerView);
        View noData = activity.findViewById(R.id.fragment_notice_content_noData);
        waitUntil(() -> rows(list, TITLE).size() == 1);

        // Changing the answer first makes page 2 distinguishable; rows keep arrival order, a then
        // b.
        platform.answer(LIST, page(13, "b"));
        activity.onLoadMore();
        assertEquals("2", platform.request(LIST, 2).get("page"));
        waitUntil(() -> rows(list, TITLE).size() == 2);
        List<View> rows = rows(list, TITLE);
        assertEquals("标题a", text(rows.get(0), TITLE));
        assertEquals("标题b", text(rows.get(1), TITLE));

        // With 13 in total and two pages of 12 already fetched, page 3 is still requested, but the
        // "no more" toast shows, the list stays at two rows and the no-data view stays hidden.
        activity.onLoadMore();
        assertEquals("3", platform.request(LIST, 3).get("page"));
        waitUntil(() -> "没有更多啦".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, rows(list, TITLE).size());
        assertEquals(View.GONE, noData.getVisibility());

        // An empty refresh asks for page 1 again as request 4, clears the rows and shows the
        // no-data view.
        platform.answer(LIST, page(0));
        activity.onRefresh();
        assertEquals("1", platform.request(LIST, 4).get("page"));
        waitUntil(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(0, rows(list, TITLE).size());
    }
}
