/*
 * Tests the trade search screen through the TradeViews helpers: pick chooses an entry in the open
 * picker, settle waits for pending loads, query renders a request's paging and filter fields as
 * one line, and titles and dates read the visible rows. Picker choices and searches all post to
 * the same trade list endpoint, so request indices count every one of them. The tests cover the
 * keyword search with filters, a per-type date format, and recovery after a failed load-more.
 */
package com.dranemex.ynggfw.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dranemex.ynggfw.MockPlatform;
import com.dranemex.ynggfw.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static com.dranemex.ynggfw.MockPlatform.waitUntil;
import static com.dranemex.ynggfw.TradeViews.LIST;
import static com.dranemex.ynggfw.TradeViews.dates;
import static com.dranemex.ynggfw.TradeViews.offered;
import static com.dranemex.ynggfw.TradeViews.offline;
import static com.dranemex.ynggfw.TradeViews.online;
import static com.dranemex.ynggfw.TradeViews.page;
import static com.dranemex.ynggfw.TradeViews.pick;
import static com.dranemex.ynggfw.TradeViews.query;
import static com.dranemex.ynggfw.TradeViews.settle;
import static com.dranemex.ynggfw.TradeViews.shown;
import static com.dranemex.ynggfw.TradeViews.tap;
import static com.dranemex.ynggfw.TradeViews.tapRow;
import static com.dranemex.ynggfw.TradeViews.titles;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public MockPlatform platform = new MockPlatform();

    @Test
    public void searchesByKeywordWithThePickersAndOpensARow() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.activity_search_et_search)).setText("道路");
        // The three picker requests come first, so the search's own form is read back as the
        // fourth request below.
        tap(search.findViewById(R.id.activity_search_rl_industry));
        pick("土地使用权");
        tap(search.findViewById(R.id.header_transaction_rl_second));
        pick("德宏州");
        tap(search.findViewById(R.id.activity_search_rl_date));
        pick("一年");

        platform.answer(LIST, page(1, "20180816093000", "道路工程用地"));
        tap(search.findViewById(R.id.activity_search_icon_search));
        settle();
        Map<String, String> form = platform.request(LIST, 4);
        // The picks are sent as codes: 土地使用权 as industryType 3, 德宏州 as area 010 and 一年 as time 5,
        // with the keyword in title.
        assertEquals("page=1 industryType=3 noticetype=1 area=010 time=5", query(form));
        assertEquals("道路", form.get("title"));
        View list = search.findViewById(R.id.activity_search_xRecyclerView);
        assertEquals(Collections.singletonList("道路工程用地"), titles(list));

        // A row opens ListAllNoticeActivity with the industry and type codes and the row's guid,
        // which page builds as "g" plus the title.
        tapRow(list, "道路工程用地");
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(ListAllNoticeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("industryCode", 0));
        assertEquals(1, next.getIntExtra("typeCode", 0));
        assertEquals("g道路工程用地", next.getStringExtra("listGuid"));
    }

    /** 政府采购's fourth type comes as yyyy-MM-dd HH:mm, the others as yyyyMMdd... */
    @Test
    public void procurementFourthTypeDatesShowAsDaysLikeTheOthers() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View list = search.findViewById(R.id.activity_search_xRecyclerView);
        tap(search.findViewById(R.id.activity_search_rl_industry));
        pick("政府采购");
        // The answer is set before the type picker opens, because choosing a type posts right
        // away.
        platform.answer(LIST, page(2, "2018-08-16 09:30", "开标一", "开标二"));
        tap(search.findViewById(R.id.activity_search_rl_type));
        // 政府采购 offers five types; the fourth (index 3) sends dates as yyyy-MM-dd HH:mm, yet rows
        // must still show just the day.
        assertEquals(5, offered().size());
        pick(offered().get(3));
        assertEquals("page=1 industryType=2 noticetype=4 area=000 time=0", query(platform.request(LIST, 2)));
        assertEquals(Arrays.asList("2018-08-16", "2018-08-16"), dates(list));

        // Switching back to another type's compact date format must show the day the same way.
        platform.answer(LIST, page(1, "20180817120000", "中标"));
        tap(search.findViewById(R.id.activity_search_rl_type));
        pick(offered().get(2));
        assertEquals(Collections.singletonList("中标"), titles(list));
        assertEquals(Collections.singletonList("2018-08-17"), dates(list));
    }

    @Test
    public void aSearchAfterAFailedLoadMoreReplacesTheRows() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View list = search.findViewById(R.id.activity_search_xRecyclerView);
        platform.answer(LIST, page(25, "20180816093000", "甲"));
        tap(search.findViewById(R.id.activity_search_icon_search));
        settle();
        // Going offline makes the load-more fail and show the no-network view; once back online, a
        // new search must replace the earlier 甲 row rather than append to it.
        offline();
        search.onLoadMore();
        waitUntil(() -> shown(search, R.id.activity_search_content_noNet));
        online();
        platform.answer(LIST, page(25, "20180816093000", "乙"));
        tap(search.findViewById(R.id.activity_search_icon_search));
        settle();
        assertEquals(Collections.singletonList("乙"), titles(list));
    }
}
