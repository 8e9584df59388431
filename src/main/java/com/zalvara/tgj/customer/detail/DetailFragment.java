/*
 * Shows one machine's detail page: an image banner, name, type, binding labels, a parameter list,
 * ratings and remarks, plus collect, contact and share actions. The fragment takes the machine id
 * and source from its arguments and asks DetailPresenter to load the machine. It receives the
 * result through the DetailView callbacks, which switch between the content and the error layout.
 * The loaded MachineInfo is cached and gates the contact, collect and share actions, which do
 * nothing until it arrives. Collect and contact also require a logged-in user and refuse when that
 * user owns the machine.
 */
package com.zalvara.tgj.customer.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.material.appbar.AppBarLayout;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.MachineDetail;
import com.zalvara.api.bean.MachineInfo;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.CallPhoneDialog;
import com.zalvara.tgj.common.dialog.ShareDevicesDialog;
import com.zalvara.tgj.common.utils.ActivityStack;
import com.zalvara.tgj.common.utils.CallUtils;
import com.zalvara.tgj.common.view.MyListView;
import com.zalvara.tgj.common.view.RatingBar;
import com.zalvara.tgj.customer.login.verification.LoginRegisterActivity;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.adapter.MultiTypeAdapter;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

/*
 * 机械详情
 */
public class DetailFragment extends MvpFragment<DetailPresenter> implements DetailView {

