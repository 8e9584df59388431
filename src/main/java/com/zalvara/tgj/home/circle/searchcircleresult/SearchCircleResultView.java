/*
 * What SearchCircleResultPresenter reports back to the circle search screen.
 */
package com.zalvara.tgj.home.circle.searchcircleresult;

import com.zalvara.api.bean.MyCircleEquipmentList;

public interface SearchCircleResultView {

    void showEquipmentList(MyCircleEquipmentList equipmentList);

    void showRemoveSuccess(int position);

    void showDeleteSuccess(int position, int praise);

    void showDeleteFailure(int position);
}
