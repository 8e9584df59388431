/*
 * Shows a landscape settlement screen for one order, with tabs for rent rows, other cost rows and
 * an attachment (voucher). Each row list has a summary list and a details list that scroll
 * together and carry their own sticky headers. Edits in the details adapters make the presenter
 * recompute the total, which comes back through showTotal and is kept for submission. Submitting
 * first asks the presenter to validate; only onValidationPassed sends the voucher, total, ids and
 * both lists. The voucher comes either from a chosen PDF, which is previewed and then uploaded, or
 * from a gallery image that the presenter uploads.
 */
package com.zalvara.tgj.customer.order.settlement.parent.transact;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jhon.cameralibrary.util.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvara.api.bean.SettleOtherList;
import com.zalvara.api.bean.SettleRentList;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.SettleTransactBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.SelectInvoiceTypeDialog;
import com.zalvara.tgj.common.pdfSearch.PDFSearchActivity;
import com.zalvara.tgj.common.pdfSearch.bean.PDFFileInfo;
import com.zalvara.tgj.common.utils.FilePreviewHelper;
import com.zalvara.tgj.common.utils.GalleryPicker;
import com.zalvara.tgj.common.utils.OssUploader;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.customer.order.settlement.parent.transact.adapter.SettleCostAdapter;
import com.zalvara.tgj.customer.order.settlement.parent.transact.adapter.SettleOtherAdapter;
import com.zalvara.tgj.customer.order.settlement.parent.transact.adapter.SettleRentAdapter;
import com.zalvara.tgj.customer.order.settlement.parent.transact.adapter.SettleRentDetailsAdapter;
import com.zalvara.tgj.customer.pdfview.PdfViewPreviewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Acts as the view for SettleTransactPresenter, and as the single click listener for the three tab
 * layouts, whose clicks pass through the repeat-click filter before switchTab runs.
 */
public class SettleTransactActivity extends BaseMvpActivity<SettleTransactPresenter> implements SettleTransactView, View.OnClickListener {

    /**
     * Built once by the static initializer and reused by every onClick call to build that call's
     * join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    private SettleTransactBinding binding;
    /**
     * The same list objects are handed to the adapters and to the presenter for totals, validation
     * and submission, so all of them see the same rows.
     */
    private ArrayList<SettleRentList> rentList;
    private ArrayList<SettleOtherList> otherList;
    /**
     * Stays 0 until the presenter first reports a total through showTotal, and that value is sent
     * on submit.
     */
    private Double taxTotal = 0d;
    private String orderId;
    private String mainSettleId;
    /**
     * True opens the screen read-only: no submit button, no delete icon on the voucher, and the
     * attachment tab is hidden when there is no voucher.
     */
    private boolean isView;
    /**
     * Holds the voucher path or URL. It is empty or null when nothing is attached, and that
     * decides whether tapping the upload label previews or uploads.
     */
    private String voucher;
    private String voucherName;
    private SelectInvoiceTypeDialog uploadTypeDialog;

    static {
        // Runs before any instance exists, so onClickStaticPart is never null when onClick builds
        // a join point.
        initJoinPoints();
    }

