// Stand-in for StickyDecoration's GroupListener (com.gavin.com.library:stickyDecoration, not
// served; the code calls it as com.gavin.com.library.d.a, a = getGroupName).
package com.gavin.com.library.listener;

public interface GroupListener {
    /** The group of the item at this adapter position, or null for none. */
    String getGroupName(int position);
}
