/*
 * Drives MainActivity through its views, dialogs and drawer and checks the outcome through
 * Robolectric shadows: started intents, toasts, requested permissions, logs and media-scanner
 * paths. setUp initialises the shared image loader before building the activity, and tearDown
 * destroys it so each test begins uninitialised. Tests that download cards replace activity.urls
 * with CardServer addresses. Private helpers open the save dialog, click dialog buttons by their
 * text, read or click drawer rows, and let the drawer settle before asking whether it is open.
 */
package com.Zalnoto.site.slatlyel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import cn.refactor.lib.colordialog.ColorDialog;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private ShadowActivity shadow;

    @Before
    public void setUp() {
        // the cards stay on the website: the slider's pages are not fetched in these tests
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        // ImageSlideAdapter leaves an already initialised loader alone, so this configuration,
        // with network downloads refused, stays in force for any adapter built afterwards.
        ImageLoader.getInstance().denyNetworkDownloads(true);
        // setup() takes the activity through creation to a resumed, visible state, so views and
        // listeners exist before any click.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadow = shadowOf(activity);
    }

    @After
    public void tearDown() {
        ImageLoader.getInstance().destroy();
    }

    @Test
    public void startShowsCardsAndDrawer() {
        ViewPager pager = activity.findViewById(R.id.ViewPager);
        // 29 cards, the last named c-slatlyel028.jpg, so urls runs from index 0 to 28 with one
        // pager page per entry.
        assertEquals(29, pager.getAdapter().getCount());
        assertEquals(29, activity.urls.length);
        assertTrue(activity.urls[28].endsWith("/c-slatlyel028.jpg"));
        ListView drawer = activity.findViewById(R.id.list_slidermenu);
        // Rows 0 and 24 are bound through the adapter's own getView to read their titles.
        assertEquals(25, drawer.getAdapter().getCount());
        assertEquals("Privacy policy", title(drawer, 0));
        assertEquals("بنترست", title(drawer, 24));
        assertFalse(drawerOpen());
        for (int id : new int[]{R.id.ImageView_menu, R.id.dots, R.id.imageView_pdf, R.id.folder, R.id.video}) {
            assertNotNull(activity.findViewById(id));
        }
    }

    @Test
    public void arrowsBrowseCardsWithinRange() {
        ViewPager pager = activity.findViewById(R.id.ViewPager);
        View prev = activity.findViewById(R.id.imageView_prev);
        View next = activity.findViewById(R.id.imageView_next);
        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        prev.performClick();
        prev.performClick();
        assertEquals(0, pager.getCurrentItem());
        // At the last page, 28, next leaves the page where it is, as the second prev above stayed
        // at 0.
        pager.setCurrentItem(28);
        next.performClick();
        assertEquals(28, pager.getCurrentItem());
    }

    @Test
    public void saveWithoutConnectionOnlyWarns() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the offline case here: confirming must only close the dialog,
        // show the no-connection toast and scan nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        ColorDialog dialog = openSaveDialog();
        click(dialog, "موافق");
        assertFalse(dialog.isShowing());
        assertEquals("لا يوجد اتصال بالانترنت", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }

    @Test
    public void saveWithPermissionSavesAndScansEveryCard() throws Exception {
        // With the storage permission granted, confirming goes straight to downloading; only two
        // CardServer URLs replace the 29, so exactly two scanned paths are awaited.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try (CardServer server = new CardServer()) {
            activity.urls = new String[]{server.url("c-slatlyel000.jpg"), server.url("c-slatlyel001.jpg")};
            click(openSaveDialog(), "موافق");
            assertEquals("جاري تنزيل البطاقات إلى معرض الصور", ShadowToast.getTextOfLatestToast());
            CardServer.waitFor(() -> ShadowMediaScannerConnection.getSavedPaths().size() == 2);
        }
        // Each card is expected under this folder in the public DCIM directory, non-empty and
        // handed to the media scanner by its full path.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "صلاة الليل");
        for (String name : new String[]{"c-slatlyel000.jpg", "c-slatlyel001.jpg"}) {
            File card = new File(dir, name);
            assertTrue(card.length() > 0);
            assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(card.toString()));
        }
    }

    @Test
    public void saveWithoutPermissionAsksForIt() {
        // Without a grant, confirming is expected to request the storage permission with request
        // code 1, the code fed back through onRequestPermissionsResult below.
        click(openSaveDialog(), "موافق");
        assertEquals(1, shadow.getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);

        ShadowActivity.PermissionsRequest first = shadow.getLastRequestedPermission();
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        click(openSaveDialog(), "موافق");
        assertEquals(activity.getString(R.string.permission), ShadowToast.getTextOfLatestToast());
        // once denied, the next tap explains why and asks again
        assertNotSame(first, shadow.getLastRequestedPermission());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);

        // A denial delivered for code 1 is expected to log, under the tag "value", a message
        // starting with "Permission Denied".
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowLog.getLogsForTag("value").get(0).msg.startsWith("Permission Denied"));
    }

    @Test
    public void saveCancelOnlyClosesTheDialog() {
        ColorDialog dialog = openSaveDialog();
        // The leading space is part of the searched text, so only a view whose text contains it
        // matches.
        click(dialog, " إلغاء");
        assertFalse(dialog.isShowing());
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadow.getLastRequestedPermission());
    }

    @Test
    public void videoIconOpensTheVideoPage() {
        activity.findViewById(R.id.video).performClick();
        assertView("https://www.cardsite.example/lang/arb/?p=3818", shadow.getNextStartedActivity());
    }

    @Test
    public void pdfIconOpensTheBook() {
        activity.findViewById(R.id.imageView_pdf).performClick();
        assertView("https://www.cardsite.example/books/pdf/m/slatlyel.pdf", shadow.getNextStartedActivity());
    }

    @Test
    public void dotsDialogRatesAndSharesTheApp() {
        activity.findViewById(R.id.dots).performClick();
        // Item 0 of the dots dialog must open the app's listing page as a VIEW intent and item 1
        // must send a SEND intent whose text carries that listing's id.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertView("https://play.google.com/store/apps/details?id=com.example.slatlyel", shadow.getNextStartedActivity());

        activity.findViewById(R.id.dots).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.example.slatlyel"));

        activity.findViewById(R.id.dots).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The negative button dismisses through a message posted to the main looper, so the looper
        // is idled before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void menuIconAndHomeItemToggleTheDrawer() {
        View menu = activity.findViewById(R.id.ImageView_menu);
        menu.performClick();
        assertTrue(drawerOpen());
        menu.performClick();
        assertFalse(drawerOpen());
        // clickMenuItem passes android.R.id.home through the activity's menu-item callback, as the
        // action bar's home button would, and expects it handled and the drawer opened.
        assertTrue(shadow.clickMenuItem(android.R.id.home));
        assertTrue(drawerOpen());
    }

    @Test
    public void drawerItemsOpenTheirPages() {
        ListView list = activity.findViewById(R.id.list_slidermenu);
        activity.findViewById(R.id.ImageView_menu).performClick();
        assertTrue(drawerOpen());
        // Row 1 must start WebActivity with its page URL and title as extras and close the drawer;
        // row 2 starts Search_Web_Activity, row 19 a VIEW intent, and row 4 starts nothing.
        click(list, 1);
        Intent about = shadow.getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("https://www.cardsite.example/lang/arb/?p=71776", about.getStringExtra("URL"));
        assertEquals("عن التطبيق", about.getStringExtra("title"));
        assertFalse(drawerOpen());

        click(list, 2);
        assertEquals(Search_Web_Activity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        click(list, 19);
        assertView("http://www.facebook.com/cardsitepage", shadow.getNextStartedActivity());
        click(list, 4);
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void optionsMenuRefreshIsHandled() {
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertNotNull(menu.findItem(R.id.action_refresh));
        ShadowLog.clear();
        assertTrue(shadow.clickMenuItem(R.id.action_refresh));
        // Refresh is expected to log only this message under the MainActivity tag, which
        // ShadowLog.clear() above makes the first entry.
        assertEquals("Error in creating fragment", ShadowLog.getLogsForTag("MainActivity").get(0).msg);
    }

    private ColorDialog openSaveDialog() {
        activity.findViewById(R.id.folder).performClick();
        // The folder icon must show the dialog at once; the cast fails the test if a different
        // kind of dialog is the latest.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (ColorDialog) dialog;
    }

    /**
     * findViewsWithText collects every view whose text contains the given text, ignoring case, and
     * the first match in tree order is clicked, so the text must not also occur in the dialog's
     * content.
     */
    private static void click(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private static String title(ListView list, int position) {
        return ((android.widget.TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.title))
                .getText().toString();
    }

    private static void click(ListView list, int position) {
        // performItemClick needs a row view, so a fresh one is bound from the adapter without
        // recycling, and the position is passed as the id too.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    /** The drawer slides only while drawn: let it run its course, then ask. */
    private boolean drawerOpen() {
        View decor = activity.getWindow().getDecorView();
        // A bitmap the size of the decor view gives draw a target; 20 rounds of 50 ms idling, each
        // followed by a draw, give the drawer one second to settle.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(canvas);
        }
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        return drawer.isDrawerOpen(activity.findViewById(R.id.RelativeLayout_Slide));
    }
}
