/*
 * Follows a row of the all-notices list into its detail screen. Opening the detail loads its page
 * into a WebView and records a history entry of type 1 with no login. Collecting from the header
 * menu first sends a user with no stored guid to the login screen and posts nothing. Once a guid
 * is stored, the same menu posts the collection form and toasts the server's data text.
 */
package com.dranemex.ynggfw.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.dranemex.ynggfw.MockPlatform;
import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.utils.SpUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.dranemex.ynggfw.MockPlatform.waitUntil;
import static com.dranemex.ynggfw.TradeViews.LIST;
import static com.dranemex.ynggfw.TradeViews.first;
import static com.dranemex.ynggfw.TradeViews.page;
import static com.dranemex.ynggfw.TradeViews.pick;
import static com.dranemex.ynggfw.TradeViews.tap;
import static com.dranemex.ynggfw.TradeViews.tapRow;
import static com.dranemex.ynggfw.TradeViews.titles;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListAllNoticeActivityTest {
    @Rule
    public MockPlatform platform = new MockPlatform();

    @Test
    public void rowOpensItsDetailPageRecordsHistoryAndCollects() throws Exception {
        // Two rows, and each row's guid is its title after a g prefix, as the listGuid check below
        // shows.
        platform.answer(LIST, page(2, "2018-08-16 09:30", "开标一", "开标二"));
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), ListAllActivity.class)
                .putExtra("state", 114).putExtra("passCityCode", "000"); // 政府采购 / 开标记录
        ListAllActivity list = Robolectric.buildActivity(ListAllActivity.class, tile).setup().get();
        View rows = list.findViewById(R.id.activity_listAll_xRecyclerView);
        waitUntil(() -> titles(rows).size() == 2);
        tapRow(rows, "开标二");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ListAllNoticeActivity.class.getName(), next.getComponent().getClassName());
        // State 114 gives industryCode 2 and typeCode 4.
        assertEquals(2, next.getIntExtra("industryCode", 0));
        assertEquals(4, next.getIntExtra("typeCode", 0));
        assertEquals("g开标二", next.getStringExtra("listGuid"));

        ListAllNoticeActivity detail = Robolectric.buildActivity(ListAllNoticeActivity.class, next).setup().get();
        // first finds the WebView nested anywhere inside the container.
        WebView web = first(detail.findViewById(R.id.activity_listAllNotice_ll), WebView.class);
        // For this notice type the detail page takes the guid as bidSectionCode.
        assertEquals("https://www.ynggzyxx.gov.cn/jyxx/zfcg/app/kbjlDetail?bidSectionCode=g开标二",
                shadowOf(web).getLastLoadedUrl());
        // The history call needs no stored user, and its fields are joined into one string so a
        // mismatch shows all of them together.
        Map<String, String> history = platform.request("transactionInformation/history", 1);
        assertEquals("g开标二 2 4 1", history.get("DataGuid") + " " + history.get("industryType") + " "
                + history.get("noticetype") + " " + history.get("type"));

        tap(detail.findViewById(R.id.header_blue_right));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.activity_listAllNotice_pw_register_tvCollection));
        // Without a user_guid the collect entry starts the login screen and posts nothing.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, platform.count("transactionInformation/collection"));

        // Storing the guid through the detail screen's context is enough, because the next collect
        // tap reads it.
        SpUtil.put(detail, "user_guid", "u1");
        platform.answer("transactionInformation/collection", "{\"code\":200,\"msg\":\"\",\"data\":\"收藏成功\"}");
        tap(detail.findViewById(R.id.header_blue_right));
        // This time the menu entry is chosen by its text through pick.
        pick("收藏");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> collect = platform.request("transactionInformation/collection", 1);
        assertEquals("u1 g开标二 2 4 1", collect.get("userGuid") + " " + collect.get("DataGuid") + " "
                + collect.get("industryType") + " " + collect.get("noticetype") + " " + collect.get("type"));
    }
}
