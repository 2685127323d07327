/*
 * Tests the all-notices list screen, which is opened with a state code and a passed city code.
 * TradeViews.query reduces each list request to one line of page, industry, notice type, area and
 * time. The tests cover how city, industry, type and date picks rewrite the next request, and
 * paging up to the last page followed by an empty refresh. They also cover how error answers, an
 * offline load and the retry button keep or replace the rows on screen.
 */
package com.dranemex.ynggfw.ui.activity;

import android.content.Intent;
import android.view.View;

import com.dranemex.ynggfw.MockPlatform;
import com.dranemex.ynggfw.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.dranemex.ynggfw.MockPlatform.waitUntil;
import static com.dranemex.ynggfw.TradeViews.LIST;
import static com.dranemex.ynggfw.TradeViews.offline;
import static com.dranemex.ynggfw.TradeViews.online;
import static com.dranemex.ynggfw.TradeViews.page;
import static com.dranemex.ynggfw.TradeViews.pick;
import static com.dranemex.ynggfw.TradeViews.query;
import static com.dranemex.ynggfw.TradeViews.settle;
import static com.dranemex.ynggfw.TradeViews.shown;
import static com.dranemex.ynggfw.TradeViews.tap;
import static com.dranemex.ynggfw.TradeViews.text;
import static com.dranemex.ynggfw.TradeViews.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ListAllActivityTest {
    /**
     * The publish time given to every generated row.
     */
    private static final String T = "20180816093000";

    @Rule
    public MockPlatform platform = new MockPlatform();

    /**
     * Starts the screen with the extras it reads at creation, and setup already sends the first
     * list request.
     */
    private ListAllActivity open(int state, String city) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListAllActivity.class)
                .putExtra("state", state).putExtra("passCityCode", city);
        return Robolectric.buildActivity(ListAllActivity.class, intent).setup().get();
    }

    @Test
    public void namesThePassedCityPadsPickedCodesAndResetsTheTypeWithTheIndustry() throws Exception {
        // State 132 yields industry 4 and notice type 2, and the passed code 013 both names the
        // city in the header and goes out as the area.
        ListAllActivity screen = open(132, "013");
        assertEquals("大理州", text(screen, R.id.header_transaction_tv_city));
        assertEquals("page=1 industryType=4 noticetype=2 area=013 time=0", query(platform.request(LIST, 1)));
        settle();

        tap(screen.findViewById(R.id.header_transaction_rl_second));
        // A picked city is sent as its three-digit code, zero padded as in 007.
        pick("丽江市");
        assertEquals("page=1 industryType=4 noticetype=2 area=007 time=0", query(platform.request(LIST, 2)));
        tap(screen.findViewById(R.id.header_transaction_rl_second));
        pick("西双版纳");
        assertEquals("西双版纳", text(screen, R.id.header_transaction_tv_city));
        assertEquals("page=1 industryType=4 noticetype=2 area=017 time=0", query(platform.request(LIST, 3)));

        tap(screen.findViewById(R.id.activity_listAll_rl_industry));
        // A new industry resets the type label and sends noticetype 1, while the area stays 017.
        pick("实物资产交易");
        assertEquals("挂牌公告", text(screen, R.id.activity_listAll_tv_type));
        assertEquals("page=1 industryType=6 noticetype=1 area=017 time=0", query(platform.request(LIST, 4)));
        tap(screen.findViewById(R.id.activity_listAll_rl_type));
        pick("交易结果");
        // Call 5, sent by the type pick, is skipped; call 6 carries both the type pick (noticetype
        // 2) and the date pick (time 4).
        tap(screen.findViewById(R.id.activity_listAll_rl_date));
        pick("半年");
        assertEquals("半年", text(screen, R.id.activity_listAll_tv_date));
        assertEquals("page=1 industryType=6 noticetype=2 area=017 time=4", query(platform.request(LIST, 6)));
    }

    @Test
    public void loadsMoreUpToTheLastPageThenSaysThereIsNoMoreAndShowsNoData() throws Exception {
        platform.answer(LIST, page(13, T, "甲")); // 13 rows: two pages of 12
        ListAllActivity screen = open(101, "000");
        View list = screen.findViewById(R.id.activity_listAll_xRecyclerView);
        waitUntil(() -> titles(list).size() == 1);
        platform.answer(LIST, page(13, T, "乙"));
        // Load-more asks for page 2, and its answer adds a second row.
        screen.onLoadMore();
        waitUntil(() -> titles(list).size() == 2);
        assertEquals("2", platform.request(LIST, 2).get("page"));

        screen.onLoadMore();
        // With 13 rows split into two pages of 12, page 3 is still requested, but the rows stay as
        // they were and a no-more toast shows.
        assertEquals("3", platform.request(LIST, 3).get("page"));
        waitUntil(() -> ShadowToast.showedToast("没有更多啦"));
        assertEquals(Arrays.asList("甲", "乙"), titles(list));
        platform.answer(LIST, page(0, T));
        // A refresh goes back to page 1, and a total of 0 clears the rows and shows the no-data
        // view.
        screen.onRefresh();
        assertEquals("1", platform.request(LIST, 4).get("page"));
        waitUntil(() -> shown(screen, R.id.activity_listAll_content_noData));
        assertEquals(0, titles(list).size());
    }

    @Test
    public void badAnswersKeepTheRowsAndRetryResendsTheFailedPage() throws Exception {
        platform.answer(LIST, page(25, T, "甲"));
        ListAllActivity screen = open(101, "000");
        View list = screen.findViewById(R.id.activity_listAll_xRecyclerView);
        waitUntil(() -> titles(list).size() == 1);

        // A 500 answer toasts its msg text.
        platform.answer(LIST, "{\"code\":500,\"msg\":\"系统维护中\"}");
        tap(screen.findViewById(R.id.activity_listAll_rl_date));
        pick("一周");
        assertEquals("系统维护中", ShadowToast.getTextOfLatestToast());
        // A body that is not JSON must neither clear the rows nor show either empty-state view.
        platform.answer(LIST, "<html>502 Bad Gateway</html>");
        tap(screen.findViewById(R.id.activity_listAll_rl_date));
        pick("一月");
        assertEquals(Arrays.asList("甲"), titles(list));
        assertFalse(shown(screen, R.id.activity_listAll_content_noData));
        assertFalse(shown(screen, R.id.activity_listAll_content_noNet));

        platform.answer(LIST, page(25, T, "乙"));
        // The offline load-more sends nothing, which is why the retry below is only the fourth
        // call.
        offline();
        screen.onLoadMore();
        waitUntil(() -> shown(screen, R.id.activity_listAll_content_noNet));
        online();
        tap(screen.findViewById(R.id.content_noNet_btnNonetLoad));
        settle();
        // The retry asks for page 2 with time 2, left by the earlier month pick even though that
        // request failed, and appends the new row.
        assertEquals("page=2 industryType=1 noticetype=1 area=000 time=2", query(platform.request(LIST, 4)));
        assertEquals(Arrays.asList("甲", "乙"), titles(list));
        assertFalse(shown(screen, R.id.activity_listAll_content_noNet));

        // A date pick made after a failed load starts again at page 1 and replaces the rows
        // instead of appending to them.
        offline();
        screen.onLoadMore();
        waitUntil(() -> shown(screen, R.id.activity_listAll_content_noNet));
        online();
        platform.answer(LIST, page(25, T, "丙"));
        tap(screen.findViewById(R.id.activity_listAll_rl_date));
        pick("一年");
        assertEquals(Arrays.asList("丙"), titles(list));
    }
}
