/*
 * Mirrors the favourites test for the browsing-history screen, using the history list path, its
 * own recycler and notice screen, and the history removal path. It adds an offline load-more that
 * must show the no-network view, followed by a third page that draws a no-more toast. The rows
 * reuse the favourites row layout ids.
 */
package com.dranemex.ynggfw.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranemex.ynggfw.MockPlatform;
import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.TradeViews;
import com.dranemex.ynggfw.utils.SpUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.dranemex.ynggfw.Tap.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryListActivityTest {
    @Rule
    public MockPlatform platform = new MockPlatform();

    @Test
    public void historyIsPagedAndARowOpensTheNoticeWhoseRightButtonRemovesIt() throws Exception {
        SpUtil.put(RuntimeEnvironment.getApplication(), "user_guid", "u-1");
        // Reuses the favourites page: two rows per answer and a claimed total of 14.
        platform.answer("transactionInformation/historyList", CollectionListActivityTest.PAGE);
        ActivityController<HistoryListActivity> screen = Robolectric.buildActivity(HistoryListActivity.class).setup();
        HistoryListActivity list = screen.get();
        Map<String, String> first = platform.request("transactionInformation/historyList", 1);
        assertEquals("1", first.get("page"));
        assertEquals("12", first.get("pageSize"));
        assertEquals("u-1", first.get("userGuid"));
        XRecyclerView rows = list.findViewById(R.id.activity_historyList_xRecyclerView);
        MockPlatform.waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        list.onLoadMore();
        assertEquals("2", platform.request("transactionInformation/historyList", 2).get("page"));
        MockPlatform.waitUntil(() -> rows.getAdapter().getItemCount() == 4);
        // The offline attempt does not reach the platform: the call made after going online is
        // only the third, and it still asks for page 3.
        TradeViews.offline();
        list.onLoadMore();
        MockPlatform.waitUntil(() -> TradeViews.shown(list, R.id.activity_historyList_content_noNet));
        TradeViews.online();
        list.onLoadMore();
        assertEquals("3", platform.request("transactionInformation/historyList", 3).get("page"));
        // Page 3 is still requested, and its answer, which still claims 14 rows at 12 per page,
        // draws the no-more toast.
        MockPlatform.waitUntil(() -> ShadowToast.showedToast("没有更多啦"));
        screen.pause().resume();
        // Resuming reloads page 1 as the fourth call, and the list drops back to two rows.
        assertEquals("1", platform.request("transactionInformation/historyList", 4).get("page"));
        MockPlatform.waitUntil(() -> rows.getAdapter().getItemCount() == 2);

        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        View row = rows.getChildAt(0);
        // History rows use the favourites row ids.
        assertEquals("某县道路工程采购公告", ((TextView) row.findViewById(R.id.activity_collectionList_rv_tv_content)).getText().toString());
        assertEquals("2018-08-16", ((TextView) row.findViewById(R.id.activity_collectionList_rv_tv_date)).getText().toString());
        tap(row);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(HistoryNoticeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("industryCode", 0));
        assertEquals(1, open.getIntExtra("typeCode", 0));
        assertEquals("g1", open.getStringExtra("listGuid"));

        HistoryNoticeActivity notice = Robolectric.buildActivity(HistoryNoticeActivity.class, open).setup().get();
        ViewGroup page = notice.findViewById(R.id.activity_historyNotice_ll);
        WebView web = (WebView) ((ViewGroup) page.getChildAt(0)).getChildAt(0);
        // Only the end of the loaded address is checked, so the host in front of it is not
        // asserted here.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/jyxx/zfcg/app/cgggDetail?guid=g1"));
        platform.answer("transactionInformation/history", "{\"code\":200,\"msg\":\"\",\"data\":\"删除成功\"}");
        tap(notice.findViewById(R.id.header_blue_right));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView remove = menu.getContentView().findViewById(R.id.activity_listAllNotice_pw_register_tvCollection);
        assertEquals("删除", remove.getText().toString());
        tap(remove);
        Map<String, String> form = platform.request("transactionInformation/history", 1);
        assertEquals("u-1", form.get("userGuid"));
        assertEquals("g1", form.get("DataGuid"));
        assertEquals("2", form.get("industryType"));
        assertEquals("1", form.get("noticetype"));
        // The history removal also sends type 2, the same as the favourites removal.
        assertEquals("2", form.get("type"));
        MockPlatform.waitUntil(notice::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}
