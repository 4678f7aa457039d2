/*
 * Opens the app's web-based screens and checks what they load and hand back: the in-app browser
 * with its permission step and JavaScript bridge, link routing, the file previewer, the
 * full-screen photo pager and the file browser. Results between screens are played by hand. A test
 * takes the intent started for a result from the shadow activity, builds the target or skips it,
 * and feeds a result code back with receiveResult, so the order is always open, start for result,
 * then answer. Permissions are granted on the shadow application before a screen checks them
 * whenever a test wants that check to pass.
 */
package com.example.microcampus.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;
import android.webkit.WebView;

import com.example.microcampus.AppTestBase;
import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.activity.my.QrCodeScanActivity;
import com.example.microcampus.ui.activity.other.PhotoEnlargeActivity;
import com.example.microcampus.ui.activity.other.PreviewWebViewActivity;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.utils.ExplorerFile;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Web pages inside the app, with the JS bridge the pages call. */
public class WebPageTest extends AppTestBase {

    @Before
    public void signedIn() {
        // The token stored here is the one the page's JS bridge hands out below.
        launchWith(Map.of(Constants.PRIVACY_POLICY_OK_KEY, true, Constants.THE_FIRST_KEY, false,
                Constants.IS_LOGIN_KEY, true, Constants.TOKEN_KEY, "token-1001", Constants.USER_ID_KEY, "1001"));
    }

