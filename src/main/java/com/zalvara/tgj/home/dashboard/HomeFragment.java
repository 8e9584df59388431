/*
 * Home screen fragment showing a banner carousel, a four-column menu grid, a news list and several
 * fixed service tiles, all fed by HomePresenter. onCreate builds the local menu list, and
 * onCreateView inflates the binding, sets up each section and wires the listeners.
 * loadsDataOnResume starts the page load, and the presenter reports back through the HomeView
 * methods; showHomePage replaces the banner, menu and news data. Menu taps go to onMenuItemClick,
 * which opens http links itself and hands other urls to MenuClickHandler. The binding field is set
 * in onCreateView and used by every later callback.
 */
package com.zalvara.tgj.home.dashboard;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.HaveNewInfoBean;
import com.zalvara.api.bean.HomeBannerBean;
import com.zalvara.api.bean.HomeMenuBean;
import com.zalvara.api.bean.HomePageBean;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.binding.FragmentHomeBinding;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.utils.AppUtils;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.customer.login.verification.LoginRegisterActivity;
import com.zalvara.tgj.circlemodel.UrlProvider;
import com.zalvara.tgj.home.adapter.HomeMenuAdapter;
import com.zalvara.tgj.home.homepage.information.all.InformationAdapter;
import com.zalvara.tgj.home.homepage.information.all.AllInformationListActivity;
import com.zalvara.tgj.home.homepage.information.detail.InformationDetailActivity;
import com.zalvara.tgj.home.homepage.wind.WindPowerActivity;
import com.zalvara.tgj.home.me.authorize.login.AuthorizeLoginActivity;
import com.zalvara.tgj.home.message.MessageActivity;
import com.zalvara.tgj.machineowner.qrcode.ScanQRCodeActivity;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe：首页
 */
public class HomeFragment extends MvpFragment<HomePresenter> implements HomeView {
    private FragmentHomeBinding binding;

    /**
     * Assigned only in onCreate. showHomePage may hand server quick links to the adapter, but it
     * never changes this field.
     */
    private List<HomeMenuBean> menuList;

    private InformationAdapter newsAdapter;
    private HomeMenuAdapter menuAdapter;

    /**
     * Default title for the financial tile. bindFinancialInfo overwrites it from server text, and
     * the tile's click handler uses it as both the page title and the reported module name.
     */
    private String headerTitle = "多元化服务";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menuList = new ArrayList<>();
        // Reassigned from the return value, which is the same list object because the argument is
        // not null.
        menuList = MenuFactory.addDefaultMenus(menuList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);

        setStatusBarPadding(binding.appBarLayout);

        // 初始化子模块（头条、菜单、资讯列表）
        initBanner();
        // These calls create menuAdapter and newsAdapter, which showHomePage uses directly. They
        // must run before any presenter callback arrives.
        initMenuGrid();
        initNewsList();

        // 添加头部点击事件
        initListeners();

