/*
 * Subclasses FileProvider unchanged, so it serves file content URIs exactly as FileProvider does.
 */
package net.melvono.yq;

import androidx.core.content.FileProvider;

public class YQProvider extends FileProvider {
}
