/*
 * Shows the bundled asset photos in a grid (or a list) and lets the user open one, set it as
 * wallpaper or share it. onCreate sizes square cells from the display, attaches PhotoAdapter to
 * the RecyclerView and registers a receiver for wallpaper-change broadcasts. A tap opens a detail
 * activity. A long press builds a menu whose item id is the adapter position and whose group id is
 * the action, and onContextItemSelected decodes both. Setting a wallpaper first needs write
 * permission to external storage, and pendingPosition holds the photo while the request is open.
 * The photo is then either copied to the public Pictures folder and offered through an
 * ACTION_ATTACH_DATA chooser, or written straight to WallpaperManager.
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
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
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

public class Photogallery_1634925712_92060f07b1 extends MivorioActivity implements ItemClickListener
{
	/**
	 * Read once when the class loads, and static so the static PhotoViewHolder can decide which
	 * menu entries to offer; shareEnabled likewise gates the share entry and getShareIntent.
	 */
	private static boolean wallpaperEnabled = !FeatureFlags.isWallpaperDisabled();
    private static boolean shareEnabled = true;
    /**
     * Shared by every instance; isParentReachable asks it whether the parent screen can be
     * reached.
     */
    private static MivorioActivity.ParentNavigation parentNavigation = new MivorioActivity.ParentNavigation();

    PhotoAdapter adapter;
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;

    /**
     * -1 means not yet resolved; onCreate asks ThemeColorResolver only in that case.
     */
    int accentColor = -1;
    private int defaultIndex = -1;
    /**
     * Raised just before a direct WallpaperManager write and lowered by WallpaperChangeReceiver
     * after its toast, so only wallpaper changes made here announce success.
     */
    private boolean wallpaperPending = false;
    private final BroadcastReceiver wallpaperReceiver = new WallpaperChangeReceiver();

    /**
     * Both are computed in onCreate from the display size; columnWidth also becomes the side of
     * each square thumbnail.
     */
    private int columnWidth = 0;
    private int columnCount = 0;

    /**
     * Only mode 1 gets a GridLayoutManager and SpacingDecoration; any other value falls back to a
     * LinearLayoutManager.
     */
    private int layoutMode = 1; // 0 = list mode, 1 = icon mode

    /**
     * Position whose wallpaper action waits on the storage permission answer;
     * onRequestPermissionsResult reads it back.
     */
    private int pendingPosition;

    private Uri copyAssetToPictures(int position, boolean forWallpaper)
    {
        Uri dstUri = null;

        String assetPath = getPhotoPath(position);

        if(assetPath != "")
        {
            Uri assetUri = Uri.parse(assetPath);

            if(assetUri != null)
            {
                String fileName = assetUri.getLastPathSegment(); // full file name and extension
                String baseName = null;
                String extension = fileName.substring(fileName.lastIndexOf("."));

                // For a wallpaper the name becomes wallpaper plus the asset's extension, e.g.
                // sea.png gives wallpaper.png, or wallpaper1.png once uniqueFilePath finds that
                // name taken.
                if(forWallpaper)
                {
                    if((fileName == null) || "".equals(fileName))
                    {
                        baseName = "wallpaper";
                        extension = ".jpg"; // default extension
                    }
                    else
                    {
                        extension = fileName.substring(fileName.lastIndexOf("."));
                        baseName = "wallpaper";
                    }
                }
                else
                {
                    if((fileName == null) || "".equals(fileName))
                    {
                        baseName = "image";
                        extension = ".jpg";
                    }
                    else
                    {
                        baseName = fileName;
                    }
                }

                File dstFolder = null;
                // Below FROYO the public-directory call is not available, so the same Pictures
                // path is built by hand from the storage root.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
                    dstFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Winter Wallpapers");
                else
                    dstFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Winter Wallpapers");

                // mkdirs also creates missing parents; its result is not checked, so a failure
                // surfaces later as an IOException from the copy.
                if(!dstFolder.exists())
                    dstFolder.mkdirs();

                String dstUriString = dstFolder.getAbsolutePath();
                File dstFile = null;

                if(dstUriString != null)
                {
                    dstUriString = uniqueFilePath(dstUriString, baseName, extension);
                }

                if(dstUriString != null)
                {
                    dstUri = Uri.parse(dstUriString);

                    if(dstUri != null)
                    {
                        dstFile = new File(dstUri.getPath());
                    }
                }


                if(dstFile != null)
                {
                    try
                    {
                        // openFd works only for assets stored uncompressed in the package; a
                        // compressed asset raises an IOException, which ends in the failure toast.
                        AssetFileDescriptor fd = getResources().getAssets().openFd(assetPath);
                        copyAssetToFile(fd, dstFile);

                        // Lets galleries index the new file; the MediaStore lookup run next does
                        // not wait for the scan and inserts a row itself if none exists yet.
                        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, dstUri);
                        sendBroadcast(scanIntent);
                    }
                    catch(IOException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }

            }
        }

        return dstUri;
    }

    /**
     * Maps a file to a MediaStore content URI. A row whose DATA column equals the absolute path is
     * reused by its _ID, e.g. id 42 gives EXTERNAL_CONTENT_URI/42. Otherwise a new row is
     * inserted, but only if the file exists. Returns null when neither happens.
     */
    private static Uri findOrInsertMediaUri(Context context, File file)
    {
        String path = file.getAbsolutePath();
        Cursor cursor = null;
        Uri uri = null;

        cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{path}, null);
        if(cursor != null && cursor.moveToFirst()){
            int idx = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int id = cursor.getInt(idx);
            uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
        }
        else{
            //path not found in media store so insert path
            if(file.exists()){
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, path);
                uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        }
        // Closed on both branches, since the cursor can be non-null yet empty.
        if(cursor != null)
            cursor.close();
        return uri;
    }

    private static String uniqueFilePath(String dirName, String baseName, String extension)
    {
        String fileName = baseName + extension;
        int fileNumber = 0;
        File file = new File(dirName, fileName);

        while(file.exists())
        {
            ++ fileNumber;
            fileName = baseName + fileNumber + extension;
            file = new File(dirName, fileName);
        }

        return ("file://" + dirName + File.separator + fileName);
    }

    /**
     * Streams the asset into dstFile in 8 KB chunks, overwriting any existing content; a read,
     * write or close error is printed and rethrown for the caller to report.
     */
    private static void copyAssetToFile(AssetFileDescriptor assetFd, File dstFile) throws IOException
    {
        InputStream is = null;
        OutputStream os = null;

        try
        {
            byte[] buffer = new byte[8192];
            int len = 0;

            is = new BufferedInputStream(assetFd.createInputStream());
            os = new BufferedOutputStream(new FileOutputStream(dstFile));

            while((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
        }
        catch(IOException e)
        {
            e.printStackTrace();
            throw e;
        }
        finally
        {
            // Closing the output also flushes the last partial buffer of the BufferedOutputStream
            // to the file.
            try
            {
                if(is != null)
                    is.close();
                if(os != null)
                    os.close();
            }
            catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    /**
     * Binds the names from the photo_index_files array to square thumbnail cells. The activity
     * later uses the same positions to index the photo_files array through getPhotoPath, so the
     * two arrays must stay in the same order and length.
     */
    public static final class PhotoAdapter extends RecyclerView.Adapter
    {
        private final LayoutInflater inflater;
        String[] photoFiles;
        /**
         * Side length in pixels of each square thumbnail, i.e. the columnWidth computed by the
         * activity.
         */
        private int itemWidth;
        private ItemClickListener clickListener;
        private ImageCache imageCache = null;
        int fileArrayId = R.array.Photogallery_1634925712_92060f07b1_photo_index_files;
        Resources resources;
        
        public PhotoAdapter(Context context, int itemWidth, ItemClickListener clickListener)
        {
            inflater = LayoutInflater.from(context);
            imageCache = ImageCache.getInstance(context);
            resources = context.getResources();
            photoFiles = resources.getStringArray(fileArrayId);
            this.itemWidth = itemWidth;
            this.clickListener = clickListener;
        }
        
        @Override
        public final int getItemCount()
        {
            return photoFiles.length;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
        {
            PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;

            if((photoViewHolder != null) && (photoViewHolder.thumbnail != null))
            {
                // Asset path used both as the cache key and as the view's tag.
                String photoPath = "Photogallery_1634925712_92060f07b1/gallery_0/" + photoFiles[position];

                ImageLoadTask loadTask = new ImageLoadTask(photoViewHolder.thumbnail, photoPath);
                // The tag marks which path this recycled view waits for; it is cleared below when
                // a cached drawable can be shown at once.
                photoViewHolder.thumbnail.setTag(photoPath);
                // Returns the drawable when it is already cached; otherwise loadTask is handed to
                // the cache instead.
                BitmapDrawable bitmapDrawable = imageCache.get(photoPath, loadTask);

                if(bitmapDrawable != null)
                {
                    photoViewHolder.thumbnail.setImageDrawable(bitmapDrawable);
                    photoViewHolder.thumbnail.setTag(null);
                }
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Every item uses the grid-entry layout, in list mode as well.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_grid_entry, parent, false);
            return new PhotoViewHolder(v, itemWidth, clickListener);
        }

        /**
         * Forwards taps to the listener and, when wallpaper or share is enabled, builds the
         * long-press menu.
         */
        public final static class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener
        {
            private ItemClickListener clickListener;
            ImageView thumbnail = null;

            public PhotoViewHolder(View itemView, int itemWidth, ItemClickListener clickListener)
            {
                super(itemView);
                this.clickListener = clickListener;
                itemView.setOnClickListener(this);
                // With both features off no menu listener is set, so a long press shows nothing.
                if(wallpaperEnabled || shareEnabled) {
                    itemView.setOnCreateContextMenuListener(this);
                }
                thumbnail = itemView.findViewById(R.id.thumbnail);
                if(thumbnail != null)
                {
                    // set width and height of grid item view
                    ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, itemWidth);
                    // Forces a square cell with itemWidth on each side.
                    thumbnail.setLayoutParams(lp);
                }
            }

            @Override
            public final void onClick(View view)
            {
                // getAdapterPosition can be NO_POSITION during adapter updates; it is passed on
                // unchanged.
                if(clickListener != null)
                    clickListener.onItemClick(getAdapterPosition());
            }

            @Override
            public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
            {
                int position = getAdapterPosition();

                menu.setHeaderTitle(R.string.photo_context_menu_title);
                if(wallpaperEnabled)
                {
                    // Group id carries the action (1 wallpaper, 3 share) and item id carries the
                    // adapter position; onContextItemSelected decodes both from the chosen item.
                    menu.add(1, position, 0, R.string.photo_context_menu_wallpaper);
                }
                if(shareEnabled)
                {
                    menu.add(3, position, 0, R.string.photo_context_menu_share);
                }
            }

        }

    }

    /**
     * Looks the name up in photo_files, not in the adapter's photo_index_files array. Returns the
     * asset path under the gallery folder, or an empty string when that entry is blank.
     */
    private String getPhotoPath(int position)
    {
        String[] photoFiles = getResources().getStringArray(R.array.Photogallery_1634925712_92060f07b1_photo_files);

        if(!"".equals(photoFiles[position]))
            return "Photogallery_1634925712_92060f07b1/gallery_0/" + photoFiles[position];
        else
            return "";
    }

    /**
     * Registered for ACTION_WALLPAPER_CHANGED in onCreate. Every wallpaper change arrives here,
     * but the toast shows only while wallpaperPending is set.
     */
    final class WallpaperChangeReceiver extends BroadcastReceiver
    {
        @Override
        public final void onReceive(Context context, Intent intent)
        {
            if(wallpaperPending)
            {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperPending = false;
            }
        }
    }

    /**
     * Writes the asset straight to the wallpaper. The flag is raised before setStream so that the
     * ACTION_WALLPAPER_CHANGED broadcast triggered by this call shows the success toast. It is
     * lowered again if the stream cannot be opened or written.
     */
    private void setWallpaperFromAsset(String assetPath)
    {
        try {
            wallpaperPending = true;
            InputStream ins = getResources().getAssets().open(assetPath);
            try {
                WallpaperManager.getInstance(this).setStream(ins);
            } finally {
                ins.close();
            }
            // Logged only after setStream returns without throwing.
            AnalyticsTracker.logEvent("Photo", "Set as wallpaper", assetPath);
        } catch (IOException e) {
            wallpaperPending = false;
            Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Chooses a wallpaper route. On GINGERBREAD and later, or when WallpaperSupport prefers it,
     * the system Set-as chooser is used via setPictureAs; otherwise the asset is written straight
     * through WallpaperManager. Does nothing while the feature flag is off.
     */
    private void setAsWallpaper(int position)
    {
        if(wallpaperEnabled)
        {
            if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) || (WallpaperSupport.prefersSetAs()))
            {
                setPictureAs(position);
            }
            else
            {
                String assetPath = getPhotoPath(position);

                if (assetPath != "") {
                    setWallpaperFromAsset(assetPath);
                }
            }
        }
    }

    /**
     * Copies the asset to Pictures, resolves a MediaStore content URI for the copy and offers it
     * to an ACTION_ATTACH_DATA chooser in a new task. If no activity can take the chooser,
     * WallpaperSupport's fallback is shown when it has one; otherwise the asset is set as
     * wallpaper directly.
     */
    private void setPictureAs(int position)
    {
        if(wallpaperEnabled) {
            String assetPath = getPhotoPath(position);

            if (assetPath != "") {
                // wallpaperEnabled is always true inside this branch, so the copy gets a wallpaper
                // name.
                Uri dstUri = copyAssetToPictures(position, wallpaperEnabled);
                File pictureFile = new File(dstUri.getPath());
                Uri mediaUri = findOrInsertMediaUri(Photogallery_1634925712_92060f07b1.this, pictureFile);

                if ((mediaUri != null)) {
                    Intent setIntent = new Intent(Intent.ACTION_ATTACH_DATA);
                    setIntent.setDataAndType(mediaUri, "image/*");
                    setIntent.putExtra("mimeType", "image/*");
                    // The grants let the chosen app open the MediaStore row.
                    setIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    Intent intent = Intent.createChooser(setIntent, getString(R.string.set_as_chooser_title));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    AnalyticsTracker.logEvent("Photo", "Set picture as", assetPath);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // Fallback if "Set as" is not supported
                        if (WallpaperSupport.hasSetAsFallback()) {
                            WallpaperSupport.showSetAsFallback(this);
                        } else {
                            // Try setting as wallpaper if nothing else works.
                            try {
                                if (assetPath != "") {
                                    setWallpaperFromAsset(assetPath);
                                }
                            } catch (NullPointerException e2) {

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the detail activity, looked up by name, with the tapped index in the index_position
     * extra; CLEAR_TOP reuses an instance already on the back stack. If the class cannot be found,
     * the tap is ignored.
     */
    @Override
    public final void onItemClick(int position)
    {
        try
        {
            Class contentClass = Class.forName("com.mivorio.dev375438.app352931.Photogallery_1634925712_92060f07b1_Content");
            Intent intent = new Intent(Photogallery_1634925712_92060f07b1.this, contentClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position);

            Navigator.open(this, intent);
        }
        catch(ClassNotFoundException e){}
    }



    /**
     * Request code shared by both permission-request paths and checked in
     * onRequestPermissionsResult.
     */
    private static final int WRITE_STORAGE_PERMISSION_REQUEST_CODE = 2;
    int permissionRequestCode;

    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        // The item id holds the adapter position, as set in onCreateContextMenu.
        int position = item.getItemId();
        Intent shareIntent = null;

        // NO_POSITION means the holder had no bound item when the menu was built, so the
        // superclass handles the item.
        if(position == RecyclerView.NO_POSITION)
        {
            return super.onContextItemSelected(item);
        }

        // Group ids match those added in PhotoViewHolder.onCreateContextMenu; group 2 is accepted
        // but does nothing.
        switch(item.getGroupId())
        {
            case 1:
                if(wallpaperEnabled) {
                    permissionRequestCode = WRITE_STORAGE_PERMISSION_REQUEST_CODE;
                    // Saved before any permission request so onRequestPermissionsResult knows
                    // which photo to use after the user answers.
                    pendingPosition = position;

                    if (ContextCompat.checkSelfPermission(Photogallery_1634925712_92060f07b1.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        // When the system says a rationale is due, a dialog explains first. Only
                        // its OK button requests the permission, and Cancel drops the action.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            String message = getString(R.string.file_save_permission_request);
                            DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE)
                                        ActivityCompat.requestPermissions(Photogallery_1634925712_92060f07b1.this,
                                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
                                }
                            };

                            new AlertDialog.Builder(this)
                                    .setMessage(message)
                                    .setPositiveButton(android.R.string.ok, dialogListener)
                                    .setNegativeButton(android.R.string.cancel, dialogListener)
                                    .create()
                                    .show();
                        } else {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_STORAGE_PERMISSION_REQUEST_CODE);
                        }
                    } else {
                        // Permission is already granted, so the action runs at once.
                        setAsWallpaper(position);
                    }
                }
                break;

            case 3:
                if(shareEnabled) {
                    shareIntent = getShareIntent(position);
                }
                break;

            case 2:
                break;

            default:
                return super.onContextItemSelected(item);
        }

        // Only the share case sets shareIntent; it stays null when the photo's entry is blank.
        if(shareIntent != null)
        {
            startActivity(shareIntent);
        }

        // Returning true marks the item as handled for every group that reaches here.
        return true;
    }

    /**
     * Builds an ACTION_SEND chooser whose stream is a content URI made of the asset provider's
     * authority followed by the asset path, so no copy to storage is needed. Returns null when
     * sharing is off or the photo's entry is blank.
     */
    private Intent getShareIntent(int position)
    {
        Intent shareIntent = null;

        if(shareEnabled)
        {
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");
            String assetPath = getPhotoPath(position);
            Uri assetUri = null;

            if(assetPath != "") {
                String fileProviderAuthority = "com.mivorio.dev375438.app352931.provider.FileAssetProvider";
                String contentPrefix = "content://" + fileProviderAuthority + "/";
                assetUri = Uri.parse(contentPrefix + assetPath);

                shareIntent.putExtra(Intent.EXTRA_STREAM, assetUri);
                String chooserTitle = getString(R.string.share_using);
                shareIntent = Intent.createChooser(shareIntent, chooserTitle);
            } else {
                shareIntent = null;
            }
        }
        return shareIntent;
    }

    @Override
    protected String getActivityTitleForAnalytics()
    {
        return getString(R.string.Photogallery_1634925712_92060f07b1_activity_title);
    }

    @Override
    protected String getActivityTypeForAnalytics()
    {
        return "Photo Index";
    }

    @Override
	protected boolean isDetailActivity()
	{
		return false;
	}

	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
	}

	/**
	 * Class names of the possible parent screens, read from a string array resource.
	 */
	@Override
	public String[] getParentClassNamesArray()
	{
		return getResources().getStringArray(R.array.activity_000_classes);
	}

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Registered before the rest of setup so a wallpaper change that finishes while the screen
        // is up is caught; onDestroy unregisters it.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        registerReceiver(wallpaperReceiver, intentFilter);

        if(accentColor == -1)
            accentColor = ThemeColorResolver.resolve(this);

        setToolbarTitle(R.string.Photogallery_1634925712_92060f07b1_activity_title);

        recyclerView = findViewById(R.id.recycler);

        if (recyclerView != null)
        {
            Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

            // columnCount has to be calculated first, if recycler view will be a grid view
            columnWidth = Math.min(display.getWidth()/3, display.getHeight()/3); // width of a column (landscape and portrait view)
            // Portrait 1080x1920: width min(360,640)=360 and count 1080/360=3, with no padding.
            // Landscape 1920x1080: width min(640,360)=360 and count 1920/360=5, and since 5 < 5.33
            // the check below pads it to 6.
            columnCount = display.getWidth() / columnWidth;

            if(columnCount < ((double) display.getWidth() / columnWidth)) // pad column count
                columnCount += 1;

            // In the landscape example 1920/6=320, so the six columns fill the width apart from
            // integer rounding.
            columnWidth = display.getWidth() / columnCount; // correct columnWidth if columnCount was padded
            // Item sizes do not depend on content, so the RecyclerView can skip re-measuring
            // itself when items change.
            recyclerView.setHasFixedSize(true);

            switch(layoutMode)
            {
                case 0:
                    layoutManager = new LinearLayoutManager(this);
                    break;

                case 1:
                    layoutManager = new GridLayoutManager(this, columnCount);
                    break;

                default:
                    layoutManager = new LinearLayoutManager(this);
            }

            recyclerView.setLayoutManager(layoutManager);
            // columnWidth is passed in list mode as well, so cells stay square at that size.
            adapter = new PhotoAdapter(this, columnWidth, this);
            if(layoutMode == 1)
            {
                recyclerView.addItemDecoration(new SpacingDecoration(this, 4.0f));
            }
            recyclerView.setAdapter(adapter);
        }
        // Fills the content ad container at creation; onDelayedAdLoad repeats the same call.
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdSlot.CONTENT);
    }

    @Override
    protected void setContentView()
    {
        setContentView(R.layout.photo_index_main);
    }

    @Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}




    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        return super.onOptionsItemSelected(item);
    }

    @Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return super.onCreateOptionsMenu(menu);
	}

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
	public void onPause()
	{
		super.onPause();
	}

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
	public void onDestroy()
	{
		super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(wallpaperReceiver);
	}

    @Override
    public void onDelayedAdLoad()
    {
        super.onDelayedAdLoad();
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdSlot.CONTENT);
    }


    @Override
    protected boolean isParentReachable()
    {
        return parentNavigation.isParentReachable(this, "material");
    }

    @Override
    protected boolean isToolbarEnabled()
    {
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if(requestCode != WRITE_STORAGE_PERMISSION_REQUEST_CODE)
        {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty grantResults means the request was interrupted. Then, as on denial, nothing
        // happens and pendingPosition keeps its old value.
        if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            setAsWallpaper(pendingPosition);
        }
    }
}