    /**
     * Opens an editable screen for a new settlement. mainSettleId and voucher are left out, so
     * initViews reads them as null, and isView reads as false.
     */
    public static void startBasic(Context context, String orderId, ArrayList<SettleRentList> rentList, ArrayList<SettleOtherList> otherList) {
        Intent intent = new Intent(context, SettleTransactActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("rentList", rentList);
        bundle.putParcelableArrayList("otherList", otherList);
        bundle.putString("orderId", orderId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for an existing settlement, with its id, optional voucher and the read-only
     * flag.
     */
    public static void startFull(Context context, String orderId, String mainSettleId, boolean isView, String voucher,ArrayList<SettleRentList> rentList, ArrayList<SettleOtherList> otherList) {
        Intent intent = new Intent(context, SettleTransactActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("rentList", rentList);
        bundle.putParcelableArrayList("otherList", otherList);
        bundle.putString("orderId", orderId);
        bundle.putString("mainSettleId", mainSettleId);
        bundle.putBoolean("isView", isView);
        bundle.putString("voucher", voucher);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Describes the execution of onClick(View) as a static join point, so the click filter can
     * read the clicked view back from the join point's arguments.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SettleTransactActivity.java", SettleTransactActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalvara.tgj.customer.order.settlement.parent.transact.SettleTransactActivity",
                        "android.view.View", "v", "", "void"), 500);
    }

    @Override
    protected void initViews() {
        // With no intent or no extras, every field keeps its default: null lists, false isView and
        // null voucher. The refresh code then hides both row tabs.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                rentList = extras.getParcelableArrayList("rentList");
                otherList = extras.getParcelableArrayList("otherList");
                orderId = extras.getString("orderId");
                mainSettleId = extras.getString("mainSettleId");
                // getBoolean returns false when the key is missing, as it is for startBasic.
                isView = extras.getBoolean("isView");
                voucher = extras.getString("voucher");
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Everything below relies on the fields that initViews loaded from the extras.
        binding = SettleTransactBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The fullscreen flag hides the status bar. onResume also forces landscape, which gives
        // the wide tables more room.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initLayoutWidths();
        // This builds the lists and the tab state before bindVoucherState, which may hide the
        // attachment tab.
        refreshSettleViews();
        bindVoucherState();
        binding.imgBack.setOnClickListener(this::onBackClick);
        // Submit does not send anything directly. The presenter validates both lists, and only its
        // onValidationPassed callback leads to submitSettle.
        binding.tvSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                presenter.validateSettle(rentList,otherList);
            }
        });
    }

    private void bindVoucherState() {
        // When no voucher is present, the attachment tab is hidden only in read-only mode, so an
        // editable screen can still upload one.
        if (TextUtils.isEmpty(voucher)) {
            if (isView) {
                binding.layout3.setVisibility(View.GONE);
            }
        } else {
            // The display name is a fixed label followed by the voucher's extension from its last
            // dot, so "x/a.pdf" shows as the label plus ".pdf".
            showUploadedImage(voucher, "结算单附件" + voucher.substring(voucher.lastIndexOf(".")));
        }
        // Both listeners are set even in read-only mode. Tapping the label there previews the
        // voucher, because its delete icon is hidden.
        binding.imgDeleteFile.setOnClickListener(v -> resetVoucher(v));
        binding.tvUploadFile.setOnClickListener(v -> onVoucherClick(v));
    }

    private void refreshSettleViews() {
        binding.constraintAnnexLayout.setVisibility(View.GONE);
        // With no rent rows the rent tab disappears, and the other-cost tab is marked as selected
        // (indicator shown, label medium and dark) without any click.
        if (rentList == null || rentList.size() == 0) {
            binding.layout1.setVisibility(View.GONE);
            binding.includeRent.getRoot().setVisibility(View.GONE);
            binding.view2.setVisibility(View.VISIBLE);
            setTextFontWeightMedium(binding.textLabel2);
            binding.textLabel2.setTextColor(getResources().getColor(R.color.black_3));
            // The other-cost content is shown only when there are rows to fill it.
            if (otherList == null || otherList.size() == 0) {
                binding.layout2.setVisibility(View.GONE);
                binding.includeOther.getRoot().setVisibility(View.GONE);
            } else {
                binding.layout2.setVisibility(View.VISIBLE);
                binding.includeOther.getRoot().setVisibility(View.VISIBLE);
                setupOtherSummary();
                setupOtherDetails();
            }
        } else {
            binding.layout1.setVisibility(View.VISIBLE);
            binding.includeRent.getRoot().setVisibility(View.VISIBLE);
            setupRentSummary();
            setupRentDetails();
            if (otherList == null || otherList.size() == 0) {
                binding.layout2.setVisibility(View.GONE);
            } else {
                binding.layout2.setVisibility(View.VISIBLE);
                setupOtherSummary();
                setupOtherDetails();
            }
            // When rent rows exist the rent tab starts selected, so the other-cost content stays
            // hidden even when it was just filled, until its tab is tapped.
            binding.includeOther.getRoot().setVisibility(View.GONE);
        }
        // Read-only mode removes submission and changes the attachment hint to a viewing prompt.
        if (isView) {
            binding.tvSubmit.setVisibility(View.GONE);
            binding.tvAnnexTip.setText("点击查看实体结算的影像件或扫描件");
        }
    }

    /**
     * Fills the other-cost summary list and keeps it scrolled together with the details list next
     * to it.
     */
    private void setupOtherSummary() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.includeOther.rvOtherSummary.setLayoutManager(linearLayoutManager);
        SettleOtherAdapter settleOtherAdapter = new SettleOtherAdapter(this, otherList);
        binding.includeOther.rvOtherSummary.setAdapter(settleOtherAdapter);
        // The same listener shape is repeated for all four lists. It drives a sticky header and
        // mirrors the scroll onto the paired list.
        binding.includeOther.rvOtherSummary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The header appears once the first visible child has a content description, and
                // nothing here hides it again.
                View firstChild = recyclerView.getChildAt(0);
                if (firstChild != null && firstChild.getContentDescription() != null) {
                    binding.includeOther.otherSummaryHeader.setVisibility(View.VISIBLE);
                }

                // Finds the item one pixel below the header's bottom edge, halfway across, which
                // is the row the header could overlap.
                View itemView = recyclerView.findChildViewUnder(binding.includeOther.otherSummaryHeader.getMeasuredWidth() / 2, binding.includeOther.otherSummaryHeader.getMeasuredHeight() + 1);
                if (itemView != null && itemView.getTag() != null) {
                    int position = (int) itemView.getTag();
                    // When the row under the header is tagged 2 and still below the top, the
                    // header is shifted up by how far it overlaps. For example, a 40px header and
                    // a row top of 25 give translationY -15. In every other case the header rests
                    // at 0.
                    int offset = itemView.getTop() - binding.includeOther.otherSummaryHeader.getMeasuredHeight();
                    if (position == 2) {
                        if (itemView.getTop() > 0) {
                            binding.includeOther.otherSummaryHeader.setTranslationY(offset);
                        } else {
                            binding.includeOther.otherSummaryHeader.setTranslationY(0);
                        }
                    } else {
                        binding.includeOther.otherSummaryHeader.setTranslationY(0);
                    }
                }
                // Only a list that is being scrolled (state not 0, idle) pushes its offset across.
                // The partner is moved with scrollBy, which does not change its scroll state, so
                // it does not push the offset back and cause a loop.
                if (recyclerView.getScrollState() != 0) {
                    binding.includeOther.rvOtherDetails.scrollBy(dx, dy);
                }
            }
        });
    }

    /**
     * Fills the editable other-cost list. Its adapter gets isView so that it can show the rows
     * read-only.
     */
    private void setupOtherDetails() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.includeOther.rvOtherDetails.setLayoutManager(linearLayoutManager);
        SettleCostAdapter settleCostAdapter = new SettleCostAdapter(this, otherList, isView);
        // Any change reported by this adapter recomputes the total over both lists, not just this
        // one.
        settleCostAdapter.setTotalListener(value -> onRentChanged(value));
        binding.includeOther.rvOtherDetails.setAdapter(settleCostAdapter);
        binding.includeOther.rvOtherDetails.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View firstChild = recyclerView.getChildAt(0);
                if (firstChild != null && firstChild.getContentDescription() != null) {
                    binding.includeOther.otherDetailsHeader.setVisibility(View.VISIBLE);
                }

                View itemView = recyclerView.findChildViewUnder(binding.includeOther.otherDetailsHeader.getMeasuredWidth() / 2, binding.includeOther.otherDetailsHeader.getMeasuredHeight() + 1);
                if (itemView != null && itemView.getTag() != null) {
                    int position = (int) itemView.getTag();
                    int offset = itemView.getTop() - binding.includeOther.otherDetailsHeader.getMeasuredHeight();
                    if (position == 2) {
                        if (itemView.getTop() > 0) {
                            binding.includeOther.otherDetailsHeader.setTranslationY(offset);
                        } else {
                            binding.includeOther.otherDetailsHeader.setTranslationY(0);
                        }
                    } else {
                        binding.includeOther.otherDetailsHeader.setTranslationY(0);
                    }
                }
                // Mirrors this list's scroll onto the other-cost summary list, in the direction
                // opposite to setupOtherSummary.
                if (recyclerView.getScrollState() != 0) {
                    binding.includeOther.rvOtherSummary.scrollBy(dx, dy);
                }
            }
        });
    }

    /**
     * Fills the rent summary list with the same sticky-header and paired-scroll behaviour as the
     * other-cost lists.
     */
    private void setupRentSummary() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.includeRent.rvRentSummary.setLayoutManager(linearLayoutManager);
        SettleRentAdapter settleRentAdapter = new SettleRentAdapter(this, rentList);
        binding.includeRent.rvRentSummary.setAdapter(settleRentAdapter);
        binding.includeRent.rvRentSummary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View firstChild = recyclerView.getChildAt(0);
                if (firstChild != null && firstChild.getContentDescription() != null) {
                    binding.includeRent.rentSummaryHeader.setVisibility(View.VISIBLE);
                }

                // Probes the row just below the rent summary header, as in the other-cost lists.
                View itemView = recyclerView.findChildViewUnder(binding.includeRent.rentSummaryHeader.getMeasuredWidth() / 2, binding.includeRent.rentSummaryHeader.getMeasuredHeight() + 1);
                if (itemView != null && itemView.getTag() != null) {
                    int position = (int) itemView.getTag();
                    int offset = itemView.getTop() - binding.includeRent.rentSummaryHeader.getMeasuredHeight();
                    if (position == 2) {
                        if (itemView.getTop() > 0) {
                            binding.includeRent.rentSummaryHeader.setTranslationY(offset);
                        } else {
                            binding.includeRent.rentSummaryHeader.setTranslationY(0);
                        }
                    } else {
                        binding.includeRent.rentSummaryHeader.setTranslationY(0);
                    }
                }
                // Keeps the rent details list level with this summary while the user scrolls here.
                if (recyclerView.getScrollState() != 0) {
                    binding.includeRent.rvRentDetails.scrollBy(dx, dy);
                }
            }
        });
    }

    /**
     * Fills the editable rent details list, whose adapter gets isView as well.
     */
    private void setupRentDetails() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.includeRent.rvRentDetails.setLayoutManager(linearLayoutManager);
        SettleRentDetailsAdapter settleRentDetailsAdapter = new SettleRentDetailsAdapter(this, rentList, isView);
        // Reported rent changes call onOtherChanged, which recomputes the same total over both
        // lists as onRentChanged does.
        settleRentDetailsAdapter.setListener(value -> onOtherChanged(value));
        binding.includeRent.rvRentDetails.setAdapter(settleRentDetailsAdapter);
        binding.includeRent.rvRentDetails.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View firstChild = recyclerView.getChildAt(0);
                if (firstChild != null && firstChild.getContentDescription() != null) {
                    binding.includeRent.rentDetailsHeader.setVisibility(View.VISIBLE);
                }

                View itemView = recyclerView.findChildViewUnder(binding.includeRent.rentDetailsHeader.getMeasuredWidth() / 2, binding.includeRent.rentDetailsHeader.getMeasuredHeight() + 1);
                if (itemView != null && itemView.getTag() != null) {
                    int position = (int) itemView.getTag();
                    int offset = itemView.getTop() - binding.includeRent.rentDetailsHeader.getMeasuredHeight();
                    if (position == 2) {
                        if (itemView.getTop() > 0) {
                            binding.includeRent.rentDetailsHeader.setTranslationY(offset);
                        } else {
                            binding.includeRent.rentDetailsHeader.setTranslationY(0);
                        }
                    } else {
                        binding.includeRent.rentDetailsHeader.setTranslationY(0);
                    }
                }
                // Moves the rent summary list along with user scrolling of the details list.
                if (recyclerView.getScrollState() != 0) {
                    binding.includeRent.rvRentSummary.scrollBy(dx, dy);
                }
            }
        });
    }

    /**
     * Registers this activity as the click listener for the three tabs, then sets each tab's
     * indicator bar to 54dp wide.
     */
    private void initLayoutWidths() {
        binding.layout1.setOnClickListener(this);
        binding.layout2.setOnClickListener(this);
        binding.layout3.setOnClickListener(this);

        // The cast requires each indicator to sit inside a RelativeLayout, or it throws
        // ClassCastException.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) binding.view1.getLayoutParams();
        params1.width = DensityUtils.dp2px(this, 54f);
        binding.view1.setLayoutParams(params1);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) binding.view2.getLayoutParams();
        params2.width = DensityUtils.dp2px(this, 54f);
        binding.view2.setLayoutParams(params2);
        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) binding.view3.getLayoutParams();
        params3.width = DensityUtils.dp2px(this, 54f);
        binding.view3.setLayoutParams(params3);
    }

    /**
     * Clears the voucher and restores the upload-button look, so the next tap on the label opens
     * the upload-type dialog again.
     */
    private void resetVoucher(View v) {
        voucher = "";
        voucherName = "";
        binding.imgDeleteFile.setVisibility(View.GONE);
        // The params are cast as ConstraintLayout params, so the label must stay a child of a
        // ConstraintLayout. It is sized 76x28dp in this state and wraps its content in
        // showUploadedImage.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.tvUploadFile.getLayoutParams();
        layoutParams.width = DensityUtils.dp2px(this, 76f);
        layoutParams.height = DensityUtils.dp2px(this, 28f);
        binding.tvUploadFile.setLayoutParams(layoutParams);
        binding.tvUploadFile.setBackgroundResource(R.drawable.btn_price_detail_orange_bg);
        binding.tvUploadFile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        binding.tvUploadFile.setText("立即上传");
        binding.tvUploadFile.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
    }

    /**
     * A non-empty voucher is previewed. An empty one is previewed only while the delete icon is
     * visible, which happens when showUploadedImage stored an empty path in editable mode.
     * Otherwise the upload choice opens.
     */
    private void onVoucherClick(View v) {
        if(!TextUtils.isEmpty(voucher)){
            // The preview is switched to portrait first. onResume puts landscape back when the
            // user returns.
            SettleTransactActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            FilePreviewHelper.previewFileWithTitle(voucher, this, voucherName);
        }else {
            if (binding.imgDeleteFile.getVisibility() == View.VISIBLE) {
                SettleTransactActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                FilePreviewHelper.previewFileWithTitle(voucher, this, voucherName);
            } else {
                showUploadDialog(1);
            }
        }
    }

    /**
     * Ignores the reported value and asks the presenter for a full recount of both lists, which
     * arrives later in showTotal.
     */
    private void onRentChanged(Double value) {
        presenter.calculateTotal(rentList, otherList);
    }

    /**
     * Same full recount as onRentChanged. The value passed in is not used.
     */
    private void onOtherChanged(Double value) {
        presenter.calculateTotal(rentList, otherList);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Choice 1 browses for a PDF and choice 2 asks for storage permission before opening the
     * gallery. Any other value does nothing.
     */
    private void onUploadTypeSelected(int selectedType) {
        if (selectedType == 1) {
            openPdfSearch();
        } else if (selectedType == 2) {
            requestStoragePermission();
        }
    }

    /**
     * Each time the base class asks, this recomputes the total and always answers false.
     */
    @Override
    protected boolean shouldReload() {
        presenter.calculateTotal(rentList, otherList);
        return false;
    }

    @Override
    public void showTotal(Double total) {
        // Kept so that onValidationPassed submits the same figure that is on screen.
        taxTotal = total;
        binding.tvSettleTotal.setText(String.format(getString(R.string.tax_settle_total), NumberFormatUtils.formatCurrency(total)));
    }

    @Override
    public void showUploadedImage(String photoPath, String photoName) {
        voucher = photoPath;
        voucherName = photoName;
        // The delete icon is offered only when editing is allowed.
        if (isView) {
            binding.imgDeleteFile.setVisibility(View.GONE);
        } else {
            binding.imgDeleteFile.setVisibility(View.VISIBLE);
        }
        // The label switches from a small fixed-size orange button to a bold, wrap-content file
        // name with no background, which is the reverse of resetVoucher.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.tvUploadFile.getLayoutParams();
        layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        binding.tvUploadFile.setLayoutParams(layoutParams);
        binding.tvUploadFile.setBackgroundResource(0);
        binding.tvUploadFile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        binding.tvUploadFile.setText(photoName);
        binding.tvUploadFile.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
    }

    /**
     * Reached only after validateSettle succeeds. It sends the stored voucher (possibly empty) and
     * the last total reported by showTotal.
     */
    @Override
    public void onValidationPassed() {
        presenter.submitSettle(voucher, taxTotal, orderId, mainSettleId, rentList, otherList);
    }

    /**
     * A successful submission closes the screen. A failure keeps it open so the user can correct
     * and retry.
     */
    @Override
    public void onSubmitSuccess() {
        ToastUtils.getInstance().showToast(this,"提交成功",false);
        finish();
    }

    @Override
    public void onSubmitFailed() {
        ToastUtils.getInstance().showToast(this,"提交失败，请检查后重新提交",false);
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.getInstance().showToast(this,errorMsg,false);
    }

    /**
     * Preview is opened for result so that a confirmed file comes back under request code 6 and is
     * then uploaded.
     */
    public void openPdfPreview(String path){
        Intent intent = new Intent(this, PdfViewPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", path);
        // The title is the part after the last slash, so "/sdcard/docs/bill.pdf" becomes
        // "bill.pdf".
        bundle.putString("title", path.substring(path.lastIndexOf("/")+1));
        bundle.putInt("type", 2);
        intent.putExtra("bundle", bundle);
        // Request code 6 is handled in onActivityResult as the "upload this previewed PDF" result.
        startActivityForResult(intent, 6);
        overridePendingTransition(R.anim.a5, 0);
    }

    /**
     * The type argument is not read. The dialog always offers PDF (choice 1) or picture (choice
     * 2).
     */
    private void showUploadDialog(int type) {
        // Dismissing any earlier dialog first keeps at most one upload-type dialog on screen.
        if (uploadTypeDialog != null) {
            uploadTypeDialog.dismiss();
        }

        uploadTypeDialog = new SelectInvoiceTypeDialog();
        uploadTypeDialog.setTitle(getString(R.string.upload_file_type));
        uploadTypeDialog.setType1Text(getString(R.string.file_pdf_type));
        uploadTypeDialog.setType2Text(getString(R.string.picture_type));
        uploadTypeDialog.setListener(selectedType -> onUploadTypeSelected(selectedType));

        uploadTypeDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Result code 2 with request code 1 carries the chosen file, which then goes to preview rather
     * than straight to upload.
     */
    public void openPdfSearch() {
        Intent intent = new Intent(this, PDFSearchActivity.class);
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.a5, 0);
    }

    /**
     * Requests read and write storage access. Only when both are granted does the gallery open.
     */
    public void requestStoragePermission() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        PermissionRequester.requestActivityPermissions(this, permissions, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted(List<String> allGranted, List<String> newlyGranted) {
                // Clearing the picker cache before opening keeps earlier selections from coming
                // back as results.
                GalleryPicker.getInstance().clearCache(SettleTransactActivity.this);
                GalleryPicker.getInstance().openCropGallery(SettleTransactActivity.this, 1, 1);
            }

            // A denial is silently ignored, so the user just stays on the screen.
            @Override
            public void onDenied(List<String> deniedPermissions, List<String> permanentlyDeniedPermissions) {
            }
        });
    }

    /**
     * Handles three results: a PDF picked from search (code 1 with result 2), a PDF confirmed in
     * preview (code 6) and images from the gallery (code 1 with RESULT_OK).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled results return before reaching super.onActivityResult.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // RESULT_OK is -1, so result code 2 tells the PDF search apart from the gallery, which
        // also uses request code 1.
        if (requestCode == 1 && resultCode == 2) {
            PDFFileInfo pdfFileInfo = data.getExtras().getParcelable("pdfFileInfo");
            LogUtils.e(pdfFileInfo.toString());
            openPdfPreview(pdfFileInfo.getFilePath());
        }
        // An empty path is logged and dropped, and the voucher stays as it was.
        if (requestCode == 6) {
            String filePath = data.getStringExtra("filePath");
            if(TextUtils.isEmpty(filePath)){
                LogUtils.e("upload  failed path");
                return;
            }
            // The local file name is shown to the user, while the stored object gets a random
            // 32-character UUID name with ".pdf", so uploads never reuse a name.
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            // On success the returned URL becomes the voucher. On failure only a log line is
            // written, and the previous voucher stays.
            OssUploader.uploadPrivateWithLoading(this, filePath, "tenant", UUID.randomUUID().toString().replace("-", "") + ".pdf", new OssUploader.UploadCallback() {
                @Override
                public void onUploaded(String fileUrl) {
                    showUploadedImage(fileUrl,fileName);
                }

                @Override
                public void onUploadFailed() {
                    LogUtils.e("upload  failed path");
                }
            });
        } else if (requestCode == 1) {
            // Each picked image is uploaded through the presenter, using the compressed copy when
            // the picker made one and the original path otherwise.
            if (resultCode == RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null) {
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia media = selectList.get(i);
                        if (media.isCompressed()) {
                            presenter.uploadPhoto(media.getCompressPath());
                        } else {
                            presenter.uploadPhoto(media.getPath());
                        }
                    }
                }
            }
        }
        // Runs for every result that is not cancelled, including the early return above for an
        // empty path from preview.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return, which undoes the portrait request made before a file preview.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Called by the base class to supply this view's presenter.
     */
    @Override
    public SettleTransactPresenter createPresenter() {
        return new SettleTransactPresenter();
    }

    /**
     * Tab clicks do not switch directly. They are wrapped in a join point and passed through the
     * shared click aspect's repeat filter.
     */
    @Override
    public void onClick(View v) {
        // Passes the clicked view as the only argument, which filterClick reads back with
        // getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        filterClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click that comes within the configured interval, then switches the tab
    private static void filterClick(SettleTransactActivity activity, View view, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Writes a debug log line on every tab click before filtering.
        LogUtils.d("ProceedingJoinPoint", "onClick");
        try {
            // With click filtering switched off, every click switches the tab and no timing state
            // is updated.
            if (!ClickConfig.getInstance().isEnabled()) {
                activity.switchTab(view);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // The comparison uses the interval stored by the previous accepted click, which is
            // read before this click refreshes it from ClickConfig.
            if (AspectClickUtils.getLastView(aspect) != null) {
                // A quick repeat on the same view is dropped and also restarts the timer. With a
                // 500ms interval, clicks at 1000, 1300 and 1700 leave only the first, because each
                // gap is under 500ms from the last reset.
                if (AspectClickUtils.getLastView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getInterval(aspect)) {
                // Before any view is recorded, any click inside the interval is dropped, whatever
                // view it hits.
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            // An accepted click records its view and time and reloads the interval and filter from
            // ClickConfig for the next comparison.
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            // With no filter configured every accepted click goes through. Otherwise the filter's
            // accept decides.
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                activity.switchTab(view);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).accept(clickedView)) {
                activity.switchTab(view);
            }
        } catch (Throwable e) {
            // Any failure in the aspect path is printed, and the click is lost rather than
            // crashing the screen.
            e.printStackTrace();
        }
    }

    /**
     * Resets all three tabs to unselected grey first, so exactly one indicator and label is
     * highlighted when the id matches.
     */
    private void switchTab(View v) {
        int id = v.getId();
        binding.view1.setVisibility(View.GONE);
        binding.view2.setVisibility(View.GONE);
        binding.view3.setVisibility(View.GONE);
        setTextFontWeightRegular(binding.textLabel1);
        setTextFontWeightRegular(binding.textLabel2);
        setTextFontWeightRegular(binding.textLabel3);
        binding.textLabel1.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        binding.textLabel2.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        binding.textLabel3.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        // Each tab shows only its own content: the rent list, the other-cost list or the
        // attachment panel. An unknown id leaves all tabs unselected and the content unchanged.
        switch (id) {
            case R.id.layout_1:
                binding.view1.setVisibility(View.VISIBLE);
                setTextFontWeightMedium(binding.textLabel1);
                binding.textLabel1.setTextColor(getResources().getColor(R.color.black_3));
                binding.constraintAnnexLayout.setVisibility(View.GONE);
                binding.includeOther.getRoot().setVisibility(View.GONE);
                binding.includeRent.getRoot().setVisibility(View.VISIBLE);
                break;
            case R.id.layout_2:
                binding.view2.setVisibility(View.VISIBLE);
                setTextFontWeightMedium(binding.textLabel2);
                binding.textLabel2.setTextColor(getResources().getColor(R.color.black_3));
                binding.constraintAnnexLayout.setVisibility(View.GONE);
                binding.includeOther.getRoot().setVisibility(View.VISIBLE);
                binding.includeRent.getRoot().setVisibility(View.GONE);
                break;
            case R.id.layout_3:
                binding.view3.setVisibility(View.VISIBLE);
                setTextFontWeightMedium(binding.textLabel3);
                binding.textLabel3.setTextColor(getResources().getColor(R.color.black_3));
                // This is the only place that shows the attachment panel, which every rent or
                // other-cost tab, and refreshSettleViews, hides again.
                binding.constraintAnnexLayout.setVisibility(View.VISIBLE);
                binding.includeOther.getRoot().setVisibility(View.GONE);
                binding.includeRent.getRoot().setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A null token, from a view not attached to a window, skips the call.
     */
    private void hideKeyboard(IBinder windowToken) {
        if (windowToken != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * On each touch-down outside the focused EditText, the keyboard is hidden and focus cleared.
     * The event is still passed on, so the touched view handles it as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
                v.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only a focused EditText can count. A null or other focused view always returns false.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are strict, so a touch exactly on an edge counts as outside. For a field at
            // (100,200) sized 300x50, a touch at (50,220) is outside and (150,220) is inside.
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }
}
