/*
 * Subclasses the AndroidX FileProvider unchanged, giving a separate provider class name.
 */
package com.zalvara.tgj.im;

import androidx.core.content.FileProvider;

public class TGJFileProvider extends FileProvider {


}
