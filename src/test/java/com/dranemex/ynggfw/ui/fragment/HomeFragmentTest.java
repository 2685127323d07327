/*
 * Tests the home tab of MainActivity against MockPlatform. It covers the seven daily counts from
 * transactionInformation/everyDayNum and the two-page banner that turns every 3 s. It checks the
 * toast shown when the counts cannot be fetched. It checks the city picker, which renames the
 * header and refetches the counts with a three-digit area code. It checks the 20 trading tiles,
 * each opening ListAllActivity with its own state, industry and notice type, and the links that
 * open the other screens.
 */
package com.dranemex.ynggfw.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranemex.ynggfw.MockPlatform;
import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.ui.activity.IndustryActivity;
import com.dranemex.ynggfw.ui.activity.ListAllActivity;
import com.dranemex.ynggfw.ui.activity.MainActivity;
import com.dranemex.ynggfw.ui.activity.NoticeActivity;
import com.dranemex.ynggfw.ui.activity.PoliticsOpenActivity;
import com.dranemex.ynggfw.ui.activity.SearchActivity;
import com.dranemex.ynggfw.ui.activity.WorkActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static com.dranemex.ynggfw.MockPlatform.waitUntil;
import static com.dranemex.ynggfw.TradeViews.dates;
import static com.dranemex.ynggfw.TradeViews.LIST;
import static com.dranemex.ynggfw.TradeViews.offered;
import static com.dranemex.ynggfw.TradeViews.page;
import static com.dranemex.ynggfw.TradeViews.pick;
import static com.dranemex.ynggfw.TradeViews.query;
import static com.dranemex.ynggfw.TradeViews.tap;
import static com.dranemex.ynggfw.TradeViews.text;
import static com.dranemex.ynggfw.TradeViews.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * This endpoint returns today's count per industry. Its seven data keys feed the seven count
     * views in section order.
     */
    private static final String COUNTS = "transactionInformation/everyDayNum";
    private static final String[] INDUSTRIES = {"工程建设", "政府采购", "土地使用权", "采矿权出让", "探矿权出让", "实物资产交易", "股权交易"};

    @Rule
    public MockPlatform platform = new MockPlatform();

    @Test
    public void showsTodaysSevenCountsAndTurnsTheBanner() throws Exception {
        // The canned counts run 1 to 7 in section order, so view i must show i + 1.
        platform.answer(COUNTS, "{\"code\":200,\"msg\":\"\",\"data\":{\"num_gcjs\":1,\"num_zfcg\":2,\"num_td\":3,"
                + "\"num_ck\":4,\"num_tk\":5,\"num_swzc\":6,\"num_gq\":7}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no city picked, the counts are asked for area 000.
        assertEquals("000", platform.request(COUNTS, 1).get("area"));
        // 工程建设, 政府采购, 土地使用权, 采矿权出让, 探矿权出让, 实物资产交易, 股权交易, as the sections stand
        int[] counts = {R.id.fragment_home_tv_projectAddCount, R.id.fragment_home_tv_buyAddCount,
                R.id.fragment_home_tv_landAddCount, R.id.fragment_home_tv_miningAddCount,
                R.id.fragment_home_tv_TminingAddCount, R.id.fragment_home_tv_tradeAddCount,
                R.id.fragment_home_tv_TtradeAddCount};
        // The answer arrives asynchronously, so the test waits for the last count, 7, before
        // checking all seven.
        waitUntil(() -> text(main, counts[6]).equals("7"));
        for (int i = 0; i < counts.length; i++) {
            assertEquals(String.valueOf(i + 1), text(main, counts[i]));
        }

        ViewGroup banner = main.findViewById(R.id.fragment_home_banner);
        // The banner has two pages. Advancing the main looper 3000 ms at a time must show page 0,
        // then 1, then 0 again, with the other page INVISIBLE rather than GONE.
        assertEquals(2, banner.getChildCount());
        for (int shown : new int[]{0, 1, 0}) {
            assertEquals(View.VISIBLE, banner.getChildAt(shown).getVisibility());
            assertEquals(View.INVISIBLE, banner.getChildAt(1 - shown).getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        }
    }

    @Test
    public void countsThatCannotBeFetchedAreToasted() throws Exception {
        // Offline, the counts request fails, and the failure must surface as the 暂无网络 toast.
        platform.goOffline();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> ShadowToast.showedToast("暂无网络，今日新增无法刷新"));
    }

    @Test
    public void pickedCityRenamesTheHeaderAndRefetchesForItsPaddedCode() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first counts request is read here, so the two picks below produce requests 2 and 3.
        platform.request(COUNTS, 1);
        tap(main.findViewById(R.id.header_home_rl_second));
        // The picker offers 18 entries: 全省 and 省本级 first, then the cities, with 西双版纳 last.
        assertEquals(18, offered().size());
        assertEquals(Arrays.asList("全省", "省本级", "昆明市"), offered().subList(0, 3));
        assertEquals("西双版纳", offered().get(17));

        // Each pick puts the city's name in the header and refetches with its code padded to three
        // digits, for example 015 for 红河州 and 007 for 丽江市.
        pick("红河州");
        assertEquals("红河州", text(main, R.id.header_home_tv_city));
        assertEquals("015", platform.request(COUNTS, 2).get("area"));
        tap(main.findViewById(R.id.header_home_rl_second));
        pick("丽江市");
        assertEquals("丽江市", text(main, R.id.header_home_tv_city));
        assertEquals("007", platform.request(COUNTS, 3).get("area"));

        // The last picked city's code is passed on to the list screen as passCityCode.
        tap(main.findViewById(R.id.fragment_home_rl_bidding));
        assertEquals("007", shadowOf(main).getNextStartedActivity().getStringExtra("passCityCode"));
    }

    @Test
    public void tilesOpenTheirTradingListsAndTheOtherScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        platform.request(LIST, 1); // the 交易公开 tab's own list
        // tile, state, industry code, type code
        int[][] tiles = {
                {R.id.fragment_home_rl_bidding, 101, 1, 1}, {R.id.fragment_home_rl_amend, 102, 1, 2},
                {R.id.fragment_home_rl_bid, 103, 1, 3}, {R.id.fragment_home_rl_report, 104, 1, 4},
                {R.id.fragment_home_rl_exception, 105, 1, 5}, {R.id.fragment_home_rl_buyBidding, 111, 2, 1},
                {R.id.fragment_home_rl_buyAmend, 112, 2, 2}, {R.id.fragment_home_rl_buyBid, 113, 2, 3},
                {R.id.fragment_home_rl_buyReport, 114, 2, 4}, {R.id.fragment_home_rl_buyException, 115, 2, 5},
                {R.id.fragment_home_rl_complete, 121, 3, 1}, {R.id.fragment_home_rl_complete2, 122, 3, 2},
                {R.id.fragment_home_rl_sell, 131, 4, 1}, {R.id.fragment_home_rl_result, 132, 4, 2},
                {R.id.fragment_home_rl_Tsell, 133, 5, 1}, {R.id.fragment_home_rl_Tresult, 134, 5, 2},
                {R.id.fragment_home_rl_listing, 141, 6, 1}, {R.id.fragment_home_rl_tradeResult, 142, 6, 2},
                {R.id.fragment_home_rl_Tlisting, 143, 7, 1}, {R.id.fragment_home_rl_TtradeResult, 144, 7, 2}};
        // There are 20 tiles: five notice types for industries 1 and 2, and two for each of
        // industries 3 to 7. Request 1 is the transaction tab's own list, so tile i's list request
        // is number i + 2.
        for (int i = 0; i < tiles.length; i++) {
            int[] t = tiles[i];
            ViewGroup tile = main.findViewById(t[0]);
            // 政府采购 / 开标记录 rows carry times, the others yyyyMMdd...
            platform.answer(LIST, page(1, t[1] == 114 ? "2018-08-16 09:30" : "20180816093000", "公告" + t[1]));
            // The answer for each tile is canned before its tap, so the list screen built from the
            // intent receives that tile's row.
            tap(tile);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(ListAllActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(t[1], next.getIntExtra("state", 0));
            // No city was picked in this test, so every tile passes the default 000.
            assertEquals("000", next.getStringExtra("passCityCode"));

            ListAllActivity list = Robolectric.buildActivity(ListAllActivity.class, next).setup().get();
            // INDUSTRIES is indexed by industry code minus 1. The type label must equal the text
            // of the tile's first child.
            assertEquals(INDUSTRIES[t[2] - 1], text(list, R.id.activity_listAll_tv_industry));
            assertEquals(((TextView) tile.getChildAt(0)).getText().toString(), text(list, R.id.activity_listAll_tv_type));
            Map<String, String> form = platform.request(LIST, i + 2);
            // query() renders the form's fields in this order. time=0 is what is sent when no date
            // range has been picked.
            assertEquals("page=1 industryType=" + t[2] + " noticetype=" + t[3] + " area=000 time=0", query(form));
            View rows = list.findViewById(R.id.activity_listAll_xRecyclerView);
            waitUntil(() -> titles(rows).size() == 1);
            assertEquals(Collections.singletonList("公告" + t[1]), titles(rows));
            // Both the dashed and the compact publish time must be shown as the date only,
            // 2018-08-16.
            assertEquals(Collections.singletonList("2018-08-16"), dates(rows));
        }

        // others and screens are parallel arrays: the link at each index must open the screen at
        // the same index.
        int[] others = {R.id.fragment_home_ll_notify, R.id.fragment_home_ll_work, R.id.fragment_home_ll_open,
                R.id.fragment_home_ll_industry, R.id.header_home_rl_search};
        Class<?>[] screens = {NoticeActivity.class, WorkActivity.class, PoliticsOpenActivity.class,
                IndustryActivity.class, SearchActivity.class};
        for (int i = 0; i < others.length; i++) {
            tap(main.findViewById(others[i]));
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // getNextStartedActivity removes each intent it returns, so null here means no start
        // happened beyond those checked.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
