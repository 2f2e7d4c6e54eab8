/*
 * Tests the help screens, namely the FAQ list with its web page, the video list, the product grid
 * and the web screen, under Robolectric against a fresh ApiServer per test. The screens load their
 * lists over the network, so tests wait with await, which idles the main looper and sleeps until a
 * condition holds. await and intentFor are package-private statics, also used by FeedbackJobTest.
 * A tap that starts a screen is read back with getNextStartedActivity, and that Intent builds the
 * next activity.
 */
package com.evvivo.audio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvivo.audio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.network.ApiClient;
import server.ApiServer;

/** Help content: FAQ, videos, product descriptions and the web page, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HelpContentJobTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        // ApiClient is pointed at the new server before any screen is built.
        ApiClient.setBaseUrl(server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 1500 rounds of 20 ms, about 30 seconds of sleeping; each round idles the main
        // looper so results posted from other threads are applied.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle and check, so a condition met during the final round still passes and a
        // missed one fails with the message.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** As Android starts a screen through its manifest entry: an Intent naming the class. */
    static Intent intentFor(Class<?> screen) {
        return new Intent().setClassName("com.evvivo.audio", screen.getName());
    }

    private static String loadedUrl(Activity activity) {
        WebView web = activity.findViewById(R.id.web_view);
        // The shadow records the last URL passed to loadUrl.
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void faqShowsCategoriesFirstPageAndSwitchesOnTap() throws Exception {
        FaqListActivity activity = Robolectric.buildActivity(FaqListActivity.class, intentFor(FaqListActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_faq_list);
        // Four category rows; the first is selected, and its page, number 1, loads without a tap.
        await(() -> list.getChildCount() == 4);
        TextView first = list.getChildAt(0).findViewById(R.id.tv_faq_title);
        assertEquals("How do I pair the earbuds?", first.getText().toString());
        assertTrue(first.isSelected());
        assertEquals(server.getBaseUrl() + "pages/faq/1", loadedUrl(activity));

        // Tapping the third row (index 2) loads page 3 and moves the selection off the first row.
        list.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(server.getBaseUrl() + "pages/faq/3", loadedUrl(activity));
        assertTrue(list.getChildAt(2).findViewById(R.id.tv_faq_title).isSelected());
        assertFalse(list.getChildAt(0).findViewById(R.id.tv_faq_title).isSelected());
    }

    @Test
    public void videoListShowsThumbnailsAndPlaysInSystemPlayer() throws Exception {
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class, intentFor(VideoListActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_video_list);
        // Waits for the thumbnail as well as the rows, since images load after binding.
        await(() -> list.getChildCount() == 4
                && ((ImageView) list.getChildAt(0).findViewById(R.id.iv_video_image)).getDrawable() != null);

        // The second video goes to an outside player through ACTION_VIEW with its URL and MIME
        // type, instead of playing inside the app.
        list.getChildAt(1).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(Uri.parse(server.getBaseUrl() + "files/video/2.mp4"), play.getData());
        assertEquals("video/mp4", play.getType());
    }

    @Test
    public void productGridOpensInstructionsPageInWebScreen() throws Exception {
        ProductInfoListActivity activity = Robolectric.buildActivity(ProductInfoListActivity.class, intentFor(ProductInfoListActivity.class))
                .setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_product_desc_list);
        await(() -> grid.getChildCount() == 2
                && ((ImageView) grid.getChildAt(1).findViewById(R.id.iv_device)).getDrawable() != null);
        // Two products in a two-column grid; the second is L2.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("L2", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_device_name)).getText().toString());

        // Opening it passes the name as the web screen's title and loads manual page 2.
        grid.getChildAt(1).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        assertEquals("L2", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(server.getBaseUrl() + "pages/manual/2", loadedUrl(web));
    }

    @Test
    public void settingsRowsOpenFaqVideosAndProductDescriptions() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Each entry holds the settings row id, the list id on the screen it opens and the
        // expected number of list rows.
        int[][] rows = {{R.id.ll_faq, R.id.rv_faq_list, 4}, {R.id.ll_video, R.id.rv_video_list, 4},
                {R.id.ll_product_info, R.id.rv_product_desc_list, 2}};
        for (int[] row : rows) {
            settings.findViewById(row[0]).performClick();
            Intent open = shadowOf(settings).getNextStartedActivity();
            // The class comes from the started Intent, so each row is checked against whatever
            // screen it actually opens.
            Activity screen = Robolectric.buildActivity(Class.forName(open.getComponent().getClassName())
                    .asSubclass(Activity.class), open).setup().get();
            RecyclerView list = screen.findViewById(row[1]);
            // row is a fresh, effectively final variable on each pass, so the lambda can capture
            // it.
            await(() -> list.getChildCount() == row[2]);
        }
    }

    @Test
    public void privacyEntryOpensWebScreenWithTitleAndAddress() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.ll_privacy_policy).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        assertEquals(web.getString(R.string.privacy_policy), ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // The privacy address is fixed rather than taken from the test server.
        assertEquals("http://app.audio-vendor.example/index.php/home/web/privacy?lang=en", loadedUrl(web));
        // The back icon finishes the web screen.
        web.findViewById(R.id.iv_back).performClick();
        assertTrue(web.isFinishing());
    }
}
