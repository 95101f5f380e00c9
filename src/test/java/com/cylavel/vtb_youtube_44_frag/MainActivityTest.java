/*
 * Drives MainActivity under Robolectric against YoutubeStub, a local HTTP server started once for
 * the class, checking the category list, each category page, the search dialog and results screen,
 * network errors, and the watch history with playback. Each test gets a fresh activity whose setup
 * leaves FragmentPhoBien in frameContent. Network answers come on background threads, so checks
 * that depend on them go through await, which alternates real sleeps with running the main looper.
 */
package com.cylavel.vtb_youtube_44_frag;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import youtube.YoutubeStub;

/** Every job from MainActivity, the launcher, with the YouTube stand-in from stubs/ behind API_URL. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Shared by all tests so the server binds once; port 0 lets the system pick a free port, which
     * url reports.
     */
    private static YoutubeStub youtube;
    private MainActivity activity;

    @BeforeClass
    public static void startYoutube() throws Exception {
        youtube = new YoutubeStub(0);
    }

    @AfterClass
    public static void stopYoutube() {
        youtube.stop();
    }

    @Before
    public void start() {
        // Reset before every test because two tests blank the key and one points the URL at a
        // closed port.
        FragmentDanhSach.API_URL = youtube.url();
        FragmentDanhSach.API_KEY = "test-key";
        // Registers Picasso's provider so Picasso has a context when rows load thumbnails.
        Robolectric.setupContentProvider(PicassoProvider.class);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startShowsTheCategoriesBesidePhoBienAndOpensTheHistory() {
        ListView list = activity.findViewById(R.id.list_DanhSach);
        List<String> titles = new ArrayList<>();
        List<Integer> icons = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            titles.add(((TextView) row.findViewById(R.id.textView_TitleVideo)).getText().toString());
            icons.add(shadowOf(((ImageView) row.findViewById(R.id.icon_DanhSachVideo)).getDrawable()).getCreatedFromResId());
        }
        // Positions used below index into this order: 3 is Thể Thao and 4 is Âm Nhạc.
        assertEquals(Arrays.asList("Phổ Biến", "Karaoke", "Phim Hay", "Thể Thao", "Âm Nhạc", "Hài Việt", "Trẻ Em",
                "Ngoại Ngữ"), titles);
        // Eight rows with eight distinct resource ids, so no two categories share an icon.
        assertEquals(8, new HashSet<>(icons).size());
        assertEquals(R.drawable.phobien, (int) icons.get(0));
        assertTrue(content() instanceof FragmentPhoBien);
        // Id, TieuDe, HinhAnh and IdVideo: the table exists after onCreate, before any video is
        // picked.
        assertEquals(4, MainActivity.database.getReadableDatabase().rawQuery("SELECT * FROM VideoDaXem", null).getColumnCount());
    }

    @Test
    public void pickingACategoryShowsItsPageWithItsVideos() {
        // Idling the looper lets the fragment replacement take effect before content reads
        // frameContent.
        shadowOf((ListView) activity.findViewById(R.id.list_DanhSach)).performItemClick(3);
        shadowOf(getMainLooper()).idle();
        assertTrue(content() instanceof Fragment_TheThao);
        RecyclerView videos = (RecyclerView) content().getView();
        // The query is lowercased to "thể" and "thao", and two catalogue titles hold both words,
        // as the next line checks.
        await(() -> videos.getChildCount() == 2);
        assertEquals(Arrays.asList("Thể thao 24h: bóng đá", "Bản tin thể thao sáng"), titles(videos));

        // An empty key makes the server answer 400, so the response body is null and
        // Fragment_DanhMuc shows the network toast instead of rows.
        FragmentDanhSach.API_KEY = "";
        shadowOf((ListView) activity.findViewById(R.id.list_DanhSach)).performItemClick(4);
        await(() -> "Lỗi mạng: không thể tải video.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void recyclerCategoryListPicksByIdOnClickAndByPositionOnFocus() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Clicking picks by the third string, so "7" opens Fragment_TreEm though its row is at
        // position 0, while focus picks by position, so 1 opens Karaoke and 0 FragmentPhoBien,
        // matching the category order checked above.
        list.setAdapter(new Custom_Adapter_DanhSach(activity, Arrays.asList(
                new DanhSach("Trẻ Em", R.drawable.treem, "7"), new DanhSach("Thể Thao", R.drawable.thethao, "4"))));
        // Attached and idled so the RecyclerView lays out its children before getChildAt.
        activity.addContentView(list, new ViewGroup.LayoutParams(-1, -1));
        shadowOf(getMainLooper()).idle();
        list.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(content() instanceof Fragment_TreEm);
        assertTrue(list.getChildAt(1).requestFocus());
        shadowOf(getMainLooper()).idle();
        assertTrue(content() instanceof Fragment_Karaoke);
        list.getChildAt(0).requestFocus();
        shadowOf(getMainLooper()).idle();
        assertTrue(content() instanceof FragmentPhoBien);
    }

    @Test
    public void searchOpensTheResultsScreenWithOnlyItsOwnVideos() {
        search("Hà Nội", R.id.checkboxKaraoke);
        Intent opened = awaitStarted();
        assertEquals(Activity_TimKiem.class.getName(), opened.getComponent().getClassName());
        RecyclerView rows = (RecyclerView) ((ViewGroup) Robolectric.buildActivity(Activity_TimKiem.class, opened)
                .setup().get().findViewById(android.R.id.content)).getChildAt(0);
        // Lets the RecyclerView lay out its rows before titles reads them.
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("Karaoke Hà Nội mùa thu tone Nam", "Karaoke Hà Nội mùa thu tone Nữ"), titles(rows));
        ImageView thumb = rows.getChildAt(0).findViewById(R.id.imageView_Thumb);
        // Picasso fetches the thumbnail from the server's /thumb/ path in the background, so the
        // image appears only after await has run the looper.
        await(() -> thumb.getDrawable() != null);
        rows.getChildAt(0).requestFocus();
        rows.getChildAt(1).requestFocus();
        // Moving focus from row 0 to row 1 leaves an animation set on row 0.
        assertNotNull(rows.getChildAt(0).getAnimation());

        // Adding Tone Nam narrows the same search to one video; a size of 1 shows the earlier two
        // results were replaced, not appended to.
        search("Hà Nội", R.id.checkboxKaraoke, R.id.checkboxToneNam);
        awaitStarted();
        assertEquals(1, MainActivity.ArrayList_Youtube.size());
        assertEquals("kr00000000a", MainActivity.ArrayList_Youtube.get(0).Id_video);
    }

    @Test
    public void searchFindingNothingOpensNothingAndAnHttpErrorOrNoNetworkShowsAToast() {
        search("Hà Nội", R.id.checkboxRemix);
        // Consumes the intent started by the Remix search, so the assertNull below sees only what
        // the empty search starts.
        awaitStarted();
        search("không có video này");
        // An answer with no items empties the list and starts no screen.
        await(MainActivity.ArrayList_Youtube::isEmpty);
        assertNull(shadowOf(activity).getNextStartedActivity());

        FragmentDanhSach.API_KEY = "";
        search("Hà Nội");
        await(() -> "Lỗi mạng: không thể tải video.".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the earlier toast so the next await can pass only on a new one.
        ShadowToast.reset();
        // Port 1 on loopback refuses the connection, so the call ends in onFailure and shows the
        // same toast.
        FragmentDanhSach.API_URL = "http://127.0.0.1:1/";
        search("Hà Nội");
        await(() -> "Lỗi mạng: không thể tải video.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pickingAVideoRecordsItInTheHistoryAndPlaysIt() {
        // No category was picked, so this is FragmentPhoBien's page, filled from a search for Phổ
        // Biến.
        RecyclerView videos = (RecyclerView) content().getView();
        await(() -> videos.getChildCount() == 2);
        // The click inserts a VideoDaXem row and starts PlayerActivity with the video id.
        videos.getChildAt(1).performClick();
        Cursor row = MainActivity.database.getReadableDatabase().rawQuery(
                "SELECT * FROM VideoDaXem WHERE IdVideo = ?", new String[]{"pb00000000b"});
        assertTrue(row.moveToFirst());
        // Columns 1 and 2 are TieuDe and HinhAnh; the server builds the thumbnail URL from its own
        // base URL and the video id.
        assertEquals("Top video phổ biến 'Hôm nay'", row.getString(1));
        assertEquals(youtube.url() + "thumb/pb00000000b.png", row.getString(2));

        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("pb00000000b", play.getStringExtra("duongdan_noidung"));
        WebView player = (WebView) ((ViewGroup) Robolectric.buildActivity(PlayerActivity.class, play).setup().get()
                .findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(player.getSettings().getJavaScriptEnabled());
        // startsWith, because the loaded URL also carries the autoplay query.
        assertTrue(shadowOf(player).getLastLoadedUrl().startsWith("https://www.youtube.com/embed/pb00000000b"));
    }

    /**
     * The fragment now shown in frameContent, replaced whenever a category is picked.
     */
    private Fragment content() {
        return activity.getFragmentManager().findFragmentById(R.id.frameContent);
    }

    /**
     * Opens the search dialog, types the text, ticks each given checkbox and presses search;
     * results come later, so callers await them.
     */
    private void search(String text, int... boxes) {
        activity.findViewById(R.id.button_TimKiem).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.simpleSearchView)).setText(text);
        for (int box : boxes) {
            ((CheckBox) dialog.findViewById(box)).setChecked(true);
        }
        dialog.findViewById(R.id.timkiem_Dialog).performClick();
    }

    private Intent awaitStarted() {
        // Peeks first so waiting consumes nothing; getNextStartedActivity then removes the intent,
        // so a later check sees only newer starts.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Reads only rows the RecyclerView has laid out, so callers idle or await first.
     */
    private static List<String> titles(RecyclerView rows) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.textView_TieuDe)).getText().toString());
        }
        return titles;
    }

    /** Runs the main looper, with the network answering in the background, until done holds. */
    private static void await(BooleanSupplier done) {
        // At most 400 rounds of 25 ms, about ten seconds; the sleep gives background threads real
        // time, and idleFor runs the callbacks they posted to the main looper.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        // Fails once the rounds run out with the condition still false.
        assertTrue(done.getAsBoolean());
    }
}