    @Test
    public void aNewsLinkOpensInTheAppAfterThePermissionsAndItsPageGetsTheBridge() throws Exception {
        backend.replyData("Home.getSlideAd", Map.of("ad_data", List.of(), "label_data", List.of()));
        // A news item with show_type 1 and a link_url opens in WebViewActivity; no other home
        // content is needed for that.
        backend.replyData("Home.getHomeList", Map.of("adLists", List.of(), "newsLists",
                List.of(Map.of("id", "9", "title", "校园开放日", "show_type", "1", "link_url", "https://campus.example/open-day"))));
        MainActivity main = HomeLinksTest.home();
        waitFor(() -> findText(main.getWindow().getDecorView(), "校园开放日") != null);
        tapText(main, "校园开放日");
        WebViewActivity web = next(main, WebViewActivity.class);
        // The page asks for location and camera first: the dialog explains them and hands over to HelpActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.permission_confirm).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(HelpActivity.class.getName(), ask.intent.getComponent().getClassName());
        // Granting the permissions before HelpActivity is built means it finds nothing to ask for
        // and finishes at once, which the next assertion checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, ask.intent).setup().get();
        assertTrue(help.isFinishing());
        // Its result code is passed back by hand, as the system would pass it; only after this
        // does the web screen load the news link.
        shadowOf(web).receiveResult(ask.intent, shadowOf(help).getResultCode(), null);
        WebView page = web.findViewById(R.id.kyWebView);
        assertEquals("https://campus.example/open-day", shadowOf(page).getLastLoadedUrl());

        // The bridge is looked up by the name the page uses, so its methods are called through
        // reflection; getToken returns the token stored at sign-in.
        Object bridge = shadowOf(page).getJavascriptInterface("txj_jsNative");
        assertEquals("token-1001", bridge.getClass().getMethod("getToken").invoke(bridge));
        // scan takes the name of the page's callback and starts the scanner for a result with
        // iscran set.
        bridge.getClass().getMethod("scan", String.class).invoke(bridge, "onScan");
        ShadowActivity.IntentForResult scan = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(QrCodeScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertTrue(scan.intent.getBooleanExtra("iscran", false));
        // The scan result comes back under scanResult and reaches the page as a javascript: URL
        // that calls the named callback with the result as a quoted string, here onScan with A-17.
        shadowOf(web).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("scanResult", "A-17"));
        assertEquals("javascript:onScan(\"A-17\")", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserAndNotInThePageThatHoldsTheToken() {
        // The permissions are granted first so the screen loads its page without the dialog step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "https://campus.example/open-day");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView page = web.findViewById(R.id.kyWebView);
        // shouldOverrideUrlLoading returns false for a path on the same host, so the web view
        // loads it itself, and true for another host, which goes to the system as an ACTION_VIEW
        // intent carrying that address.
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://campus.example/open-day/map"));
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://news.example/story"));
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://news.example/story", browser.getDataString());
    }

    @Test
    public void aBeaconPageClosesWhenTheUserRefusesItsPermissions() {
        // Even with both permissions granted, a beacon page still starts HelpActivity for its own
        // permission set, as the next assertion shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "https://campus.example/beacon").putExtra("isBeacon", true);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        ShadowActivity.IntentForResult ask = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(HelpActivity.class.getName(), ask.intent.getComponent().getClassName());
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, ask.intent).setup().get();
        // The permission result is driven by hand with one grant and one denial for
        // IBEACON_PERMISSION, using the request code HelpActivity asked with; a single denial is
        // enough to bring up its dialog.
        help.onRequestPermissionsResult(shadowOf(help).getLastRequestedPermission().requestCode, PermissonsConstant.IBEACON_PERMISSION,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs any work the negative button queued before the result code
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HelpActivity.PERMISSIONS_DENIED, shadowOf(help).getResultCode());
        // Handing PERMISSIONS_DENIED back makes the web screen close instead of loading the beacon
        // page.
        shadowOf(web).receiveResult(ask.intent, shadowOf(help).getResultCode(), null);
        assertTrue(web.isFinishing());
    }

    /**
     * The previewer is given only the file's address, and the three cases below differ only in its
     * extension.
     */
    private static PreviewWebViewActivity preview(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewWebViewActivity.class)
                .putExtra("SCHOOLPASS_PREVIEW_URL", url);
        return Robolectric.buildActivity(PreviewWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void officeFilesPreviewThroughTheOnlineViewerTextDirectlyAndOthersNot() {
        // A .docx address is not loaded directly: the web view loads an online office viewer with
        // the file's full address appended as its src parameter.
        PreviewWebViewActivity word = preview("https://campus.example/files/plan.docx");
        assertEquals("https://view.officeapps.live.com/op/view.aspx?src=https://campus.example/files/plan.docx",
                shadowOf((WebView) word.findViewById(R.id.wv_preview)).getLastLoadedUrl());
        // A .txt file is loaded as it is.
        PreviewWebViewActivity text = preview("https://campus.example/files/readme.txt");
        assertEquals("https://campus.example/files/readme.txt", shadowOf((WebView) text.findViewById(R.id.wv_preview)).getLastLoadedUrl());
        // A .zip has no preview: the web view is hidden and a not-supported message is shown
        // instead.
        PreviewWebViewActivity zip = preview("https://campus.example/files/photos.zip");
        assertEquals(View.GONE, zip.findViewById(R.id.wv_preview).getVisibility());
        assertEquals(View.VISIBLE, zip.findViewById(R.id.tv_preview_not_support).getVisibility());
    }

    @Test
    public void photosOpenFullScreenAtTheTappedOneWithADotEachAndATapCloses() {
        // Three photo addresses with POSITION 1 should open on the second photo, index 1, with one
        // indicator dot per photo, three in all.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEnlargeActivity.class)
                .putStringArrayListExtra("PHOTOLIST", new ArrayList<>(List.of("https://campus.example/1.jpg",
                        "https://campus.example/2.jpg", "https://campus.example/3.jpg")))
                .putExtra("POSITION", 1);
        PhotoEnlargeActivity photos = Robolectric.buildActivity(PhotoEnlargeActivity.class, intent).setup().get();
        ViewPager pager = photos.findViewById(R.id.viewpage_photoenlarge);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, ((ViewGroup) photos.findViewById(R.id.ll_photoenlarge)).getChildCount());
        // A tap on a photo view in the pager closes the screen.
        pager.getChildAt(0).findViewById(R.id.photoView).performClick();
        assertTrue(photos.isFinishing());
    }

    @Test
    public void theFileBrowserClimbsFromACrumbAboveItsStartToTheRootAndThenCloses() throws Exception {
        // A temporary root with one subfolder is the starting path; the title and path extras are
        // all the browser is given.
        File root = Files.createTempDirectory("files").toFile();
        assertTrue(new File(root, "docs").mkdir());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExplorerFile.class)
                .putExtra("explorer_title", "文件").putExtra("path", root.getPath());
        ExplorerFile browser = Robolectric.buildActivity(ExplorerFile.class, intent).setup().get();
        ((ListView) browser.findViewById(R.id.ex_list)).performItemClick(null, 0, 0);
        ((AdapterView<?>) browser.findViewById(R.id.hz_list)).performItemClick(null, 0, 0);
        // Row 0 of ex_list opens the subfolder and crumb 0 of the hz_list crumb bar is then
        // chosen. After that, the first back press keeps the browser open and only the second one
        // closes it, so back climbs one level before closing.
        browser.findViewById(R.id.toolbar_back).performClick();
        assertFalse(browser.isFinishing());
        browser.findViewById(R.id.toolbar_back).performClick();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void theFileBrowserOpensAFolderAndHandsBackTheFileTapped() throws Exception {
        File root = Files.createTempDirectory("files").toFile();
        File docs = new File(root, "docs");
        assertTrue(docs.mkdir());
        Files.writeString(new File(docs, "plan.txt").toPath(), "计划");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExplorerFile.class)
                .putExtra("explorer_title", "文件").putExtra("path", root.getPath());
        ExplorerFile browser = Robolectric.buildActivity(ExplorerFile.class, intent).setup().get();
        ListView list = browser.findViewById(R.id.ex_list);
        // Row 0 is the subfolder, the root's only entry; inside it the list holds just plan.txt,
        // hence a count of 1.
        list.performItemClick(null, 0, 0);
        assertEquals(1, list.getAdapter().getCount());
        // Tapping a file rather than a folder ends the browser with RESULT_OK and the file's full
        // path in the path extra.
        list.performItemClick(null, 0, 0);
        assertTrue(browser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(browser).getResultCode());
        assertEquals(new File(docs, "plan.txt").getPath(), shadowOf(browser).getResultIntent().getStringExtra("path"));
    }
}
