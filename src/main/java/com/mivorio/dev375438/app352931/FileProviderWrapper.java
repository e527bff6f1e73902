/*
 * Subclass of the support FileProvider that adds nothing of its own.
 */
package com.mivorio.dev375438.app352931;

import android.support.v4.content.FileProvider;

public class FileProviderWrapper extends FileProvider {
}
