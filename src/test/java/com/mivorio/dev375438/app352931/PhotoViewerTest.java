/*
 * Robolectric tests of the photo viewer, the Photogallery_1634925712_92060f07b1_Content activity,
 * opened each time with the intent a tap on the index's fourth cell starts. They cover each page's
 * photo, title and caption, paging, the caption toggle across pages and recreation, up navigation,
 * sharing through a provider, the long-press menu, and the set-as-wallpaper paths with and without
 * permission, rationale and chooser. Pages are reached through the viewer's pagerAdapter and
 * viewPager fields.
 */
package com.mivorio.dev375438.app352931;

import static com.mivorio.dev375438.app352931.Screens.GALLERY;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewerTest {
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private Application app;
    private ActivityController<Photogallery_1634925712_92060f07b1_Content> controller;
    private Photogallery_1634925712_92060f07b1_Content viewer;

    /** Opens the viewer the way a tap on the index's fourth cell does. */
    @Before
    public void openFromTheIndex() {
        app = RuntimeEnvironment.getApplication();
        final Photogallery_1634925712_92060f07b1 index =
                Robolectric.buildActivity(Photogallery_1634925712_92060f07b1.class).setup().get();
        // onItemClick(3) starts the viewer intent with position 3, which becomes the viewer's
        // first page shown.
        index.onItemClick(3);
        controller = Robolectric.buildActivity(Photogallery_1634925712_92060f07b1_Content.class,
                shadowOf(index).getNextStartedActivity()).setup();
        // The controller is kept so the caption test can recreate this same activity.
        viewer = controller.get();
    }

    private View page(int position) {
        // Returns the root view of the fragment the adapter gives for that position; the tests
        // reach titles, captions and photos through it.
        return ((Fragment) viewer.pagerAdapter.instantiateItem(viewer.viewPager, position)).getView();
    }

    private String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The current page and its neighbours are live. */
    private void assertCaptionsOnLivePages(int visibility) {
        final int current = viewer.viewPager.getCurrentItem();
        // Page 3 checks pages 2 to 4; page 5 checks only 4 and 5, since 5 is the last of six
        // pages.
        for (int i = Math.max(0, current - 1); i <= Math.min(5, current + 1); i++) {
            assertEquals(visibility, page(i).findViewById(R.id.caption).getVisibility());
        }
    }

    @Test
    public void showsTheTappedPhotoWithItsTitleAndCaption() throws Exception {
        assertEquals(3, viewer.viewPager.getCurrentItem());
        // A detail screen pins its bar: the photos start below it.
        final int[] location = new int[2];
        viewer.viewPager.getLocationInWindow(location);
        assertTrue(location[1] >= viewer.getSupportActionBar().getHeight());
        final View page = page(3);
        assertEquals("Northern Lights", text(page, R.id.title));
        assertEquals("Green light over the northern sky.", text(page, R.id.caption));
        final ImageView photo = (ImageView) page.findViewById(R.id.photo);
        // The photo arrives asynchronously, so the test idles until it is set.
        Screens.idleUntil(() -> photo.getDrawable() != null);
        assertNotNull(photo.getDrawable());
    }

    @Test
    public void swipesToTheNextPhoto() {
        viewer.viewPager.setCurrentItem(4, true);
        // Idling lets the smooth scroll and the page change finish before the checks.
        shadowOf(viewer.getMainLooper()).idle();

        assertEquals(4, viewer.viewPager.getCurrentItem());
        assertEquals("First Snowfall", text(page(4), R.id.title));
        // Once page 4 is current, page 5 is a live neighbour and has a view.
        assertNotNull(page(5));
    }

    @Test
    public void captionsToggleOnEveryLivePageAndSurviveRecreation() {
        assertCaptionsOnLivePages(View.VISIBLE);

        // The captions item hides captions on every live page, not only on the current one.
        shadowOf(viewer).clickMenuItem(R.id.captions);
        assertCaptionsOnLivePages(View.GONE);

        // Recreation rebuilds the activity and its pages, so the hidden state must come back from
        // saved state.
        viewer = controller.recreate().get();
        assertCaptionsOnLivePages(View.GONE);
        // Pages 2 to 4 were live, so page 5 is built afresh here and must still read the hidden
        // flag.
        viewer.viewPager.setCurrentItem(5, false);
        shadowOf(viewer.getMainLooper()).idle();
        assertCaptionsOnLivePages(View.GONE);

        shadowOf(viewer).clickMenuItem(R.id.captions);
        assertCaptionsOnLivePages(View.VISIBLE);
    }

    @Test
    public void upGoesBackToTheIndex() {
        // The up button is on because the viewer's parent, the index, is another class.
        assertTrue((viewer.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        shadowOf(viewer).clickMenuItem(android.R.id.home);

        final Intent up = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Photogallery_1634925712_92060f07b1.class.getName(), up.getComponent().getClassName());
        assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The viewer starts the index with CLEAR_TOP and then finishes itself.
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void sharesACopyThroughFileProviderWrapper() throws Exception {
        shadowOf(viewer).clickMenuItem(R.id.share);

        final Intent share = Screens.chosen(shadowOf(viewer).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The read grant lets the app that receives the share open the content URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        final Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.mivorio.dev375438.app352931.provider", stream.getAuthority());
        // The shared bytes must equal the asset of page 3, the one shown.
        assertArrayEquals(Screens.asset(GALLERY + "northern_lights.jpg"),
                Screens.read(app.getContentResolver().openInputStream(stream)));
    }

    @Test
    public void shareStartsNothingWhenTheCopyCannotBeWritten() throws Exception {
        final File files = viewer.getFilesDir();
        // Replacing the files directory with a plain file makes writing the copy fail, so share
        // must start nothing.
        assertTrue(files.delete() && files.createNewFile());

        shadowOf(viewer).clickMenuItem(R.id.share);

        assertNull(shadowOf(viewer).getNextStartedActivity());
    }

    @Test
    public void longPressOnThePhotoOffersWallpaperAndShare() {
        final Menu menu = Screens.contextMenu(viewer, page(3).findViewById(R.id.photo));

        // Group 3 holds the share item; group 1, chosen next without the permission, must request
        // it.
        assertNotNull(Screens.itemInGroup(menu, 3));
        viewer.onContextItemSelected(Screens.itemInGroup(menu, 1));
        assertArrayEquals(new String[] {WRITE}, shadowOf(viewer).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void setAsWallpaperCopiesTheCurrentPhotoAndOpensTheSetAsChooser() throws Exception {
        shadowOf(app).grantPermissions(WRITE);

        shadowOf(viewer).clickMenuItem(R.id.set_as_wallpaper);

        final File copy = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "Winter Wallpapers/wallpaper.jpg");
        assertArrayEquals(Screens.asset(GALLERY + "northern_lights.jpg"), Screens.read(new FileInputStream(copy)));
        final Intent setAs = Screens.chosen(shadowOf(viewer).getNextStartedActivity());
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        // "_data" is the value of MediaStore.Images.Media.DATA, the column that holds the copy's
        // path.
        assertEquals(copy.getAbsolutePath(), shadowOf(app.getContentResolver()).getInsertStatements()
                .get(0).getContentValues().getAsString("_data"));
    }

    @Test
    public void setAsWallpaperAsksForThePermissionAndGoesOnOnlyWhenGranted() {
        shadowOf(viewer).clickMenuItem(R.id.set_as_wallpaper);

        Screens.assertAsksForWriteThenSetsOnlyWhenGranted(viewer);
    }

    @Test
    public void rationaleDialogAsksAgainFromItsPositiveButton() {
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);

        shadowOf(viewer).clickMenuItem(R.id.set_as_wallpaper);
        // With a rationale due, the dialog comes first and nothing has been requested yet.
        assertNull(shadowOf(viewer).getLastRequestedPermission());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(viewer.getMainLooper()).idle();

        assertArrayEquals(new String[] {WRITE}, shadowOf(viewer).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void withoutASetAsChooserSetsTheWallpaperAndToastsOnce() {
        shadowOf(app).grantPermissions(WRITE);
        shadowOf(app).checkActivities(true);

        shadowOf(viewer).clickMenuItem(R.id.set_as_wallpaper);
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        // Two broadcasts after one change of the app's own must still give a single toast.
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(viewer.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
    }
}
