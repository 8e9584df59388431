/*
 * Runs the app's main screen: a bottom navigation bar drives a non-swipeable five-page pager, and
 * deep links can open pages or other screens. Tapping a tab moves the pager through
 * navigationListener, and the pager's page-change listener then keeps the checked menu item and
 * currentTab in step. The order, me and deep-link paths check isLoggedIn first and open the login
 * screen if the user is not signed in. onCreate must run initView before handleDeepLink so that
 * viewPager exists. A message badge on the fourth navigation item shows a count that is also
 * passed to the Find page.
 */
package com.zalvara.tgj.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.igexin.sdk.PushManager;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.OrderListInfo;
import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.adapter.FragmentPagerListAdapter;
import com.zalvara.tgj.common.utils.AppStackManager;
import com.zalvara.tgj.common.utils.CircleCache;
import com.zalvara.tgj.common.utils.NavigationUtils;
import com.zalvara.tgj.common.utils.StatusBarUtils;
import com.zalvara.tgj.common.utils.StsTokenManager;
import com.zalvara.tgj.common.view.NoScrollViewPager;
import com.zalvara.tgj.customer.detail.DetailActivity;
import com.zalvara.tgj.customer.dynamicwebview.joinenterprise.JoinEnterpriseH5WebViewActivity;
import com.zalvara.tgj.customer.login.verification.LoginRegisterActivity;
import com.zalvara.tgj.customer.map.MapFragment;
import com.zalvara.tgj.customer.map.type.SelectMachineTypeActivity;
import com.zalvara.tgj.customer.order.detail.parent.ParentOrderDetailActivity;
import com.zalvara.tgj.home.circle.CircleFragment;
import com.zalvara.tgj.home.dashboard.HomeFragment;
import com.zalvara.tgj.home.find.FindFragment;
import com.zalvara.tgj.home.me.MeFragment;
import com.zalvara.tgj.home.mechanical.MangerMechanicalFragment;
import com.zalvara.tgj.home.message.MessageFragment;

public class HomeActivity extends AppCompatActivity {

    /**
     * Static reference to the newest created instance, assigned in onCreate so other code can
     * reach this activity.
     */
    public static HomeActivity instance;
    public BottomNavigationView bottomNavigation;
    public NoScrollViewPager viewPager;
    public View bottomLine;

    /**
     * Index of the tab being shown, from 0 to 4, matching the page order in setupViewPager.
     */
    public int currentTab;
    private MessageFragment messageFragment = new MessageFragment();
    public MapFragment mapFragment = new MapFragment();
    private HomeFragment homeListFragment = new HomeFragment();
    public MeFragment meFragment = new MeFragment();
    public MangerMechanicalFragment orderFragment = new MangerMechanicalFragment();
    // 圈子Fragment
    private CircleFragment circleFragment = new CircleFragment();
    public FindFragment findFragment = new FindFragment();
    /**
     * Time of the last back press in milliseconds; starting at 0 makes the first press always show
     * the exit toast.
     */
    private long lastBackPressTime = 0;

    public View bottomMask;
    protected UserSession userSession;

    /**
     * Set to 2 by a type 4 deep link; onCreate reads it after handleDeepLink to open the order
     * page.
     */
    private int pendingPage = 0;


    /**
     * Menu item checked by the last page change, so the next change can uncheck it; null until the
     * first change.
     */
    private MenuItem lastMenuItem;

