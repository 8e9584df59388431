/*
 * Binds each business list item into a row layout. Each row shows status, name, number, formatted
 * creation time and item type. The top connector line is hidden on the first row, and the bottom
 * line is shown only on the last. Every bound row gets its own ItemClickListener holding this
 * adapter and that row's bean. The listener filters out repeated taps and then reports the bean's
 * id to whatever was set through setOnItemClickListener.
 */
package com.zalvara.tgj.home.find.business.manager.list;

import android.content.Context;
import android.view.View;

import com.zalvara.api.bean.BusinessItemInfoListBean;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.adapter.MultiTypeAdapter;

import java.util.List;

/**
 * 业务列表适配器
 */
public class BusinessManagerListAdapter extends MultiTypeAdapter<BusinessItemInfoListBean> {

    Context context;
    /**
     * Read by ItemClickListener when a row is tapped, so it has to be set before rows can be
     * tapped.
     */
    OnBusinessItemClickListener itemClickListener;

    public BusinessManagerListAdapter(Context context, List<BusinessItemInfoListBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    /**
     * 构建Item布局与数据
     */
    @Override
    protected void convert(CommonViewHolder helper, final BusinessItemInfoListBean bean, int position) {

        // A null bean only shows a toast: the row's views keep whatever they held before, and no
        // click listener is attached.
        if (bean == null) {

            ToastUtils.getInstance().showToast(context,"暂无列表",false);
            return;
        }

        View topView = helper.getView(R.id.top_line_view);
        if (position == 0) {
            topView.setVisibility(View.GONE);
        } else {
            topView.setVisibility(View.VISIBLE);
        }
        View bottomView = helper.getView(R.id.bottom_line_view);
        // With three items at positions 0, 1 and 2, only position 2 shows the bottom line and only
        // position 0 hides the top line. A one-item list does both on the same row.
        if (position == getData().size() - 1) {
            bottomView.setVisibility(View.VISIBLE);
        } else {
            bottomView.setVisibility(View.GONE);
        }
        helper.setText(R.id.business_list_status, bean.getStatusName());
        helper.setText(R.id.business_list_title, bean.getName());
        helper.setText(R.id.business_list_number_info, bean.getNo());
        helper.setText(R.id.business_list_create_time_info, DateUtils.formatDateTime(bean.getCreateAt()));
        helper.setText(R.id.business_list_project_type_info, bean.getItemType());
        // A fresh listener on every bind, so a recycled row view always reports the bean it
        // currently shows.
        helper.itemView.setOnClickListener(new ItemClickListener(this, bean));
    }

    public void setOnItemClickListener(OnBusinessItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnBusinessItemClickListener {

        void onBusinessItemClick(String businessId);


    }
}
