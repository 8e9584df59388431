/*
 * Hosts the daily report screens inside a navigation host and chooses which screen the graph opens
 * on. The static start helper launches it with formType 1 plus the caller's extras. initListeners
 * copies formType from the intent into a static field, and initLayout reads that field to open
 * either the detail screen, with the extras as its arguments, or the report type screen.
 */
package com.zalvara.tgj.machineowner.oa.dailyreport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.zalvara.api.bean.StaffListBean;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

import java.util.List;

public class DailyReportActivity extends BaseActivity {

    /**
     * Null until setStaffList is called; the getter returns the same list reference that was
     * stored.
     */
    private List<StaffListBean> staffList;

    public DailyReportActivity() {
    }

    /**
     * 打开日报详情
     * @param bundle   详情参数: {"reportId":reportId, "title":title}
     */
    public static void start(Context context, Bundle bundle) {
        Intent starter = new Intent(context, DailyReportActivity.class);
        // formType 1 makes initLayout start on the detail screen; launches without this extra read
        // 0 and start on the type screen.
        starter.putExtra("formType", 1);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    /**
     * Static, so every instance shares it and it keeps its last value between launches.
     */
    public static int formType;

    @Override
    protected void initListeners() {
        if (getIntent() != null) {
            formType = getIntent().getIntExtra("formType", 0);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_daily_report);
        //软键盘弹出时平移页面
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        Bundle bundle = getIntent().getExtras();
        NavHostFragment dailyReportContainerFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_daily_report_container);
        NavController controller = dailyReportContainerFragment.getNavController();
        // The graph is inflated by hand so its start destination can be changed before it is given
        // to the controller.
        NavGraph graph = controller.getNavInflater().inflate(R.navigation.daily_report_navigation);
        if (formType == 1) {//日报详情
            graph.setStartDestination(R.id.detail_daily_report_fragment);
            // Passing the bundle here delivers reportId and title as the start fragment's
            // arguments.
            controller.setGraph(graph, bundle);
        } else {//日报类型
            graph.setStartDestination(R.id.daily_report_type_fragment);
            controller.setGraph(graph);
        }

    }

    public List<StaffListBean> getStaffList() {
        return staffList;
    }

    public void setStaffList(List<StaffListBean> staffList) {
        this.staffList = staffList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
