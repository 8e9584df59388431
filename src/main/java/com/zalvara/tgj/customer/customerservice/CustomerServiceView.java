/*
 * Callback the presenter uses to hand loaded customer service details to the screen.
 */
package com.zalvara.tgj.customer.customerservice;

import com.zalvara.api.bean.CustomService;

interface CustomerServiceView {
    void showCustomService(CustomService customService);
}
