package com.example.microcampus.gold;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.example.microcampus.R;
import com.example.microcampus.guide.TileTestBase;
import com.example.microcampus.ui.activity.mywashgold.MyFleaMarketInfoActivity;
import com.example.microcampus.ui.activity.washgold.FleaMarketActivity;
import com.example.microcampus.ui.activity.washgold.FleaMarketDetailActivity;
import com.example.microcampus.ui.activity.washgold.PanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The flea market: an item is found, asked for, and followed up among my applications. */
public class FleaMarketTest extends TileTestBase {

    @Test
    public void anItemIsAskedForAndOpensAmongMyApplications() throws Exception {
        backend.replyData("GoldPanning.getGpHomeData", Map.of("market", List.of()));
        backend.replyData("GoldPanning.getGpList", Map.of("data_list", List.of(Map.of("id", "31", "title", "二手自行车",
                "amount", "80", "style_type", "出行", "add_date", "1700000000", "end_date", "0", "user_id", "2002"))));
        backend.replyData("GoldPanning.getGpInfo", Map.of("info", Map.of("title", "二手自行车", "content", "九成新",
                "user_name", "钱七", "mobile", "13700000000", "amount", "80", "end_date", "0")));
        backend.replyData("GoldPanning.GetGpInfo", Map.of("info", Map.of("user_name", "钱七", "amount", "80",
                "comment_num", 0, "comment_list", List.of())));
        backend.replyData("GoldPanning.ApplyGp", Map.of("ret", "1"));
        PanActivity pan = openTile("13", "淘金", PanActivity.class);
        tapText(pan, "跳蚤市场");
        FleaMarketActivity market = next(pan, FleaMarketActivity.class);
        waitForText(market, "二手自行车");
        // Market lists are requested with gp_type "3".
        assertEquals("3", backend.calls("GoldPanning.getGpList").get(0).params.get("gp_type"));
        tapText(market, "二手自行车");
        FleaMarketDetailActivity item = next(market, FleaMarketDetailActivity.class);
        waitForText(item, "九成新");
        tapText(item, item.getString(R.string.apply));
        // The apply button's text turning to "已申请" marks a successful ApplyGp, and the follow-up
        // dialog comes with it.
        waitForText(item, "已申请");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_lookdetail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MyFleaMarketInfoActivity mine = next(item, MyFleaMarketInfoActivity.class);
        waitForText(mine, "钱七");
        // The list row's id 31 reaches GetGpInfo as gp_id.
        assertEquals("31", backend.calls("GoldPanning.GetGpInfo").get(0).params.get("gp_id"));
    }

    @Test
    public void aPageOfItemsThatFailedToLoadIsAskedForAgain() throws Exception {
        backend.replyData("GoldPanning.getGpList", Map.of("data_list", List.of(Map.of("id", "31", "title", "二手自行车",
                "amount", "80", "add_date", "1700000000", "end_date", "0"))));
        FleaMarketActivity market = Robolectric.buildActivity(FleaMarketActivity.class).setup().get();
        waitForText(market, "二手自行车");
        // The load-more attempt made offline fails, and the page it asked for must not count as
        // read.
        offline(() -> market.onLoadMore());
        backend.replyData("GoldPanning.getGpList", Map.of("data_list", List.of(Map.of("id", "32", "title", "台灯",
                "amount", "20", "add_date", "1700000000", "end_date", "0"))));
        market.onLoadMore();
        waitForText(market, "台灯");
        // Call 0 is the first page and call 1 is the retry. Had the failed attempt moved the page
        // counter on, the retry would ask for page 3 instead of 2.
        assertEquals("2", backend.calls("GoldPanning.getGpList").get(1).params.get("page"));
    }

    @Test
    public void aWordIsLeftOnAnItemIAskedForButNotAnEmptyOne() throws Exception {
        backend.replyData("GoldPanning.GetGpInfo", Map.of("info", Map.of("user_name", "钱七", "comment_num", 0,
                "comment_list", List.of())));
        backend.replyData("GoldPanning.AddGpComment", Map.of("ret", "1"));
        MyFleaMarketInfoActivity mine = Robolectric.buildActivity(MyFleaMarketInfoActivity.class,
                new Intent(app, MyFleaMarketInfoActivity.class).putExtra("id", "31")).setup().get();
        waitForText(mine, "钱七");
        tapText(mine, mine.getString(R.string.words));
        View reply = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Sending with an empty box only raises input_your_talk.
        reply.findViewById(R.id.tv_easy_details_send).performClick();
        assertToast(mine.getString(R.string.input_your_talk));
        ((EditText) reply.findViewById(R.id.et_easy_details_send)).setText("周六能来取吗");
        reply.findViewById(R.id.tv_easy_details_send).performClick();
        waitForText(mine, "周六能来取吗");
        assertEquals("周六能来取吗", backend.calls("GoldPanning.AddGpComment").get(0).params.get("content"));
        // comment_num 0 plus the new word shows as the brackets string with "1".
        waitForText(mine, mine.getString(R.string.brackets, "1"));
    }
}