    /**
     * Reads a VIEW intent's query parameters type, mid and oid and routes on type, for example
     * type=2&mid=7 opens DetailActivity with id "7". A missing type ends without action, and any
     * type other than 1 to 4 is ignored. Types 1, 3 and 4 first send a signed-out user to the
     * login screen.
     */
    private void handleDeepLink() {
        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                String type = uri.getQueryParameter("type");
                String mid = uri.getQueryParameter("mid");
                String oid = uri.getQueryParameter("oid");
                if (TextUtils.isEmpty(type)) {
                    return;
                }
                if (!TextUtils.isEmpty(mid)) {
                    Log.i("midmidmid", mid);
                }
                if (type.equals("1")) {
                    if (!isLoggedIn()) {
                        Intent loginIntent = new Intent(HomeActivity.this, LoginRegisterActivity.class);
                        loginIntent.putExtra("has_login", true);
                        startActivity(loginIntent);
                        overridePendingTransition(R.anim.in_anim, R.anim.out_anim);
                    } else {
                        // Signed-in users with type 1 go to machine type selection in the
                        // publishMachine mode.
                        SelectMachineTypeActivity.launch(this, "publishMachine", "");
                    }

                } else if (type.equals("2")) {
                    // Type 2 needs no login; mid is passed even when it is empty or absent.
                    Intent detailIntent = new Intent(this, DetailActivity.class);
                    detailIntent.putExtra("id", mid);
                    startActivity(detailIntent);
                } else if (type.equals("3")) {
                    if (!isLoggedIn()) {
                        Intent loginIntent = new Intent(HomeActivity.this, LoginRegisterActivity.class);
                        loginIntent.putExtra("has_login", true);
                        startActivity(loginIntent);
                        overridePendingTransition(R.anim.in_anim, R.anim.out_anim);
                    } else {
                        // Only the id and a main status of 1 are filled in; the order detail
                        // screen receives them in a bundle under "info", with type 1.
                        OrderListInfo orderListInfo = new OrderListInfo();
                        orderListInfo.setId(oid);
                        orderListInfo.setMainStatus(1);
                        Intent orderIntent = new Intent(HomeActivity.this, ParentOrderDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("info", orderListInfo);
                        bundle.putInt("type", 1);
                        orderIntent.putExtra("bundle", bundle);
                        startActivity(orderIntent);
                    }
                } else if (type.equals("4")) {

                    if (!isLoggedIn()) {
                        Intent loginIntent = new Intent(this, LoginRegisterActivity.class);
                        loginIntent.putExtra("has_login", true);
                        startActivity(loginIntent);
                        overridePendingTransition(R.anim.in_anim, R.anim.out_anim);
                    } else {
                        String link = uri.getQueryParameter("link");
                        // Only an http or https link that has a host is opened; an empty,
                        // unparsable-scheme or host-less link ends here without changing the page.
                        Uri linkUri = TextUtils.isEmpty(link) ? null : Uri.parse(link);
                        if (linkUri == null || !("https".equalsIgnoreCase(linkUri.getScheme())
                                || "http".equalsIgnoreCase(linkUri.getScheme()))
                                || TextUtils.isEmpty(linkUri.getHost())) {
                            return;
                        }
                        // Moves the pager to page 1 at once if it exists, while onCreate later
                        // reads pendingPage and moves it to page 2; the web page opens on top with
                        // the platform name and status bar height appended.
                        pendingPage = 2;
                        if(viewPager !=null){
                            viewPager.setCurrentItem(1, false);
                        }
                        JoinEnterpriseH5WebViewActivity.start(
                                this,
                                link + "&systemname=Android&statusHeight=" + StatusBarUtils.getStatusBarHeight(this));
                    }
                }

            }
        }
    }

    // 设置ViewPager
    private void setupViewPager(ViewPager viewPager) {
        // Pages are only resumed while they are current; the add order fixes the page indexes 0 to
        // 4 that the navigation listener and onPageSelected rely on.
        FragmentPagerListAdapter adapter = new FragmentPagerListAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter.addFragment(homeListFragment);
        adapter.addFragment(mapFragment);
        adapter.addFragment(orderFragment);
        adapter.addFragment(findFragment);
        adapter.addFragment(meFragment);
        viewPager.setAdapter(adapter);
    }


    /**
     * Maps each menu id to a page index. Returning false leaves the tapped item unchecked, as for
     * order and me while signed out. In that case currentTab is still set to 2 or 4, but the pager
     * does not move.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            boolean isLogin = isLoggedIn();
            switch (item.getItemId()) {
                case R.id.main_home:
                    currentTab = 0;
                    viewPager.setCurrentItem(0, false);
                    break;
                case R.id.pro_order:
                    currentTab = 1;
                    viewPager.setCurrentItem(1, false);
                    break;
                case R.id.order:
                    currentTab = 2;
                    if (!isLogin) {
                        Intent loginIntent = new Intent(HomeActivity.this, LoginRegisterActivity.class);
                        loginIntent.putExtra("has_login", true);
                        startActivity(loginIntent);
                        overridePendingTransition(R.anim.in_anim, R.anim.out_anim);
                        return false;
                    } else {
                        viewPager.setCurrentItem(2, false);
                        break;
                    }
                case R.id.server:
                    currentTab = 3;
                    viewPager.setCurrentItem(3, false);
                    break;
                case R.id.me:
                    currentTab = 4;
                    if (!isLogin) {
                        Intent intent = new Intent(HomeActivity.this, LoginRegisterActivity.class);
                        intent.putExtra("has_login", true);
                        startActivity(intent);
                        overridePendingTransition(R.anim.in_anim, R.anim.out_anim);
                        return false;
                    } else {
                        viewPager.setCurrentItem(4, false);
                        break;
                    }
                default:
                    return false;
            }
            return true;
        }
    };

    /**
     * True only when both the session token and the user id are non-empty; userSession is set in
     * onCreate, so this needs onCreate to have run.
     */
    public boolean isLoggedIn() {
        if (!TextUtils.isEmpty(userSession.getToken())
                && !TextUtils.isEmpty(userSession.getUserId())) {
            return true;
        } else {
            return false;
        }
    }

    private TextView messageNumber;

    /**
     * Text is set first and then overridden for counts of zero or less. For example, 150 shows
     * "99+" and is visible, 5 shows "5", and -3 or 0 become a hidden "0". The raw count goes to
     * the Find page in every case.
     */
    public void updateMessageBadge(int count) {
        if (count > 99) {
            messageNumber.setText("99+");
        } else {
            messageNumber.setText(String.valueOf(count));
        }
        if (count <= 0) {
            messageNumber.setText("0");
            messageNumber.setVisibility(View.GONE);
        } else {
            messageNumber.setVisibility(View.VISIBLE);
        }

        if (findFragment != null) {
            findFragment.setMessageCount(count);
        }
    }

    /**
     * Views must be changed on the main thread, so callers on other threads use this to post the
     * update there.
     */
    public void updateMessageBadgeOnUiThread(int count) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateMessageBadge(count);
            }
        });
    }


    /**
     * Unlike the navigation listener, this scrolls with animation and checks no login;
     * onPageSelected then updates the checked menu item.
     */
    public void selectProOrderPage() {
        // 1. 更新当前的Tab状态为 Pro工单 的索引（1）
        currentTab = 1;
        // 2. 使用ViewPager切换到 Pro工单 所在的页面，并确保平滑滚动
        viewPager.setCurrentItem(1, true);
    }

    /**
     * Looks up the views, adds the badge, wires the listeners, then fills the pager. The listeners
     * are attached before the adapter and the first setCurrentItem call, so the first page
     * selection is handled.
     */
    protected void initView() {

        bottomNavigation = (BottomNavigationView) findViewById(R.id.navigation);
        viewPager = findViewById(R.id.viewpager);
        bottomLine = findViewById(R.id.home_bottom_line);

        bottomMask = findViewById(R.id.bottom_mask);

        NavigationUtils.syncCheckedItems(bottomNavigation);

        // Null tint leaves the menu icons in their own colours rather than tinting them.
        bottomNavigation.setItemIconTintList(null);
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigation.getChildAt(0);
        // The badge is added to the fourth item view, whose page is the Find page at index 3; the
        // starting count comes from CircleCache.
        BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(3); // 消息图标项
        View badge = LayoutInflater.from(this).inflate(R.layout.im_badge, menuView, false);
        itemView.addView(badge);
        messageNumber = badge.findViewById(R.id.message_number);
        updateMessageBadge(CircleCache.getInstance().getMessageNum());

        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);

        // With five pages, a limit of five keeps every other page alive instead of recreating it.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
            @Override
            public void onPageSelected(int i) {

                currentTab = i;
                if (lastMenuItem != null) {
                    lastMenuItem.setChecked(false);
                } else {
                    bottomNavigation.getMenu().getItem(0).setChecked(false);
                }

                lastMenuItem = bottomNavigation.getMenu().getItem(i);
                lastMenuItem.setChecked(true);

                // The order page reruns its owner check each time it is shown.
                if (i == 2) {
                    orderFragment.checkIsOwner();
                }

                // On showing the Find page, the cached message count is pushed to its static
                // instance if it exists.
                if(i == 3) {
                    int myM = CircleCache.getInstance().getMessageNum();
                    if (FindFragment.instance != null) {
                        FindFragment.instance.setMessageCount(myM);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
        setupViewPager(viewPager);

        Intent intent = getIntent();
        // The caller can choose the starting page with the "currentItem" extra; the default is 0.
        int currentItem = intent.getIntExtra("currentItem", 0);
        viewPager.setCurrentItem(currentItem, false);
    }


    @Override
    public void onBackPressed() {
        // A second press within 2000 ms ends the process. For example, presses at 10000 and 11500
        // exit, while a second press at 12500 only shows the toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.getInstance().showToast(this, "再按一次退出程序", false);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            System.exit(0);
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        instance = this;
        userSession = UserSession.getInstance(HomeActivity.this);

        // Push is initialised only after the stored "isAgree" flag is true.
        boolean isAgree = (boolean) PreferenceUtils.getSharedValue(this, "isAgree", false);
        if (isAgree) {
            PushManager.getInstance().initialize(this);
        }

        // initView must come first because handleDeepLink may use viewPager.
        initView();
        handleDeepLink();

        StatusBarUtils.getInstance().setTransparentLightStatusBar(this);

        // The flag is removed before use, so the jump to page 3 happens once; the page switch is
        // posted to run one second later.
        boolean noticeClickView = (boolean) PreferenceUtils.getSharedValue(this, "noticeClickView", false);
        if (noticeClickView) {
            PreferenceUtils.removeSharedValue(this, "noticeClickView");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(3, false);
                }
            }, 1000); // 1秒后切换
        }

        if(pendingPage == 2) {
            viewPager.setCurrentItem(2, false);
        }

        // Registered here and removed in onDestroy, so the stack manager holds this activity only
        // while it exists.
        AppStackManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppStackManager.getInstance().removeActivity(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent); // 重要！让getIntent()获取到新的Intent
        // Reruns routing for links delivered to the running activity; here pendingPage is not read
        // again, so a type 4 link only moves the pager to page 1.
        handleDeepLink();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onResume() {
        super.onResume();
        // Consuming every touch event stops the pager from handling touches at all, so pages
        // change only in code.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        viewPager.setScroll(false); // 禁止滑动手势
        // Refreshes the STS token on each resume for signed-in users; both callbacks are empty, so
        // the outcome is not acted on here.
        if (isLoggedIn()) {
            StsTokenManager.getInstance(this).refreshSts(new StsTokenManager.StsCallback() {
                @Override
                public void onStsReady() {

                }

                @Override
                public void onStsFailed() {

                }
            });
        }
    }

    /**
     * Builds a one-page NewbieGuide labelled "anchor_find" with the Find guide layout and shows it
     * at once; the guide listener callbacks do nothing.
     */
    public void showGuidePage(View anchor) {
        Builder guideBuilder = NewbieGuide.with(this);
        guideBuilder.setLabel("anchor_find");
        guideBuilder.setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) {

            }

            @Override
            public void onRemoved(Controller controller) {

            }
        });
        GuidePage controller = GuidePage.newInstance();
        controller.setLayoutRes(R.layout.view_guide_simple_find);
        guideBuilder.addGuidePage(controller);
        guideBuilder.show();
    }
}
