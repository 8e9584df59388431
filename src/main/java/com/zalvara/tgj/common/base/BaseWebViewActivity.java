/*
 * The plain web page screen (url, title and progress extras) under the name most callers start
 * it by: H5WebViewActivity.
 */
package com.zalvara.tgj.common.base;

public class BaseWebViewActivity extends H5WebViewActivity {
}
