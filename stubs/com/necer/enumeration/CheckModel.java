// Stand-in for NCalendar's CheckModel (not served; also called as com.necer.d.d_2): how dates are
// checked. SINGLE_DEFAULT_CHECKED keeps exactly one date checked, moving it when the page turns.
package com.necer.enumeration;

public enum CheckModel {
    SINGLE_DEFAULT_CHECKED,
    SINGLE_DEFAULT_UNCHECKED
}
