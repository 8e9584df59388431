/*
 * Callbacks through which MyPublishCirclePresenter shows the user's published circle list and
 * reports deletions and failed deletions by list position.
 */
package com.zalvara.tgj.home.circle.mypublishcircle;

import com.zalvara.api.bean.MyCircleEquipmentList;

public interface MyPublishCircleView {

    /**
     *显示返回的列表
     * */

    void showEquipmentList(MyCircleEquipmentList myCircleEquipmentList);

    void onCommentDeleted(int position, int commentid);

    void onCircleDeleted(int position);

    void onDeleteFailed(int position);


}
