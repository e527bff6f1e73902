/*
 * Abstract content provider base holding a per-thread transaction flag.
 */
package com.mivorio.dev375438.app352931;

import android.content.ContentProvider;

public abstract class SQLiteContentProvider extends ContentProvider {
	private final ThreadLocal<Boolean> inTransaction = new ThreadLocal<Boolean>();
}
