/*
 * Shows a fixed list of bundled photo assets in a swipeable pager and lets the user toggle
 * captions, share the current photo or make it the wallpaper. The page list comes from a string
 * array resource; the pager adapter builds one viewer fragment per entry and keeps weak references
 * so the caption toggle can reach fragments already created. Sharing copies the asset into private
 * app files and hands it out through a file provider. Wallpaper first checks external storage
 * write permission, then either streams the asset to the wallpaper manager or exports it to public
 * Pictures, registers it in the media store and offers a "set as" chooser.
 */
package com.mivorio.dev375438.app352931;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mivorio.dev375438.app352931.ads.AdSlot;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class Photogallery_1634925712_92060f07b1_Content extends MivorioActivity
		implements ViewPager.OnPageChangeListener {

	/**
	 * Static, so one instance is shared by every instance of this activity; isParentReachable
	 * delegates to it.
	 */
	private static MivorioActivity.ParentNavigation parentNavigation = new MivorioActivity.ParentNavigation();

	GalleryPagerAdapter pagerAdapter;

	PhotoViewPager viewPager;

	int selectedIndex = -1;

	/**
	 * When true, onCreate opens the pager at the "index_position" intent extra instead of page 0.
	 */
	private boolean useIntentIndex = true;

	/**
	 * Read once at construction; gates both menus and every wallpaper path below.
	 */
	private boolean wallpaperEnabled = !FeatureFlags.isWallpaperDisabled();

	private boolean shareEnabled = true;

	private boolean captionsAvailable = true;

	private final BroadcastReceiver wallpaperReceiver = new WallpaperChangeReceiver();

	/**
	 * Raised just before a wallpaper stream is written and lowered by the receiver after its
	 * toast, so wallpaper changes made elsewhere show no toast.
	 */
	private boolean wallpaperSetPending = false;

	/**
	 * Starting caption state; onCreate overwrites it from saved state when there is any.
	 */
	private boolean captionsVisible = captionsAvailable;

	private ImageCache photoStore = null;

	/**
	 * Set to 2 before a request so the rationale dialog's delayed request lands in case 2 of
	 * onRequestPermissionsResult.
	 */
	private int permissionRequestCode;

	/**
	 * Registered in onCreate for ACTION_WALLPAPER_CHANGED and unregistered in onDestroy.
	 */
	final class WallpaperChangeReceiver extends BroadcastReceiver {
		private WallpaperChangeReceiver() {
			super();
		}

		@Override
		public final void onReceive(Context context, Intent intent) {
			if (wallpaperSetPending) {
				Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG)
						.show();
				wallpaperSetPending = false;
			}
		}
	}

	@Override
	protected String getActivityTypeForAnalytics() {
		return "Photo";
	}

	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Photogallery_1634925712_92060f07b1_activity_title);
	}

	/**
	 * Swaps each unpinned detail style for its pinned counterpart; any other style passes through
	 * unchanged.
	 */
	@Override
	protected int getDetailOverridesResId() {
		int detailOverridesResId = super.getDetailOverridesResId();
		if (detailOverridesResId == R.style.DetailOverrides_UnpinnedWithBackgroundImage) {
			detailOverridesResId = R.style.DetailOverrides_PinnedWithBackgroundImage;
		} else if (detailOverridesResId == R.style.DetailOverrides_UnpinnedNoImage) {
			detailOverridesResId = R.style.DetailOverrides_PinnedNoImage;
		}
		return detailOverridesResId;
	}

	@Override
	public String[] getParentClassNamesArray() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected boolean isDetailActivity() {
		return true;
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle(R.string.photo_context_menu_title);
		if (wallpaperEnabled) {
			menu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
		}
		if (shareEnabled) {
			menu.add(3, 0, 0, R.string.photo_context_menu_share);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		final int currentPage = viewPager.getCurrentItem();
		// A current item of -1 skips the group switch and defers to the superclass.
		if (currentPage != -1) {
			switch (item.getGroupId()) {
			case 1:
				if (wallpaperEnabled) {
					checkPermissionAndSetWallpaper();
				}
				return true;
			// Group 2 is not added by onCreateContextMenu but is still reported as handled.
			case 2:
				return true;
			case 3:
				if (shareEnabled) {
					final Intent shareChooser = createShareChooser(currentPage);
					if (shareChooser != null) {
						startActivity(shareChooser);
					}
				}
				return true;
			default:
				return super.onContextItemSelected(item);
			}
		}

		return super.onContextItemSelected(item);
	}

	private Intent createShareChooser(int currentPage) {
		if (shareEnabled) {
			final Intent shareIntent = createShareIntent(currentPage);
			if (shareIntent != null) {
				return Intent.createChooser(shareIntent, getString(R.string.share_using));
			}
		}
		return null;
	}

	/**
	 * Copies the asset into the private files dir under a millisecond-timestamp name keeping the
	 * asset's extension, then wraps that file in a provider Uri; a photo "pic.jpg" becomes
	 * "<millis>.jpg".
	 */
	private Intent createShareIntent(int currentPage) {
		if (shareEnabled) {
			final Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("image/*");
			final String assetlocation = getPhotoPath(currentPage);
			if (assetlocation != "") {
				// The extension includes the dot, for example ".jpg".
				final String extension = assetlocation.substring(assetlocation.lastIndexOf("."));
				final String filename = String.valueOf(System.currentTimeMillis())
						+ extension;
				final File file = new File(getFilesDir(), filename);
				InputStream in = null;
				FileOutputStream out = null;
				try {
					in = getAssets().open(assetlocation);
					final byte[] buffer = new byte[1024];
					out = new FileOutputStream(file);

					int read = 0;

					// Copies in 1 KB chunks; the loop ends when read returns 0 or -1.
					while ((read = in.read(buffer, 0, buffer.length)) > 0) {
						out.write(buffer, 0, read);
					}

					out.close();
					in.close();
					// The authority is the package name plus ".provider"; the read grant flag lets
					// the receiving app open this Uri.
					final Uri uriToImage = FileProviderWrapper.getUriForFile(getApplicationContext(),
							getPackageName() + ".provider", file);

					shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					shareIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);
					return shareIntent;
				} catch (final Exception e1) {
					try {
						if (out != null) {
							out.close();
						}
						if (in != null) {
							in.close();
						}
					} catch (final IOException e2) {
					}
					return null;
				}
			}
		}
		return null;
	}

	/**
	 * With permission already granted the wallpaper is set at once; otherwise it runs later from
	 * onRequestPermissionsResult, only if the user grants it.
	 */
	private void checkPermissionAndSetWallpaper() {
		permissionRequestCode = 2;
		final int permissionStatus = ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(this,
					Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				// Both dialog buttons share this listener, and only the positive button goes on to
				// request the permission.
				showPermissionRationale(getString(R.string.file_save_permission_request),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int which) {
								if (which == DialogInterface.BUTTON_POSITIVE) {
									ActivityCompat.requestPermissions(
											Photogallery_1634925712_92060f07b1_Content.this,
											new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
											permissionRequestCode);
								}
							}
						});
			} else {
				ActivityCompat.requestPermissions(this,
						new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 2);
			}
		} else {
			setAsWallpaper(viewPager.getCurrentItem());
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 2: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// Uses the page current when the result arrives, which can differ from the
					// page where the request started.
					setAsWallpaper(viewPager.getCurrentItem());
				}
				break;
			}
			default: {
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
			}
		}
	}

	/**
	 * Buffered copy in 8 KB chunks; an IOException from reading, writing or closing is printed and
	 * then rethrown to the caller.
	 */
	private static void copyAsset(AssetFileDescriptor asset, File file) throws IOException {
		InputStream in = null;
		OutputStream out = null;
		try {
			final byte[] buffer = new byte[8192];
			in = new BufferedInputStream(asset.createInputStream());
			out = new BufferedOutputStream(new FileOutputStream(file));
			int read = -1;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
		} catch (final IOException iox) {
			iox.printStackTrace();
			throw iox;
		} finally {
			try {
				if (in != null)
					in.close();
				if (out != null)
					out.close();
			} catch (final IOException iox) {
				iox.printStackTrace();
				throw iox;
			}
		}
	}

	private static String uniqueFileUri(String folderLocation, String name, String extension) {

		String filename = name + extension;
		File file = new File(folderLocation, filename);
		int index = 0;

		while (file.exists()) {
			index++;
			filename = name + index + extension;
			file = new File(folderLocation, filename);
		}

		return "file://" + folderLocation + File.separator + filename;
	}

	/**
	 * Looks up an existing row by file path and returns its content Uri; otherwise inserts a row
	 * when the file exists, or returns null. The cursor is closed in finally on every path.
	 */
	private static Uri insertIntoMediaStore(Context ctx, File target) {
		final String path = target.getAbsolutePath();

		final Cursor c = ctx.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID }, MediaStore.Images.Media.DATA + "=? ",
				new String[] { path }, null);
		try {
			if ((c != null) && c.moveToFirst()) {
				final int id = c.getInt(c.getColumnIndex(MediaStore.Images.Media._ID));
				return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						String.valueOf(id));
			} else if (target.exists()) {
				final ContentValues values = new ContentValues();
				values.put(MediaStore.Images.Media.DATA, path);

				return ctx.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

			}
			return null;
		} finally {
			if (c != null) {
				c.close();
			}
		}
	}

	/**
	 * Positive and negative buttons both call the same listener, which checks the button id.
	 */
	private void showPermissionRationale(String message,
			DialogInterface.OnClickListener onClickListener) {

		new AlertDialog.Builder(this).setMessage(message)
				.setPositiveButton(android.R.string.ok, onClickListener)
				.setNegativeButton(android.R.string.cancel, onClickListener).create().show();
	}

	/**
	 * Copies the page's asset into a subfolder of the public Pictures dir. A wallpaper export is
	 * always named "wallpaper" plus the asset's extension. The target Uri is returned even when
	 * the copy throws; the IOException is printed and shown as a failure toast.
	 */
	private Uri exportPhoto(int currentPage, boolean forWallpaper) {
		final String assetlocation = getPhotoPath(currentPage);

		if (assetlocation != "") {
			final Uri uriToImage = Uri.parse(assetlocation);

			if (uriToImage != null) {
				final String fullFilename = uriToImage.getLastPathSegment();
				String extension = fullFilename.substring(fullFilename.lastIndexOf("."));

				String name;
				// For a wallpaper export the name becomes "wallpaper" with the asset's extension,
				// so "snow.jpg" is exported as "wallpaper.jpg", or "wallpaper1.jpg" if that is
				// taken.
				if (forWallpaper) {
					if ((fullFilename == null) || "".equals(fullFilename)) {
						name = "wallpaper";
						extension = ".jpg";
					} else {
						extension = fullFilename.substring(fullFilename.lastIndexOf("."));
						name = "wallpaper";
					}

				} else {
					if ((fullFilename == null) || "".equals(fullFilename)) {
						name = "image";
						extension = ".jpg";
					} else {
						name = fullFilename;
					}

				}

				File exportDir;
				// Both branches resolve to the same "Winter Wallpapers" folder under the public
				// Pictures directory.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					exportDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
							File.separator + "Winter Wallpapers");
				} else {
					exportDir = new File(
							Environment.getExternalStorageDirectory() + File.separator + "Pictures"
									+ File.separator + "Winter Wallpapers");
				}

				// Created when absent so the copy can open a file inside it.
				if (!exportDir.exists()) {
					exportDir.mkdirs();
				}
				final String exportLocation = exportDir.getAbsolutePath();
				String uniqueUri = null;

				if (exportLocation != null) {
					uniqueUri = uniqueFileUri(exportLocation, name, extension);
				}

				File exportFile = null;
				Uri exportUri = null;
				if (uniqueUri != null) {
					exportUri = Uri.parse(uniqueUri);

					if (exportUri != null) {
						exportFile = new File(exportUri.getPath());
					}
				}

				if (exportFile != null) {
					try {
						final AssetFileDescriptor asset = getResources().getAssets()
								.openFd(assetlocation);
						copyAsset(asset, exportFile);
						// Asks the media scanner to index the new file so gallery apps can see it.
						sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, exportUri));
					} catch (final IOException ex) {
						ex.printStackTrace();
						Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
					}
				}
				return exportUri;
			}
		}
		return null;
	}


	/**
	 * Writes the asset straight to WallpaperManager. wallpaperSetPending is raised first so the
	 * resulting broadcast shows the success toast, and lowered again if the write fails.
	 */
	private void setWallpaperFromAsset(String assetlocation) {
		try {
			wallpaperSetPending = true;
			final InputStream imageStream = getResources().getAssets()
					.open(assetlocation);
			final WallpaperManager wallpaperManager = WallpaperManager
					.getInstance(this);
			// The finally closes the asset stream even when setStream throws.
			try {
				wallpaperManager.setStream(imageStream);
			} finally {
				imageStream.close();
			}

			// Only reached when the write succeeded.
			AnalyticsTracker.logEvent("Photo",
					"Set as wallpaper", assetlocation);

		} catch (final IOException ex) {
			wallpaperSetPending = false;
			Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Below Gingerbread, unless WallpaperSupport prefers "set as", the asset is written straight
	 * to the wallpaper manager; otherwise it is exported and offered to other apps.
	 */
	private void setAsWallpaper(int currentPage) {
		if (wallpaperEnabled) {
			if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) && !WallpaperSupport.prefersSetAs()) {
				final String assetlocation = getPhotoPath(currentPage);

				if (assetlocation != "") {
					setWallpaperFromAsset(assetlocation);
				}
			} else {
				setPictureAs(currentPage);
			}
		}
	}

	private void setPictureAs(int currentPage) {
		if (wallpaperEnabled) {
			final String assetlocation = getPhotoPath(currentPage);

			if (assetlocation != "") {
				// wallpaperEnabled is true here, so the export is always named as a wallpaper.
				final Uri exportUri = exportPhoto(currentPage, wallpaperEnabled);

				// A media store content Uri is handed to the chooser instead of the file Uri.
				final Uri uriToImage = insertIntoMediaStore(this, new File(exportUri.getPath()));

				if (uriToImage != null) {
					final Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
					intent.setDataAndType(uriToImage, "image/*");
					intent.putExtra("mimeType", "image/*");
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
							| Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

					final String title = getString(R.string.set_as_chooser_title);
					final Intent chooser = Intent.createChooser(intent, title);
					// The chooser gets NEW_TASK so the chosen app starts in its own task.
					chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					AnalyticsTracker.logEvent("Photo", "Set picture as",
							assetlocation);

					try {
						startActivity(chooser);
					} catch (final ActivityNotFoundException ex) {
						if (WallpaperSupport.hasSetAsFallback()) {
							WallpaperSupport.showSetAsFallback(Photogallery_1634925712_92060f07b1_Content.this);
						} else {
							try {
								if (assetlocation != "") {
									setWallpaperFromAsset(assetlocation);
								}
							} catch (NullPointerException npe) {
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Maps a page index to its asset path, e.g. page 0 with entry "a.jpg" gives
	 * "Photogallery_1634925712_92060f07b1/gallery_0/a.jpg". An out-of-range page or empty entry
	 * yields "", which callers treat as no photo.
	 */
	private String getPhotoPath(int currentPage) {
		final String[] filesList = getResources().getStringArray(
				R.array.Photogallery_1634925712_92060f07b1_photo_files);
		String assetlocation = "";
		if ((currentPage >= 0) && (currentPage < filesList.length)) {
			String filename = filesList[currentPage];
			if (!"".equals(filename)) {
				assetlocation = "Photogallery_1634925712_92060f07b1/gallery_0/" + filename;
			}
		}
		return assetlocation;
	}

	@Override
	protected boolean isParentReachable() {
		// Reachability is looked up through the shared parentNavigation with the "material" key.
		return parentNavigation.isParentReachable(this, "material");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarTitle(R.string.Photogallery_1634925712_92060f07b1_activity_title);
		// A saved bundle without the key defaults to captions shown.
		captionsVisible = savedInstanceState != null ?
				savedInstanceState.getBoolean("CaptionState", true) :
				captionsAvailable;

		// Passed to every fragment the adapter creates.
		photoStore = ImageCache.getInstance(this);

		final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
		registerReceiver(wallpaperReceiver, intentFilter);

		pagerAdapter = new GalleryPagerAdapter(getSupportFragmentManager());

		viewPager = findViewById(R.id.pager);
		// 16 dp converted to pixels for the current density; at density 2.0 this is 32 px.
		final int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
				getResources().getDisplayMetrics());
		viewPager.setPageMargin(margin);

		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);

		if (useIntentIndex) {
			final Bundle extras = getIntent().getExtras();
			int pageIndex = -1;
			if (extras != null) {
				pageIndex = extras.getInt("index_position", -1);
			}
			// An extra of -1 or a missing extra leaves the pager on its first page.
			if (pageIndex != -1) {
				viewPager.setCurrentItem(pageIndex, false);
			}
		}

		final LinearLayout adLayout = findViewById(R.id.contentAdLayout);
		AdLoader.loadAd(this, adLayout, AdSlot.CONTENT);
	}

	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.photo_main);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Restores the same "CaptionState" key written by onSaveInstanceState.
		if (savedInstanceState != null) {
			captionsVisible = savedInstanceState.getBoolean("CaptionState", true);
		}
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		final MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.photo_viewer_options_menu, menu);

		// Hides the captions and wallpaper items when those features are off.
		if (menu != null) {
			if (!captionsAvailable) {
				menu.removeItem(R.id.captions);
			}

			if (!wallpaperEnabled) {
				menu.removeItem(R.id.set_as_wallpaper);
			}
		}
		// Share is added in code rather than inflated, always shown as an action with an icon.
		if (shareEnabled) {
			final MenuItem shareItem = menu.add(0, R.id.share, 0, R.string.options_menu_share);

			if (shareItem != null) {
				shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
				shareItem.setIcon(R.drawable.ic_share_black_24dp);
			}
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.captions:
			// The current page is refreshed with notification; other live fragments reached
			// through the weak references update silently, and fragments created later take the
			// new state from getItem.
			captionsVisible = !captionsVisible;
			final int currentPage = viewPager.getCurrentItem();
			refreshPage(currentPage, captionsVisible, true);
			for (int i = 0; i < pagerAdapter.getCount(); i++) {
				Fragment registered = null;
				final WeakReference<Fragment> fragRef = pagerAdapter.fragmentRefs.get(i);
				if (fragRef != null) {
					registered = fragRef.get();
				}
				final PhotoViewerFragment fragment = (PhotoViewerFragment) registered;
				if ((i != currentPage) && (fragment != null)) {
					fragment.setCaptionVisible(captionsVisible, false);
				}
			}
			return true;
		case R.id.set_as_wallpaper:
			checkPermissionAndSetWallpaper();
			return true;
		case R.id.share:
			final Intent shareChooser = createShareChooser(viewPager.getCurrentItem());
			if (shareChooser != null) {
				startActivity(shareChooser);
			}
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreate.
		unregisterReceiver(wallpaperReceiver);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onDelayedAdLoad() {
		super.onDelayedAdLoad();
		final LinearLayout adLayout = findViewById(R.id.contentAdLayout);
		AdLoader.loadAd(this, adLayout, AdSlot.CONTENT);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		if (outState != null) {
			// Read back in onCreate and onRestoreInstanceState.
			outState.putBoolean("CaptionState", captionsVisible);
		}
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Applies the caption state to page position and position + 1; refreshPage ignores
		// position + 1 when it is past the last page.
		refreshPage(position, captionsVisible, false);
		refreshPage(position + 1, captionsVisible, false);
	}

	@Override
	public final void onPageSelected(int currentPage) {
		viewPager.activeTarget = null;
		refreshPage(currentPage, captionsVisible, false);
	}

	/**
	 * instantiateItem returns the adapter's existing fragment or creates one; the range check
	 * turns out-of-range pages, such as position + 1 on the last page, into no-ops.
	 */
	private void refreshPage(int page, boolean captionsVisible, boolean notificationRequired) {
		if ((page >= 0) && (page < pagerAdapter.getCount())) {
			final PhotoViewerFragment fragment = (PhotoViewerFragment) pagerAdapter
					.instantiateItem(viewPager, page);
			if (fragment != null) {
				fragment.setCaptionVisible(captionsVisible, notificationRequired);
			}
		}
	}

	public final class GalleryPagerAdapter extends FragmentStatePagerAdapter {

		public GalleryPagerAdapter(FragmentManager fm) {
			super(fm);

		}

		/**
		 * The resource array is reread on every call; its length is the page count.
		 */
		@Override
		public int getCount() {
			final String[] files = getResources().getStringArray(
					R.array.Photogallery_1634925712_92060f07b1_photo_files);
			return files.length;
		}

		@Override
		public Fragment getItem(int position) {
			PhotoViewerFragment fragment = null;

			final Resources res = getResources();
			if (res != null) {
				final String[] files = res
						.getStringArray(R.array.Photogallery_1634925712_92060f07b1_photo_files);
				final String[] titles = res
						.getStringArray(R.array.Photogallery_1634925712_92060f07b1_photo_titles);
				final String[] captions = res
						.getStringArray(R.array.Photogallery_1634925712_92060f07b1_photo_captions);

				// titles and captions are read at the same position as files, so each array needs
				// at least as many entries as files.
				if ((files != null) && (titles != null) && (captions != null)) {
					fragment = PhotoViewerFragment.newInstance("Photogallery_1634925712_92060f07b1/gallery_0/" + files[position], titles[position], captions[position], captionsVisible, photoStore);
				}
			}
			return fragment;
		}

		/**
		 * Position to fragment, held weakly so destroyed fragments can be collected; only the
		 * caption toggle reads it.
		 */
		Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<Integer, WeakReference<Fragment>>();

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			final Object o = super.instantiateItem(container, position);
			if (o != null) {
				final PhotoViewerFragment fragment = (PhotoViewerFragment) o;
				// Any earlier reference for this position is cleared before being replaced.
				WeakReference<Fragment> weakRef = fragmentRefs.get(position);
				if (weakRef != null) {
					weakRef.clear();
				}
				fragmentRefs.put(position, new WeakReference<Fragment>(fragment));
			}
			return o;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);
			// The key stays in the map with a cleared reference, so later lookups give null.
			WeakReference<Fragment> fragmentRef = fragmentRefs.get(position);
			if (fragmentRef != null) {
				fragmentRef.clear();
			}
		}
	}
}
