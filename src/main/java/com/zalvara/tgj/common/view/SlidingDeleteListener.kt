/*
 * Callback that receives the delete panel view when a row snaps fully open.
 */
package com.zalvara.tgj.common.view

import android.view.View

interface SlidingDeleteListener {
    fun onSlidingDelete(slidView: View);
}
