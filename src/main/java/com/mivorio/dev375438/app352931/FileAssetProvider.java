/*
 * Content provider that serves files packed in the app's assets, using the URI path without its
 * first character as the asset name. Both asset-open methods do the same lookup and turn any
 * IOException into a FileNotFoundException with a localized message. query returns a single row
 * describing the file. getType reports image/jpeg for every URI. insert, delete and update change
 * nothing.
 */
package com.mivorio.dev375438.app352931;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.FileNotFoundException;
import java.io.IOException;

public class FileAssetProvider extends ContentProvider {
  /**
   * Static, so the message is built from the application context held by MivorioApplication rather
   * than from getContext().
   */
  private static String buildErrorMessage(Uri uri) {
    return MivorioApplication.getAppContext().getString(R.string.unable_to_open_file, uri);
  }

  /**
   * Set in onCreate, which the platform runs before the open and query methods, so they use it
   * without a null check.
   */
  private AssetManager assetManager;

  @Override
  public boolean onCreate() {
    assetManager = getContext().getAssets();
    return true;
  }

  @Override
  public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
    // Example: a URI path of /photos/a.jpg becomes the asset name photos/a.jpg.
    String path = uri.getPath().substring(1); // Leading slash
    if (path == null) {
      throw new FileNotFoundException(buildErrorMessage(uri));
    }

    try {
      return assetManager.openFd(path);
    }
    catch (IOException e) {
      throw new FileNotFoundException(buildErrorMessage(uri));
    }
  }

  @Override
  public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
    String path = uri.getPath().substring(1); // Leading slash
    if (path == null) {
      throw new FileNotFoundException(buildErrorMessage(uri));
    }

    try {
      return assetManager.openFd(path);
    }
    catch (IOException e) {
      throw new FileNotFoundException(buildErrorMessage(uri));
    }
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) {
    return null;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    String path = uri.getPath().substring(1); // Leading slash

    /* Get the size of the file */
    long size = 0;
    // If the asset cannot be opened, size stays 0 and the exception is swallowed, so query still
    // returns a row.
    if (path != null) {
      try {
        AssetFileDescriptor afd = assetManager.openFd(path);
        if (afd != null) {
          size = afd.getLength();
          try {
            afd.close();
          }
          catch (IOException e) {
          }
        }
      }
      catch (IOException e) {
      }
    }

    /* Build the cursor */
    String[] columns = {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATA};
    // A zero size, from a failed open or an empty asset, drops the SIZE column entirely, so this
    // column list and the row below must change together.
    if (size == 0) {
      columns = new String[] {OpenableColumns.DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATA};
    }
    MatrixCursor cursor = new MatrixCursor(columns);

    /* Build the row */
    Object[] row;
    if (size == 0) {
      // The last path segment fills both the display name and the data column; for /photos/a.jpg
      // that is a.jpg.
      row = new Object[] {uri.getLastPathSegment(), "image/jpeg", uri.getLastPathSegment()};
    }
    else {
      row = new Object[] {uri.getLastPathSegment(), size, "image/jpeg", uri.getLastPathSegment()};
    }
    cursor.addRow(row);
    return cursor;
  }

  @Override
  public String getType(Uri uri) {
    return "image/jpeg";
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
