/*
 * Subclass of FileProvider that adds nothing beyond its own class name.
 */
package com.evredor.utils.feed;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
