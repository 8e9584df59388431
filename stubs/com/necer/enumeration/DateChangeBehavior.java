// Stand-in for NCalendar's DateChangeBehavior (not served; also called as com.necer.d.e_2): what
// changed the checked date.
package com.necer.enumeration;

public enum DateChangeBehavior {
    INITIALIZE,
    CLICK,
    PAGE,
    CLICK_PAGE,
    API
}