        // Fills the financial tile from UrlProvider. refreshAfterLogin runs it again after the
        // presenter caches new static resources.
        bindFinancialInfo();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // User info and the unread state are reloaded on every resume, but only for a logged-in
        // user. The page load itself is in loadsDataOnResume.
        if (isUserLoggedIn()) {
            presenter.loadUserInfo();
            presenter.loadNewInfo();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes the autoplay that onStop halted, so the carousel advances only while the
        // fragment is started.
        if (binding.banner != null) {
            binding.banner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.banner.stop();
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void showNetworkNotConnected() {
        super.showNetworkNotConnected();
        // Hides the news block when offline. It becomes visible again only when showHomePage
        // receives a non-empty news list.
        binding.rlInformationModule.setVisibility(View.GONE);
    }

    @Override
    public void showHomePage(HomePageBean homePage) {
        // Each section is replaced only when the response carries it. A null advertising or
        // quick-link list keeps what the banner or grid already showed, such as the MenuFactory
        // defaults.
        if (homePage.getAdvertising() != null) {
            binding.banner.setDatas(homePage.getAdvertising());
        }

        // 设置菜单列表
        if (homePage.getQuickLink() != null) {
            menuAdapter.setItems(homePage.getQuickLink());
        }

        // 设置资讯列表
        if (homePage.getNewsList() != null && homePage.getNewsList().size() != 0) {
            binding.rlInformationModule.setVisibility(View.VISIBLE);
            newsAdapter.clear();
            newsAdapter.addRecords(homePage.getNewsList());
        } else {
            binding.rlInformationModule.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化菜单网格
     */
    private void initMenuGrid() {

        // 设置4列网格布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 4);
        // Four columns, so the eight default menus fill two rows of four.
        binding.rvMenuList.setLayoutManager(gridLayoutManager);

        // 创建并设置适配器
        menuAdapter = new HomeMenuAdapter(requireContext());
        // All six values are passed through unchanged. onMenuItemClick uses isHot to decide about
        // reporting and uses url and menu to choose the route.
        menuAdapter.setOnMenuClickListener((isHot, name, title, position, url, menu) -> onMenuItemClick(isHot, name, title, position, url, menu));
        binding.rvMenuList.setAdapter(menuAdapter);

        // 设置菜单数据
        menuAdapter.setItems(menuList);
    }

    /**
     * 初始化Banner轮播图
     */
    private void initBanner() {

        binding.banner.setIndicator(new CircleIndicator(requireContext()), true);

        // The adapter starts with these two local entries. showHomePage replaces them through
        // setDatas when a response carries advertising.
        List<HomeBannerBean> localBanners = new ArrayList<>();

        HomeBannerBean homeBannerBean1 = new HomeBannerBean();
        homeBannerBean1.setImage("");
        localBanners.add(homeBannerBean1);

        HomeBannerBean homeBannerBean2 = new HomeBannerBean();
        homeBannerBean2.setImage("");
        localBanners.add(homeBannerBean2);

        // 设置指示器
        binding.banner.setIndicator(new CircleIndicator(requireContext()), true);

        binding.banner.setBannerGalleryEffect(0, 12, 0.9F);
        // Pages change every 3000 ms, and each slide between pages takes 500 ms.
        binding.banner.setLoopTime(3000L);
        binding.banner.setScrollTime(500);

        // 设置Banner适配器
        binding.banner.setAdapter(new BannerImageAdapter<HomeBannerBean>(localBanners) {

            @Override
            public void onBindView(BannerImageHolder holder, HomeBannerBean data, int position, int size) {
                // Each page loads the entry's image through ImageLoader with rounded corners.
                ImageLoader.loadRoundedImage(requireContext(), data.getImage(), holder.imageView);
            }

        });
        binding.banner.setIndicatorGravity(1);

        // 设置点击事件
        binding.banner.setOnBannerListener(this::onBannerClick);

        // 启动自动播放
        binding.banner.start();
    }

    /**
     * 初始化资讯列表
     */
    private void initNewsList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.rvInformationList.setLayoutManager(layoutManager);
        newsAdapter = new InformationAdapter(requireActivity());
        binding.rvInformationList.setAdapter(newsAdapter);
    }

    /**
     * 添加头部点击事件
     */
    private void initListeners() {

        binding.smartRefresh.setEnableLoadMore(false);

        binding.smartRefresh.setEnableRefresh(true);

        binding.smartRefresh.setOnRefreshListener(refreshLayout -> {
            refreshHome(refreshLayout);
        });

        // Logged-in users open MessageActivity; everyone else goes to login.
        binding.message.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                if (isUserLoggedIn()) {
                    Intent intent = new Intent(requireContext(), MessageActivity.class);
                    startActivity(intent);
                } else {
                    navigateToLogin();
                }
            }
        });

        // 扫描按钮点击事件
        binding.scanBtn.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                if (isUserLoggedIn()) {
                    UserInfo userInfo = UserSession.from(getActivity()).getUserInfo();
                    // Scanning needs getSupplier() == 2 and also either getSupplierAdmin() == 1 or
                    // getIsLogin() == 1. Each failing check shows its own toast and opens nothing.
                    if (userInfo.getSupplier() == 2) {
                        if (userInfo.getSupplierAdmin() == 1 || userInfo.getIsLogin() == 1) {
                            Intent intent = new Intent(requireActivity(), ScanQRCodeActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("isMeFragment", 1);
                            intent.putExtra("bundle", bundle);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            // Request code 100 must match the case in onActivityResult, which
                            // reads the scan result. The isMeFragment flag travels inside a nested
                            // Bundle stored under the key "bundle".
                            startActivityForResult(intent, 100);
                        } else {
                            ToastUtils.getInstance().showToast(requireContext(), "请联系企业管理员授权", false);
                        }
                    } else {
                        ToastUtils.getInstance().showToast(requireContext(), "请完成出租方入驻", false);
                    }
                } else {
                    navigateToLogin();
                }

            }
        });

        binding.tvInformationAll.setOnClickListener(new SafeClickListener() {

            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);

                AllInformationListActivity.start(requireContext());

            }

        });

        binding.rlWindPowerService.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);

                WindPowerActivity.start(requireContext());

                // Each service tile opens its screen first and then reports a view under the
                // module's display name.
                presenter.reportView(getString(R.string.wind_power_module));
            }

        });

        binding.rlFinancialService.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);

                // headerTitle is read at click time, so the title from the latest
                // bindFinancialInfo run is used. The page address is UrlProvider entry 22.
                InformationDetailActivity.startWithToolbar(requireContext(), "", headerTitle, UrlProvider.getInstance().getUrl(22), false);

                presenter.reportView(headerTitle);

            }

        });

        binding.rlOneStopService.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);

                InformationDetailActivity.startWithToolbar(requireContext(), "", requireContext().getString(R.string.help_machine_build), UrlProvider.getInstance().getUrl(23), false);

                presenter.reportView(getString(R.string.help_machine_build));

            }

        });

    }

    private void refreshHome(RefreshLayout refreshLayout) {
        presenter.loadHomePage();
        // loadHomePage only starts the request, so this next call runs before any response
        // arrives.
        refreshLayout.finishRefresh();
    }

    /**
     * 绑定金融信息
     */
    private void bindFinancialInfo() {
        // Entry 24 holds text in the form "title/content": for example "A/B" splits into two
        // parts, giving title A and content B. Any other number of parts, such as text with no
        // slash, leaves both views and headerTitle unchanged.
        String text = UrlProvider.getInstance().getUrl(24);
        String[] split = text.split("/");
        if (split.length == 2) {
            headerTitle = split[0];
            String headerContent = split[1];
            binding.tvFinancialTitle.setText(headerTitle);
            binding.tvFinancialContent.setText(headerContent);
        }

        // 加载图标
        String url = UrlProvider.getInstance().getUrl(25);
        // The icon address is UrlProvider entry 25, and Glide loads it into the icon view.
        Glide.with(this).load(url).placeholder(R.mipmap.icon_financial).into(binding.imgFinancialIcon);
    }

    /**
     * 菜单点击处理
     */
    private void onMenuItemClick(boolean isHot, String name, String title, int position, String url, HomeMenuBean menu) {
        // Menus not flagged hot report a view by name before navigating; hot ones report nothing.
        if (!isHot) presenter.reportView(name);

        if (url.startsWith("http") && menu != null) {
            // getKeepAlive() == 1 makes login required, and getPermsType() == 1 turns on the
            // toolbar in the detail page.
            boolean loginRequired = menu.getKeepAlive() == 1;
            if (loginRequired && !isUserLoggedIn()) {
                Intent intent = new Intent(requireContext(), LoginRegisterActivity.class);
                intent.putExtra("has_login", true);
                startActivity(intent);
                requireActivity().overridePendingTransition(R.anim.in_anim, R.anim.out_anim);
            } else {
                boolean hasToolbar = (menu.getPermsType() == 1);
                InformationDetailActivity.startWithToolbar(requireContext(), "", title, url, hasToolbar);
            }
        } else {
            MenuClickHandler.getInstance().handleMenuClick(requireActivity(), requireContext(), url);
        }
    }

    /**
     * Banner点击处理
     */
    private void onBannerClick(Object data, int position) {
        // A click is reported only when the entry has a non-empty image. Only entries with
        // getType() == 1 open a detail page, which gets the remark and url.
        HomeBannerBean bean = (HomeBannerBean) data;

        if (!TextUtils.isEmpty(bean.getImage())) {
            presenter.reportClick(bean.getId());
        }

        if (bean.getType() == 1) {
            InformationDetailActivity.start(requireContext(), "", bean.getRemark(), bean.getUrl());
        }
    }

    @Override
    public void showAuthorizeLogin(String code) {
        AuthorizeLoginActivity.start(requireContext(), code);
        // Replaces the transition with in_bottom and no exit animation.
        requireActivity().overridePendingTransition(R.anim.in_bottom, 0);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.getInstance().showToast(getActivity(), msg, false);
    }

    @Override
    public boolean loadsDataOnResume() {
        // Static resources are checked only when logged in. The page load and the device report
        // always run; the report sends the model, the OS release and the app version name.
        if (UserSession.from(getContext()).isLoggedIn()) {
            presenter.checkStaticResource();
        }
        presenter.loadHomePage();
        presenter.submitForm(Build.MODEL, Build.VERSION.RELEASE, AppUtils.getVersionName(requireContext()));
        return false;
    }

    @Override
    public void saveUserInfo(UserInfo userInfo) {
        UserSession.from(getActivity()).setUserInfo(userInfo);
    }

    @Override
    public void showUnreadState(HaveNewInfoBean bean) {
        // The unread dot is shown only when getUnread() is true.
        if (bean.getUnread()) {
            binding.msgTip.setVisibility(View.VISIBLE);
        } else {
            binding.msgTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 100:
                // Null data does nothing. An empty code shows the qrcode_error toast. Any other
                // code is submitted with status 1, and on success the presenter calls
                // showAuthorizeLogin.
                if (data != null) {
                    String machineCode = data.getStringExtra("code"); //扫码结果
                    if (TextUtils.isEmpty(machineCode)) {
                        ToastUtils.getInstance().showToast(getActivity(), getString(R.string.qrcode_error), false);
                        return;
                    }
                    presenter.submitAuthorize(machineCode, 1);
                }
                break;
        }
    }

    @Override
    public void refreshAfterLogin() {
        // Called by the presenter after it caches updated static resources. It rebinds the
        // financial tile and calls TGJApplication.initBaiduMap with null.
        bindFinancialInfo();
        TGJApplication.initBaiduMap(null);
    }

}
