/*
 * Read-only screen that shows a company's submitted authentication data: name, phone, contact, and
 * the license and certificate images. The presenter loads the data when asked by MvpFragment and
 * again when the error layout is tapped, and answers through showAuthInfo or one of two error
 * callbacks that switch between the info and error layouts. Once data arrives, tapping either
 * image opens a preview of that image's URL through click listeners built around the same AuthInfo
 * object.
 */
package com.zalvara.tgj.customer.authentication.authinfo;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zalvara.api.bean.AuthInfo;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class AuthInfoFragment extends MvpFragment<AuthInfoPresenter> implements AuthInfoView{

    Unbinder unbinder;
    @BindView(R.id.authorization) ImageView authorization;
    @BindView(R.id.business_license) ImageView businessLicense;
    @BindView(R.id.company_name) TextView companyName;
    @BindView(R.id.contact_phone) TextView contactPhone;
    @BindView(R.id.contact_name) TextView contactName;
    @BindView(R.id.error_layout) RelativeLayout errorLayout;
    @BindView(R.id.info_layout) LinearLayout infoLayout;

    /**
     * Starts a load through the presenter every time MvpFragment calls this, then returns true.
     */
    @Override public boolean loadsDataOnResume() {
        presenter.loadAuthInfo();
        return true;
    }

    @Override public AuthInfoPresenter createPresenter() {
        return new AuthInfoPresenter();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        getArguments();
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_authinfo, container, false);
        unbinder = ButterKnife.bind(this, root);
        // ADJUST_PAN pans the window rather than resizing it when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Tapping the error layout reloads through the presenter, with rapid repeat taps filtered
        // by ErrorLayoutClickListener.
        errorLayout.setOnClickListener(new ErrorLayoutClickListener(this));
        return root;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound views must not be used after this.
        unbinder.unbind();
    }

    @Override public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.auth_info_title));
    }

    /**
     * The image listeners are replaced on every call, so each preview uses the AuthInfo from the
     * latest load.
     */
    @Override public void showAuthInfo(AuthInfo authInfo) {
        companyName.setText(authInfo.getCompany());
        contactPhone.setText(authInfo.getPhone());
        contactName.setText(authInfo.getContacts());
        loadImageInto(businessLicense,authInfo.getLicense());
        loadImageInto(authorization,authInfo.getAuthCertificate());
        // Swapping the layouts here undoes a previous error state once data has loaded.
        errorLayout.setVisibility(View.GONE);
        infoLayout.setVisibility(View.VISIBLE);
        businessLicense.setOnClickListener(new LicenseClickListener(this, authInfo));
        authorization.setOnClickListener(new CertificateClickListener(this, authInfo));

    }

    /**
     * Both failure callbacks show the same error layout, and tapping it retries the load.
     */
    @Override public void showNetworkNotConnected() {
        errorLayout.setVisibility(View.VISIBLE);
        infoLayout.setVisibility(View.GONE);
    }

    @Override public void showServerOrNetworkError() {
        errorLayout.setVisibility(View.VISIBLE);
        infoLayout.setVisibility(View.GONE);
    }

    /**
     * Loads path as a bitmap, rounds its corners before display, and fixes the view to 80dp wide
     * by 112dp tall.
     */
    private  void loadImageInto(ImageView imgView, String path) {
        imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        RequestOptions options = new RequestOptions().transform(new CenterCrop());
        options.error(R.drawable.bg_machine_default);
        options.placeholder(R.drawable.bg_machine_default);

        Glide.with(getActivity()).asBitmap().load(path).apply(options).into(new BitmapImageViewTarget(imgView) {
            @Override protected void setResource(Bitmap resource) {
                super.setResource(resource);
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                // The 4dp radius is converted to pixels so the rounding looks the same on every
                // screen density.
                circularBitmapDrawable.setCornerRadius(DensityUtils.dp2px(getContext(), 4.0F));
                view.setImageDrawable(circularBitmapDrawable);
            }
        });
        // The cast requires the image view to sit directly inside a LinearLayout; any other parent
        // type throws ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgView.getLayoutParams();
        params.height = DensityUtils.dp2px(getContext(), 112.0F);
        params.width = DensityUtils.dp2px(getContext(), 80.0F);
        // Setting the params again makes the view lay itself out with the new size.
        imgView.setLayoutParams(params);

    }
}
