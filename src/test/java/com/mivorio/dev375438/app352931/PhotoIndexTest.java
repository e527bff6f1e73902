/*
 * Robolectric tests of the launcher screen, the Photogallery_1634925712_92060f07b1 activity: its
 * grid of six photos, the column padding, taps that open the viewer, the context-menu share and
 * set-as-wallpaper paths, FileAssetProvider's answers, and ImageLoadTask's tag check. Each test
 * starts from a fresh activity built from the package's launch intent. Context-menu choices are
 * picked by group id, where the tests use group 3 for share and group 1 for set as wallpaper.
 */
package com.mivorio.dev375438.app352931;

import static com.mivorio.dev375438.app352931.Screens.GALLERY;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

@RunWith(RobolectricTestRunner.class)
public class PhotoIndexTest {
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String SECOND_PHOTO = GALLERY + "snowy_pines.jpg";

    private Application app;
    private Photogallery_1634925712_92060f07b1 index;
    private RecyclerView recycler;

    @Before
    public void startFromLauncher() {
        app = RuntimeEnvironment.getApplication();
        final Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks that the manifest makes this activity the launch target before building it with
        // that same intent.
        assertEquals(Photogallery_1634925712_92060f07b1.class.getName(),
                launch.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so the grid is laid out
        // and its cells exist when each test runs.
        index = Robolectric.buildActivity(Photogallery_1634925712_92060f07b1.class, launch).setup().get();
        recycler = (RecyclerView) index.findViewById(R.id.recycler);
    }

    private Menu contextMenuOf(int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out; the
        // tests ask only for positions 0 to 3 of the six bound cells.
        return Screens.contextMenu(index, recycler.findViewHolderForAdapterPosition(position).itemView);
    }

    private void chooseFromContextMenu(int position, int groupId) {
        // Feeds the item of the given group from that cell's context menu to the activity as if
        // the user had tapped it.
        index.onContextItemSelected(Screens.itemInGroup(contextMenuOf(position), groupId));
    }

    @Test
    public void showsEveryPhotoInAGridWithItsTitle() throws Exception {
        assertEquals("Winter Wallpapers", index.getTitle().toString());
        assertTrue(recycler instanceof DetachingRecyclerView);
        assertEquals(6, recycler.getAdapter().getItemCount());
        // All six cells are bound at once, which lets the tests reach any cell through its view
        // holder.
        assertEquals(6, recycler.getChildCount());

        final ImageView thumbnail = (ImageView) recycler.getChildAt(0).findViewById(R.id.thumbnail);
        // Thumbnails arrive asynchronously through ImageLoadTask, so the test idles until the
        // drawable is set.
        Screens.idleUntil(() -> thumbnail.getDrawable() != null);
        assertNotNull(thumbnail.getDrawable());
        assertEquals(300, thumbnail.getDrawable().getIntrinsicWidth());

        final Rect offsets = new Rect();
        recycler.getDecoratedBoundsWithMargins(recycler.getChildAt(1), offsets);
        // Decorated bounds include the decoration insets and margins, so being wider than the
        // child shows that spacing is added on its sides.
        assertTrue(offsets.width() > recycler.getChildAt(1).getWidth());
    }

    @Test
    @Config(qualifiers = "w1920dp-h1080dp-mdpi")
    public void padsTheColumnCountSoTheColumnsFillTheWidth() {
        // 1920 / 360 leaves a remainder, so a sixth column is added and each gets 1920 / 6.
        assertEquals(6, ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount());
        // Each thumbnail is sized square to the column width, not to the photo.
        final ImageView thumbnail = (ImageView) recycler.getChildAt(0).findViewById(R.id.thumbnail);
        assertEquals(320, thumbnail.getLayoutParams().width);
        assertEquals(320, thumbnail.getLayoutParams().height);
    }

    @Test
    public void tapOpensTheViewerAtThatPhoto() {
        recycler.findViewHolderForAdapterPosition(2).itemView.performClick();

        final Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(Photogallery_1634925712_92060f07b1_Content.class.getName(),
                intent.getComponent().getClassName());
        // The position travels as the int extra index_position; the default of -1 makes a missing
        // extra fail the check.
        assertEquals(2, intent.getIntExtra("index_position", -1));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void hasNoUpButtonAsItsOwnParent() {
        // The index names itself as its own parent, so MivorioActivity never enables the up button
        // and the DISPLAY_HOME_AS_UP bit stays clear.
        assertEquals(0, index.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    @Test
    public void recyclerDropsItsAdapterWhenDetached() {
        ((ViewGroup) recycler.getParent()).removeView(recycler);
        // Removing the recycler from its parent detaches it, and the DetachingRecyclerView then
        // holds no adapter.
        assertNull(recycler.getAdapter());
    }

    @Test
    public void sharesTheAssetThroughFileAssetProvider() throws Exception {
        // Group 3 on the second cell, position 1, is share; SECOND_PHOTO is that cell's asset.
        chooseFromContextMenu(1, 3);

        final Intent chooser = shadowOf(index).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        final Uri stream = Screens.chosen(chooser).getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI is the provider authority followed by the unchanged asset path.
        assertEquals("content://com.mivorio.dev375438.app352931.provider.FileAssetProvider/"
                + SECOND_PHOTO, stream.toString());

        final byte[] photo = Screens.asset(SECOND_PHOTO);
        assertArrayEquals(photo, Screens.read(app.getContentResolver().openInputStream(stream)));
        assertEquals("image/jpeg", app.getContentResolver().getType(stream));
        // The provider answers a query with one row: display name from the last path segment, size
        // in bytes and MIME type.
        try (Cursor cursor = app.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("snowy_pines.jpg", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(photo.length, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
            assertEquals("image/jpeg", cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)));
        }
    }

    @Test
    public void fileAssetProviderRefusesAMissingAsset() throws Exception {
        final Uri missing = Uri.parse("content://com.mivorio.dev375438.app352931.provider.FileAssetProvider/"
                + GALLERY + "missing.jpg");
        try {
            app.getContentResolver().openInputStream(missing);
            throw new AssertionError("opened a missing asset");
        } catch (FileNotFoundException e) {
            // The exact message is part of what is checked, so changing the provider's wording
            // breaks this test.
            assertEquals("Unable to open file: " + missing, e.getMessage());
        }
        // Its size is unknown, so the row has no size column.
        try (Cursor cursor = app.getContentResolver().query(missing, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(-1, cursor.getColumnIndex(OpenableColumns.SIZE));
            // The display name still comes from the path even though the asset does not exist.
            assertEquals("missing.jpg", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
        }
    }

    @Test
    public void setAsWallpaperCopiesThePhotoAndOpensTheSetAsChooser() throws Exception {
        // With the permission already granted, the choice skips the request and goes straight to
        // copying the photo.
        shadowOf(app).grantPermissions(WRITE);

        chooseFromContextMenu(1, 1);

        // The copies go into a folder in Pictures whose name matches the screen title.
        final File folder = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "Winter Wallpapers");
        final File copy = new File(folder, "wallpaper.jpg");
        assertArrayEquals(Screens.asset(SECOND_PHOTO), Screens.read(new FileInputStream(copy)));
        final Intent chooser = shadowOf(index).getNextStartedActivity();
        final Intent setAs = Screens.chosen(chooser);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        assertEquals("image/*", setAs.getType());
        // The set-as intent points at a MediaStore row rather than at the file; that row's DATA
        // column, read from the first insert the shadow resolver records, holds the copy's path.
        assertTrue(setAs.getData().toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
        assertEquals(copy.getAbsolutePath(), shadowOf(app.getContentResolver()).getInsertStatements()
                .get(0).getContentValues().getAsString(MediaStore.Images.Media.DATA));

        // An existing copy is never overwritten.
        chooseFromContextMenu(2, 1);
        // With wallpaper.jpg already present, the copy for the third cell is named wallpaper1.jpg.
        assertTrue(new File(folder, "wallpaper1.jpg").exists());
    }

    @Test
    public void setAsWallpaperAsksForThePermissionAndGoesOnOnlyWhenGranted() {
        // Without the permission granted, the choice must request it before doing anything else.
        chooseFromContextMenu(0, 1);

        Screens.assertAsksForWriteThenSetsOnlyWhenGranted(index);
    }

    @Test
    public void rationaleDialogAsksAgainOnlyFromItsPositiveButton() {
        // With a rationale due, the app shows a dialog before requesting the permission.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);

        chooseFromContextMenu(0, 1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(index.getMainLooper()).idle();
        // The negative button dismisses the dialog without any permission request.
        assertNull(shadowOf(index).getLastRequestedPermission());

        chooseFromContextMenu(0, 1);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(index.getMainLooper()).idle();
        assertArrayEquals(new String[] {WRITE}, shadowOf(index).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void withoutASetAsChooserSetsTheWallpaperAndToastsOnlyForItsOwnChange() {
        shadowOf(app).grantPermissions(WRITE);
        // checkActivities(true) makes startActivity throw for intents that no activity resolves,
        // so no set-as chooser can open and the app sets the wallpaper directly.
        shadowOf(app).checkActivities(true);

        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(index.getMainLooper()).idle();
        // A wallpaper change the app did not cause shows no toast.
        assertEquals(0, ShadowToast.shownToastCount());

        chooseFromContextMenu(3, 1);
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(index.getMainLooper()).idle();
        // The broadcast that follows the app's own change shows the success toast.
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());

        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(index.getMainLooper()).idle();
        // A further broadcast adds no toast, so the count stays at one.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void withoutASetAsChooserOpensTheWallpaperPickerWhereThereIsOne() {
        shadowOf(app).grantPermissions(WRITE);
        shadowOf(app).checkActivities(true);
        final Intent picker = new Intent(Intent.ACTION_SET_WALLPAPER);
        final ResolveInfo wallpaperPicker = new ResolveInfo();
        wallpaperPicker.activityInfo = new ActivityInfo();
        wallpaperPicker.activityInfo.packageName = "com.android.wallpaperpicker";
        wallpaperPicker.activityInfo.name = "WallpaperPickerActivity";
        // Registering a resolver for ACTION_SET_WALLPAPER makes hasSetAsFallback true, so the
        // picker opens instead of a direct change.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(picker, wallpaperPicker);

        chooseFromContextMenu(3, 1);

        assertEquals(Intent.ACTION_SET_WALLPAPER, shadowOf(index).getNextStartedActivity().getAction());
        // No bitmap reached WallpaperManager, showing the picker replaced the direct set.
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void aLateThumbnailGoesOnlyWhereTheViewStillWantsIt() throws Exception {
        final String path = GALLERY + "mountain_peak.jpg";
        final ImageView reused = new ImageView(app);
        // The tag names another photo, as for a recycled cell rebound before the load finished.
        reused.setTag(GALLERY + "frozen_lake.jpg");

        final ImageLoadTask task = new ImageLoadTask(reused, path);
        task.execute();
        Screens.idleUntil(() -> task.getStatus() == AsyncTask.Status.FINISHED);

        // With the photo cached, get returns it without touching the null task; on a miss it would
        // call execute on null and throw.
        assertNotNull(ImageCache.getInstance(app).get(path, null));
        // onPostExecute cached the drawable but left the view alone because the tag no longer
        // matches.
        assertNull(reused.getDrawable());
        assertFalse(path.equals(reused.getTag()));
    }
}
