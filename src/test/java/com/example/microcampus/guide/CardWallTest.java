/*
 * Checks the card wall through Robolectric against canned Card replies: the cards it lists, the
 * report link on a card, and posting a new card. The first test posts anonymously and feeds the
 * post screen's result back to the wall, which must load the list again. The second builds the
 * post screen alone to check that short text is refused without a call, and that a refused post
 * keeps the form open.
 */
package com.example.microcampus.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.callwall.CardWallActivity;
import com.example.microcampus.ui.activity.callwall.ReleaseCardWallActivity;
import com.example.microcampus.ui.activity.microtopic.ReportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Read the call wall and post a card on it. */
public class CardWallTest extends TileTestBase {

    @Test
    public void theWallShowsTheCardsAndANewCardIsPostedAnonymously() throws Exception {
        backend.replyData("Card.getCardData", Map.of("cardData", List.of(Map.of("id", "3", "content", "图书馆好安静",
                "add_user_name", "李四", "school_name", "一中", "sex", "0", "add_date", "1700000000"))));
        backend.replyData("Card.insertCard", Map.of("isInfo", true));
        CardWallActivity wall = openTile("10", "表白墙", CardWallActivity.class);
        waitForText(wall, "图书馆好安静");
        // A card's report button starts the report screen for a result, with the card's id as
        // t_id.
        tapText(wall, wall.getString(R.string.report));
        Intent report = shadowOf(wall).getNextStartedActivityForResult().intent;
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("3", report.getStringExtra("t_id"));
        wall.findViewById(R.id.iv_toolbar_right).performClick();
        ReleaseCardWallActivity release = next(wall, ReleaseCardWallActivity.class);
        ((EditText) release.findViewById(R.id.et_release_card_wall_editText)).setText("食堂的饭很好吃");
        // This row toggles anonymous posting, which is sent as is_hidden "1"; untouched it stays
        // "0", as the next test checks.
        release.findViewById(R.id.ll_release_card_wall_is_anonymous).performClick();
        tapText(release, release.getString(R.string.release));
        waitFor(release::isFinishing);
        assertEquals("1", backend.calls("Card.insertCard").get(0).params.get("is_hidden"));
        assertEquals("食堂的饭很好吃", backend.calls("Card.insertCard").get(0).params.get("content"));
        // A successful post closes the post screen with result code 2.
        assertEquals(2, shadowOf(release).getResultCode());
        // The report intent was already taken at 479, so the next started intent is the post
        // screen's. Returning code 2 for it makes the wall load its cards a second time.
        shadowOf(wall).receiveResult(shadowOf(wall).getNextStartedActivityForResult().intent, 2, null);
        waitFor(() -> backend.calls("Card.getCardData").size() == 2);
    }

    @Test
    public void aCardShorterThanFiveCharactersOrARefusedOneStaysOnTheForm() throws Exception {
        backend.replyData("Card.insertCard", Map.of("isInfo", false));
        ReleaseCardWallActivity release = Robolectric.buildActivity(ReleaseCardWallActivity.class).setup().get();
        EditText text = release.findViewById(R.id.et_release_card_wall_editText);
        // The padding is trimmed before the length check: this leaves two characters, under the
        // five needed, so no post is sent.
        text.setText("  你好  ");
        tapText(release, release.getString(R.string.release));
        assertToast(release.getString(R.string.pleaseInputContent));
        assertTrue(backend.calls("Card.insertCard").isEmpty());
        text.setText("今天天气不错");
        tapText(release, release.getString(R.string.release));
        // A reply with isInfo false shows the failure toast and keeps the form open for another
        // try.
        assertToast(release.getString(R.string.fail));
        assertEquals("0", backend.calls("Card.insertCard").get(0).params.get("is_hidden"));
        assertFalse(release.isFinishing());
    }
}
