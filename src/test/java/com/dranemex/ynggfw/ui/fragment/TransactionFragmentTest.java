/*
 * Tests the trading-notice tab of MainActivity. A @Before step opens the second main tab and finds
 * its fragment, view and list. The tests check the request each filter pick sends: industry,
 * notice type, date range and city. They cover paging with onLoadMore and onRefresh, and the
 * no-data and no-network panels. They also check that rows survive error answers and that retries
 * ask again for the page that failed. Every list answer is canned on TradeViews.LIST.
 */
package com.dranemex.ynggfw.ui.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.dranemex.ynggfw.MockPlatform;
import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static com.dranemex.ynggfw.MockPlatform.waitUntil;
import static com.dranemex.ynggfw.TradeViews.LIST;
import static com.dranemex.ynggfw.TradeViews.offered;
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

/** The 交易公开 tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TransactionFragmentTest {
    /**
     * Compact publish time used for every canned row.
     */
    private static final String T = "20180816093000";

    @Rule
    public MockPlatform platform = new MockPlatform();
    private TransactionFragment tab;
    private View view;
    private View list;

    @Before
    public void openTheTab() {
        // The answer is canned before the activity is built, so the tab's first load gets the rows
        // 甲 and 乙, with a total of 13.
        platform.answer(LIST, page(13, T, "甲", "乙"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 1 of the tab bar is the second tab. The fragment is then found by type among the
        // support fragments.
        tap(((ViewGroup) main.findViewById(R.id.activity_main_tl)).getChildAt(1));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TransactionFragment) {
                tab = (TransactionFragment) f;
            }
        }
        assertFalse(tab.isHidden());
        view = tab.getView();
        list = view.findViewById(R.id.fragment_transaction_xRecyclerView);
    }

    @Test
    public void listsThePickedNoticesPageByPage() throws Exception {
        // The first load asks for pages of 12 with the default filters: industry 1, notice type 1,
        // area 000 and time 0.
        assertEquals("12", platform.request(LIST, 1).get("pageSize"));
        assertEquals("page=1 industryType=1 noticetype=1 area=000 time=0", query(platform.request(LIST, 1)));
        waitUntil(() -> titles(list).equals(Arrays.asList("甲", "乙")));

        // Picking 政府采购 reloads at once as request 2, and resets the type label to that industry's
        // first type, 采购公告.
        tap(view.findViewById(R.id.fragment_transaction_rl_industry));
        pick("政府采购");
        assertEquals("采购公告", text(view, R.id.fragment_transaction_tv_type));
        assertEquals("page=1 industryType=2 noticetype=1 area=000 time=0", query(platform.request(LIST, 2)));
        tap(view.findViewById(R.id.fragment_transaction_rl_type));
        // The type list depends on the industry; for 政府采购 it offers these five types.
        assertEquals(Arrays.asList("采购公告", "更正事项", "中标结果", "开标记录", "异常公告"), offered());
        // Each of the three picks reloads, making requests 3 to 5. Only the last is checked, with
        // all four filters in it: 开标记录 is type 4, 一周 is time 1 and 德宏州 is area 010.
        pick("开标记录");
        tap(view.findViewById(R.id.fragment_transaction_rl_date));
        pick("一周");
        tap(view.findViewById(R.id.header_transaction_rl_second));
        pick("德宏州");
        assertEquals("page=1 industryType=2 noticetype=4 area=010 time=1", query(platform.request(LIST, 5)));
        assertEquals(Arrays.asList("德宏州", "政府采购", "开标记录", "一周"), Arrays.asList(
                text(view, R.id.header_transaction_tv_city), text(view, R.id.fragment_transaction_tv_industry),
                text(view, R.id.fragment_transaction_tv_type), text(view, R.id.fragment_transaction_tv_date)));

        platform.answer(LIST, page(13, T, "丙"));
        // Loading more keeps the filters, asks for page 2 and appends the answer's rows to those
        // already shown.
        tab.onLoadMore();
        assertEquals("page=2 industryType=2 noticetype=4 area=010 time=1", query(platform.request(LIST, 6)));
        waitUntil(() -> titles(list).equals(Arrays.asList("甲", "乙", "丙")));
        // Refresh goes back to page 1 and replaces the rows with the current answer.
        tab.onRefresh();
        assertEquals("page=1 industryType=2 noticetype=4 area=010 time=1", query(platform.request(LIST, 7)));
        waitUntil(() -> titles(list).equals(Collections.singletonList("丙")));

        // An answer with total 0 and no rows must show the no-data panel and leave the list empty.
        platform.answer(LIST, page(0, T));
        tab.onRefresh();
        waitUntil(() -> shown(view, R.id.fragment_trabsaction_content_noData));
        assertEquals(Collections.emptyList(), titles(list));
    }

    @Test
    public void stopsPastTheLastPageKeepsRowsOnAnErrorAndRetriesTheFailedPage() throws Exception {
        waitUntil(() -> titles(list).size() == 2);
        // Both loads return the canned pair, so two pages give four rows.
        tab.onLoadMore(); // 13 rows make two pages of 12
        waitUntil(() -> titles(list).size() == 4);
        // Page 3 is still requested. With 13 rows at 12 a page there is nothing on it, so the tab
        // toasts 没有更多啦 and keeps its 4 rows.
        tab.onLoadMore();
        assertEquals("3", platform.request(LIST, 3).get("page"));
        waitUntil(() -> ShadowToast.showedToast("没有更多啦"));
        assertEquals(4, titles(list).size());

        // A code 500 answer toasts its msg and leaves the shown rows as they were.
        platform.answer(LIST, "{\"code\":500,\"msg\":\"系统维护中\"}");
        tab.onRefresh();
        waitUntil(() -> "系统维护中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, titles(list).size());

        platform.answer(LIST, page(13, T, "甲", "乙"));
        tab.onRefresh();
        waitUntil(() -> titles(list).size() == 2);
        // When the network is off, loading page 2 shows the no-network panel, not the no-data one.
        offline();
        tab.onLoadMore();
        waitUntil(() -> shown(view, R.id.fragment_trabsaction_content_noNet));
        assertFalse(shown(view, R.id.fragment_trabsaction_content_noData));
        online();
        // The retry repeats the page that failed, page 2, with the same filters, and appends to
        // the page-1 rows. The offline attempt was never counted, so the retry is request 6.
        tap(view.findViewById(R.id.content_noNet_btnNonetLoad));
        settle();
        assertEquals("page=2 industryType=1 noticetype=1 area=000 time=0", query(platform.request(LIST, 6)));
        assertEquals(Arrays.asList("甲", "乙", "甲", "乙"), titles(list));
        assertFalse(shown(view, R.id.fragment_trabsaction_content_noNet));

        // While the no-network panel is up, a new date pick reloads page 1 and replaces the rows
        // with 丙.
        offline();
        tab.onLoadMore();
        waitUntil(() -> shown(view, R.id.fragment_trabsaction_content_noNet));
        online();
        platform.answer(LIST, page(13, T, "丙"));
        tap(view.findViewById(R.id.fragment_transaction_rl_date));
        pick("一年");
        assertEquals(Collections.singletonList("丙"), titles(list));
    }
}
