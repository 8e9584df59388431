/*
 * Callbacks the presenter uses to push honor data and the help URL to the screen.
 */
package com.zalvara.tgj.customer.busihonor;

import com.zalvara.api.bean.BusiHonorInfo;

interface BusiHonorView {

    void showHonorInfo(BusiHonorInfo honorInfo);

    void showHelpUrl(String helpUrl);
}