    /**
     * ButterKnife fills these in onCreateView and clears them in onDestroyView, so they are usable
     * only between those two calls.
     */
    @BindView(R.id.app_bar_layout1)
    AppBarLayout appBarLayout1;
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.share_btn_1)
    ImageButton shareBtn1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.index_tv)
    TextView indexTv;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.recommend_tv)
    TextView recommend_tv;
    @BindView(R.id.machine_name_tv)
    TextView machineNameTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.authentication)
    TextView authentication;
    @BindView(R.id.order_list)
    MyListView myListView;
    @BindView(R.id.describe_tv)
    TextView describeTv;
    @BindView(R.id.describe_tv_layout)
    LinearLayout describeLayout;

    @BindView(R.id.empty_tip_tv)
    TextView emptyTipTv;
    @BindView(R.id.empty_view)
    View emptyView;

    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.collect_btn)
    TextView collectBtn;
    @BindView(R.id.im_btn)
    Button imBtn;
    @BindView(R.id.major_pro)
    RatingBar majorPro;
    @BindView(R.id.major_text)
    TextView majorText;
    @BindView(R.id.serve_pro)
    RatingBar serve;
    @BindView(R.id.serve_text)
    TextView serveText;
    @BindView(R.id.efficiency_pro)
    RatingBar efficiency;
    @BindView(R.id.efficiency_text)
    TextView efficiencyText;
    @BindView(R.id.parameter_layout)
    LinearLayout parameterLayout;
    @BindView(R.id.pro_layout)
    LinearLayout proLayout;


    /**
     * Refers to the same view as banner, looked up again by id. All banner setup and start/stop
     * calls go through this reference.
     */
    Banner bannerView;
    /**
     * Taken from the "id" argument and passed to every presenter request. It stays null if the
     * fragment has no arguments.
     */
    private String machineId;//机械id
    private MachineInfo machineInfo;//机械信息
    /**
     * Taken from the "from" argument. When it equals "collect", the collect and uncollect results
     * write a shared preference flag.
     */
    private String source;

    /**
     * Replaced by toImageList on each load. The page counter and the click-to-preview handler both
     * read this field, so they follow the latest image set.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Reused across loads: cleared and refilled in showMachineInfo.
     */
    private List<MachineDetail> details = new ArrayList<>();
    private MachineDetailAdapter adapter;

    @Override
    public DetailPresenter createPresenter() {
        return new DetailPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set by DetailActivity before the fragment was added. If the bundle is absent, machineId
        // and source stay null.
        Bundle bundle = getArguments();
        if (null != bundle) {
            machineId = bundle.getString("id");
            source = bundle.getString("from");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);
        // Binding must come before the listener setup below, because the bound buttons are null
        // until this call.
        unbinder = ButterKnife.bind(this, view);
        bannerView = view.findViewById(R.id.banner);
        // A local lookup that hides the field of the same name; only this reference gets the
        // empty-list text.
        TextView emptyTipTv = view.findViewById(R.id.empty_tip_tv);
        emptyTipTv.setText(R.string.no_list);

        // initBanner depends on bannerView, which is assigned just above.
        initBanner();
        shareBtn1.setOnClickListener(v -> onShareClick(v));
        backBtn.setOnClickListener(v -> onBackClick(v));
        errorLayout.setOnClickListener(v -> onErrorRetryClick(v));
        collectBtn.setOnClickListener(v -> onCollectClick(v));
        imBtn.setOnClickListener(v -> onImClick(v));


        return view;
    }

    @Override
    protected boolean isUserLoggedIn() {
        // A user counts as logged in only when both the token and the user id are non-empty;
        // either one blank means logged out.
        return !TextUtils.isEmpty(userInfo.getToken()) && !TextUtils.isEmpty(userInfo.getUserId());
    }

    private void onImClick(View view) {
        // A logged-out user is sent to the login screen with the has_login flag, and this activity
        // is removed from ActivityStack.
        if (!isUserLoggedIn()) {
            Intent intent = new Intent(getActivity(), LoginRegisterActivity.class);
            intent.putExtra("has_login", true);
            startActivity(intent);
            ActivityStack.getInstance().removeActivity(getActivity());
            return;
        }
        // machineInfo is null until showMachineInfo runs, so a tap before the load finishes is
        // ignored.
        if (machineInfo == null) {
            return;
        }
        //判断用户是不是设备本人
        if (TextUtils.equals(machineInfo.getOwnerId(), helper.getUserInfo().getUid())) {
            ToastUtils.getInstance().showToast(getActivity(),R.string.cannot_im,false);
            return;
        }
        if (isUserLoggedIn()){
            showConfirmDialog();
        }else {
            ToastUtils.getInstance().showToast(getActivity(),R.string.first_login,false);
        }
    }

    private void onCollectClick(View view) {
        if (!isUserLoggedIn()) {
            Intent intent = new Intent(getActivity(), LoginRegisterActivity.class);
            intent.putExtra("has_login", true);
            startActivity(intent);
            ActivityStack.getInstance().removeActivity(getActivity());
            return;
        }
        if (machineInfo == null) {
            return;
        }
        //判断用户是否为设备的拥有者
        if (TextUtils.equals(machineInfo.getOwnerId(), helper.getUserInfo().getUid())) {
            ToastUtils.getInstance().showToast(getActivity(),R.string.cannot_collect_self,false);
            return;
        }
        // The presenter decides whether to collect or uncollect. The outcome arrives in
        // onCollectSuccess or onUncollectSuccess, and the button state arrives in setCollected.
        presenter.toggleCollect(machineId);
    }

    private void onErrorRetryClick(View view) {
        // Repeats both startup requests: the machine info, and the collect state only for a
        // logged-in user, as onResume does.
        presenter.loadMachineInfo(machineId);

        if (isUserLoggedIn()) {
            presenter.checkCollected();
        }
    }

    private void onBackClick(View view) {
        getActivity().onBackPressed();
    }

    private void onShareClick(View v) {
        showShareDialog();
    }

    private void initBanner() {
        // The banner starts with a single empty-string page, so it has one item before any data
        // arrives. showMachineInfo later replaces that data.
        bannerView.setScrollTime(500);
        bannerView.setIndicator(new CircleIndicator(requireContext()), false);
        List<String> mDatas = new ArrayList<>();
        mDatas.add("");
        bannerView.setDatas(mDatas);
        BannerImageAdapter<String> bannerImageAdapter = new BannerImageAdapter<String>(mDatas) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                ImageView imageView = holder.imageView;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                BaseRequestOptions options = (RequestOptions) new RequestOptions()
                        .transform(new CenterCrop());
                // Each page loads its URL into the holder's image view, and
                // bg_machine_banner_default is passed to two option calls. An empty URL is loaded
                // the same way as any other.
                Glide.with(requireContext())
                        .asBitmap()
                        .load(data)
                        .apply(((RequestOptions) options.error(R.drawable.bg_machine_banner_default))
                                .placeholder(R.drawable.bg_machine_banner_default))
                        .into(new BitmapImageViewTarget(imageView) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                // super.setResource runs first; the bitmap is then replaced by a rounded
                                // copy with a corner radius of 20 pixels.
                                super.setResource(resource);
                                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(requireContext()
                                        .getResources(), resource);
                                circularBitmapDrawable.setCornerRadius(20f);
                                holder.imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }
        };
        bannerView.setAdapter(bannerImageAdapter);
        bannerView.setLoopTime(5000);
        bannerView.setIndicatorGravity(1);
        bannerView.start();
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The clicked page position becomes the starting index into the current imageUrls.
                previewImages(position, imageUrls);
            }
        });

        bannerView.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The counter is 1-based and refreshes on every scroll callback. For example,
                // position 2 of five images shows "3/5", and the single placeholder shows "1/1".
                indexTv.setText(position + 1 + "/" + imageUrls.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


    }

    private void previewImages(int position, ArrayList<String> imageUrls) {
        // Builds one entry per URL, passing the same URL as origin and thumbnail.
        List<ImageInfo> imageInfo = new ArrayList<>();
        for (String imageUrl : imageUrls) {
            ImageInfo info = new ImageInfo();
            info.setOriginUrl(imageUrl);
            info.setThumbnailUrl(imageUrl);
            imageInfo.add(info);
        }

        // The object receives the host activity, the clicked position and the list, with start called
        // last.
        ImagePreview imagePreview = ImagePreview.getInstance();
        imagePreview.setContext(getActivity());
        imagePreview.setIndex(position);
        imagePreview.setImageInfoList(imageInfo);
        imagePreview.setShowCloseButton(false);
        imagePreview.setShowDownButton(false);
        imagePreview.setEnableClickClose(true);
        imagePreview.setEnableDragClose(true);
        imagePreview.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, every bound field is null, so no view callback may touch them beyond this
        // point.
        unbinder.unbind();
    }

    @Override
    public boolean loadsDataOnResume() {
        // Machine loading is triggered from here. onResume itself only refreshes the collect
        // state.
        presenter.loadMachineInfo(machineId);
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();

        setToolbarTitle(this.getString(R.string.machine_detail));

        // Only a logged-in user gets the collect state requested; for everyone else the button
        // keeps its layout default.
        if (isUserLoggedIn()) {
            presenter.checkCollected();
        }
    }

    @Override
    public void showMachineInfo(MachineInfo machineInfo) {
        // The reverse of the two error callbacks: content, bottom bar and share button are shown,
        // and the error layout is hidden.
        errorLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.VISIBLE);
        shareBtn1.setVisibility(View.VISIBLE);

        // Cached first so the click handlers can see the machine even if a later step fails.
        this.machineInfo = machineInfo;
        // toImageList also replaces imageUrls, so the counter and preview follow the new images. A
        // null or empty array yields one empty page.
        bannerView.setDatas(toImageList(machineInfo.getImages()));
        indexTv.setText("1/"+imageUrls.size());
        //设置轮播数据和机械名字
        machineNameTv.setText(machineInfo.getName());

        //设置设备类型
        typeTv.setText(this.machineInfo.getSecondTypeName());
        //判断机械是否绑定
        if (machineInfo.getIsBind() == 1) {
            // An isBind of 1 shows both the recommend and authentication labels; any other value
            // hides both.
            recommend_tv.setVisibility(View.VISIBLE);
            authentication.setVisibility(View.VISIBLE);
        } else {
            recommend_tv.setVisibility(View.GONE);
            authentication.setVisibility(View.GONE);
        }

        // Refilled in place, then wrapped in a new adapter, so each load rebuilds the parameter
        // list.
        details.clear();
        details.addAll(machineInfo.getItems());
        adapter = new MachineDetailAdapter(getActivity(), details, R.layout.machine_detail_item);
        myListView.setAdapter(adapter);
        //机械的访问量
        ToastUtils.getInstance().showToast(getContext(), machineInfo.getVisitors()+getResources().getString(R.string.browse),false);
        //机械描述
        describeTv.setText(TextUtils.isEmpty(machineInfo.getRemark()) ? "暂无" : machineInfo.getRemark());
        // serviceAttitude feeds majorPro, machineCondition feeds efficiency, and professional
        // feeds serve.
        float serviceAttitude = machineInfo.getServiceAttitude();
        float machineCondition = machineInfo.getMachineCondition();
        float professional = machineInfo.getProfessional();
        // The ratings block is hidden only when all three values are exactly 0. For example, 0, 0,
        // 3.5 stays visible. The ratings are applied either way.
        if(serviceAttitude == 0 && machineCondition == 0 && professional==0){
            proLayout.setVisibility(View.GONE);
        }else {
            proLayout.setVisibility(View.VISIBLE);
        }
        majorPro.setRating(serviceAttitude);
        efficiency.setRating(machineCondition);
        serve.setRating(professional);
    }

    @Override
    public void showServerOrNetworkError() {
        // Same layout as showNetworkNotConnected. Tapping the error layout retries through
        // onErrorRetryClick.
        errorLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
        scrollview.setVisibility(View.GONE);
        shareBtn1.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkNotConnected() {
        errorLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
        scrollview.setVisibility(View.GONE);
        shareBtn1.setVisibility(View.GONE);
    }

    @Override
    public void onCollectSuccess() {
        // The favorite count is adjusted locally and saved to the session without reloading from
        // the server. For example, 4 becomes 5.
        UserInfo userInfo = UserSession.getInstance(getActivity()).getUserInfo();
        int favoriteCount = userInfo.getFavoriteCount();
        favoriteCount++;
        userInfo.setFavoriteCount(favoriteCount);
        UserSession.getInstance(getActivity()).saveUserInfo(userInfo);

        ToastUtils.getInstance().showToast(getActivity(),R.string.collect_success,true);

        // Writes the isCollect flag only when source is "collect"; the uncollect path writes the
        // same value.
        if(!TextUtils.isEmpty(source) && "collect".equals(source)){
            PreferenceUtils.putSharedValue(getContext(),"isCollect","collect");
        }
    }

    @Override
    public void onUncollectSuccess() {
        UserInfo userInfo = UserSession.getInstance(getActivity()).getUserInfo();
        int favoriteCount = userInfo.getFavoriteCount();
        // The decrement stops at zero: 3 becomes 2, and 0 stays 0.
        if (favoriteCount > 0) {
            favoriteCount--;
        }
        userInfo.setFavoriteCount(favoriteCount);
        UserSession.getInstance(getActivity()).saveUserInfo(userInfo);

        ToastUtils.getInstance().showToast(getActivity(),R.string.cancel_collect_success,true);

        if(!TextUtils.isEmpty(source) && "collect".equals(source)){
            PreferenceUtils.putSharedValue(getContext(),"isCollect","collect");
        }
    }

    @Override
    public void setCollected(boolean isCollected) {
        // The state icon is set as the top drawable, and the left, right and bottom drawables are
        // cleared.
        collectBtn.setCompoundDrawablesWithIntrinsicBounds(0,
                isCollected ? R.drawable.ic_collected : R.drawable.ic_collection, 0, 0);
        collectBtn.setText(isCollected ? R.string.collected : R.string.collect_machine);
    }

    @Override
    public void showRelationNum(String mNum) {
        // The number requested by loadRelationNum in the confirm dialog arrives here and is handed
        // to CallUtils together with this fragment.
        CallUtils.getInstance().callPhoneFromFragment(this, mNum);
    }

    @Override
    public void onDeleteSuccess() {

    }

    /**
     * Shows the user's own phone when helper exists. Confirming asks the presenter for the contact
     * number, which comes back through showRelationNum.
     */
    private void showConfirmDialog() {

        CallPhoneDialog dialog = new CallPhoneDialog();
        if (helper != null) {
            dialog.setSecondContent(helper.getUserInfo().getPhone());
        }
        dialog.setCallback(new CallPhoneDialog.OnConfirmListener() {
            @Override
            public void onConfirm(boolean isConfirm) {
                if (isConfirm) {
                    presenter.loadRelationNum(machineId);
                }
            }
        });
        dialog.show(getChildFragmentManager(), null);
    }

    private void showShareDialog() {
        // Before the machine loads there is nothing to share, so the tap is ignored.
        if (machineInfo == null) {
            return;
        }
        ShareDevicesDialog shareDialog = new ShareDevicesDialog();
        Bundle args = new Bundle();
        // The dialog gets share type 2 along with the machine's link, second-level type name, name
        // and icon as arguments.
        args.putInt("share_type", 2);
        args.putString("link", machineInfo.getLink());               //url
        args.putString("machine_type", machineInfo.getSecondTypeName());     //二级分类名称
        args.putString("machine_name", machineInfo.getName());    //设备名称
        args.putString("machine_icon", machineInfo.getIcon());    //设备图标
        shareDialog.setArguments(args);

        shareDialog.setClickListener(v -> {

        });

        shareDialog.setResultListener(new ShareDevicesDialog.ShareResultListener() {

            @Override
            public void onShareSucceeded(int shareType) {
                // For a logged-out user, a successful share triggers no presenter call.
                if (!isUserLoggedIn()) {
                   return;
                }
               presenter.deleteItem(shareType);
            }

            @Override
            public void onShareFailed() {
                // Nothing is shown if the fragment is no longer attached. Otherwise the toast is
                // posted to the activity's UI thread.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }

                activity.runOnUiThread(() -> showShareError());
            }

            private void showShareError() {
                ToastUtils.getInstance().showToast(getContext(), R.string.share_error,false);
            }
        });

        shareDialog.show(getChildFragmentManager(), null);
    }

    /**
     * Always returns a new, non-empty list: a null or empty array becomes one "" entry, matching
     * the placeholder in initBanner. For example, two URLs give a list of size 2 and the counter
     * "1/2".
     */
    private List<String> toImageList(String[] images) {
        imageUrls = new ArrayList<>();
        if (images != null && images.length > 0) {
            imageUrls.addAll(Arrays.asList(images));
        } else {
            imageUrls.add("");
        }
        return imageUrls;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts banner autoplay whenever the view exists; onStop pauses it.
        if (null != bannerView) {
            bannerView.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerView.stop();

    }

    class MachineDetailAdapter extends MultiTypeAdapter<MachineDetail> {

        public MachineDetailAdapter(Context context, List<MachineDetail> dataList, int layoutRes) {
            super(context, dataList, layoutRes);
        }

        @Override
        protected void convert(CommonViewHolder holder, MachineDetail machineDetail, int position) {
            // Rows are reused, so each one sets both visibility branches: a tag of 1 shows the
            // supplier marker, and any other value hides it.
            holder.setText(R.id.key, machineDetail.getLabel());
            holder.setText(R.id.value, machineDetail.getValue());
            if (machineDetail.getTag() ==1){
                holder.setVisibility(R.id.supplier, View.VISIBLE);
            }else {
                holder.setVisibility(R.id.supplier, View.GONE);
            }
         }
    }
}
