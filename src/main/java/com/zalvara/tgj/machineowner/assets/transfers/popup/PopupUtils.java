/*
 * Builds three full-width, dimmed drop-down filter popups: two single-choice lists (type and
 * state) and one multi-choice list with confirm and reset buttons. A single shared instance keeps
 * one PopupWindow per kind, so calling a show method while that popup is visible dismisses it and
 * returns null. Each show call builds a fresh window, sized to the activity's visible height minus
 * the status bar. A per-call AtomicBoolean tells a confirmed choice apart from a plain dismissal,
 * and on a plain dismissal the listener gets back the list it started with. The Context must be a
 * BaseMvpActivity, since it is cast for sizing and for the loading indicator.
 */
package com.zalvara.tgj.machineowner.assets.transfers.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.api.bean.PopupSelectInfoBean;
import com.zalvara.tgj.binding.OrderListPopupBinding;
import com.zalvara.tgj.binding.PopupLeftMoreLayoutBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.machineowner.assets.transfers.popup.adapter.PopupRadioAdapter;
import com.zalvara.tgj.machineowner.assets.transfers.popup.adapter.PopupTextAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PopupUtils {

    /**
     * Created on the first getInstance call and shared by every caller, so the three popup fields
     * below persist between calls.
     */
    private static PopupUtils instance;

    private PopupWindow typePopup;

    /**
     * Package-private so ConfirmClickListener can dismiss it after a confirm.
     */
    PopupWindow assetPopup;

    private PopupWindow statePopup;

    public interface AssetSelectListener {
        void onSelected(ArrayList<AssetTypeOrStatusBean> selected);
    }

    public interface PopupSelectListener {
        void onSelected(List<PopupSelectInfoBean> selected);
    }

    public static PopupUtils getInstance() {
        if (instance == null) {
            instance = new PopupUtils();
        }

        return instance;
    }

    /**
     * 单选列表弹窗，已显示时关闭并返回 null
     */
    public PopupWindow showTypePopup(Context context, View adTitle, int statusBarHeight, boolean selected, List<PopupSelectInfoBean> typeBeans, PopupSelectListener listener) {

        // Becomes true only when the adapter reports a selection. The dismiss listener reads it to
        // decide whether to send back the original list.
        AtomicBoolean confirmd = new AtomicBoolean(false);
        // Acts as a toggle: a second call while the popup is visible closes it and returns null
        // instead of opening another.
        if (typePopup != null && typePopup.isShowing()) {
            typePopup.dismiss();
            return null;
        } else {
            // A new window on every open, so the previous window's adapter and listeners are
            // dropped with it.
            typePopup = new PopupWindow();
            OrderListPopupBinding typeBinding = OrderListPopupBinding.inflate(LayoutInflater.from(context));
            // A click on the content view closes the popup without a selection, which counts as
            // unconfirmed.
            typeBinding.content.setOnClickListener(v -> typePopup.dismiss());

            //配置RecyclerView
            RecyclerView rvOrderType = typeBinding.rvOrderListPopup;
            rvOrderType.setLayoutManager(new LinearLayoutManager(context));
            PopupRadioAdapter mPopupAdapter;
            // A null or empty list gets the no-argument adapter constructor.
            if (typeBeans == null || typeBeans.isEmpty()) {
                mPopupAdapter = new PopupRadioAdapter(context);
            } else {
                mPopupAdapter = new PopupRadioAdapter(context, typeBeans);
            }
            // The flag is set before dismiss so the dismiss listener, which runs during dismiss,
            // does not also send back the original list.
            mPopupAdapter.setSelectionListener((selections) -> {
                confirmd.set(true);
                if (listener != null) {
                    listener.onSelected(selections);
                }
                typePopup.dismiss();
            });
            rvOrderType.setAdapter(mPopupAdapter);
            // 设置弹窗布局尺寸
            typePopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT); // 宽度填充父布局
            // For example, a visible height of 2000 px and a status bar of 60 px give a 1940 px
            // popup. The cast throws if the context is not a BaseMvpActivity.
            typePopup.setHeight(getVisibleHeight((BaseMvpActivity) context) - statusBarHeight); // 高度减去状态栏高度

            // 设置弹窗内容视图
            typePopup.setContentView(typeBinding.getRoot());

            // 设置弹窗背景色（半透明黑色）
            ColorDrawable dw = new ColorDrawable(Color.parseColor("#50000000"));
            typePopup.setBackgroundDrawable(dw);

            // When selected is true, the window is built and returned but not shown, so showing it
            // is left to the caller.
            if (!selected) {
                // 显示弹窗
                typePopup.showAsDropDown(adTitle);
            }

            // 未选择就关闭时，回传原列表
            typePopup.setOnDismissListener(() -> {
                // An unconfirmed close sends back typeBeans unchanged, which is null if null was
                // passed in.
                if (listener != null && !confirmd.get()) {
                    listener.onSelected(typeBeans);
                }
            });


            return typePopup;
        }
    }

    /**
     * 资产类型/状态多选弹窗，已显示时关闭并返回 null
     */
    public PopupWindow showAssetPopup(Context context, View adTitle, int statusBarHeight, boolean selected, ArrayList<AssetTypeOrStatusBean> assetTypeOrStatusBeans, AssetSelectListener listener) {

        // A field-by-field snapshot taken before the popup opens. Reset writes state=false
        // straight into the passed-in beans, so this copy keeps the states as they were at
        // opening, for an unconfirmed close.
        ArrayList<AssetTypeOrStatusBean> statuesBeans = new ArrayList<>();
        if (assetTypeOrStatusBeans != null && !assetTypeOrStatusBeans.isEmpty()) {
            for (int i = 0; i < assetTypeOrStatusBeans.size(); i++) {
                AssetTypeOrStatusBean popupSelectInfoBean = new AssetTypeOrStatusBean();
                popupSelectInfoBean.setState(assetTypeOrStatusBeans.get(i).isState());
                popupSelectInfoBean.setId(assetTypeOrStatusBeans.get(i).getId());
                popupSelectInfoBean.setName(assetTypeOrStatusBeans.get(i).getName());
                popupSelectInfoBean.setColor(assetTypeOrStatusBeans.get(i).getColor());
                popupSelectInfoBean.setType(assetTypeOrStatusBeans.get(i).getType());

                statuesBeans.add(popupSelectInfoBean);
            }
        }
        // 初始化Popup窗口
        AtomicBoolean confirmd = new AtomicBoolean(false);
        // Same toggle as the type popup: a visible asset popup is closed and null is returned.
        if (assetPopup != null && assetPopup.isShowing()) {
            assetPopup.dismiss();
            return null;
        } else {

            // Holds the current multi-selection. The same list object is read by
            // ConfirmClickListener and handed to the listener on confirm.
            ArrayList<AssetTypeOrStatusBean> choose = new ArrayList<>();
            assetPopup = new PopupWindow();

            // 加载Popup布局
            PopupLeftMoreLayoutBinding assetLeftMoreLayoutBinding = PopupLeftMoreLayoutBinding.inflate(LayoutInflater.from(context));
            // A click on the container closes the popup without confirming, so the snapshot is
            // returned.
            assetLeftMoreLayoutBinding.container.setOnClickListener(v -> assetPopup.dismiss());
            // 初始化RecyclerView
            RecyclerView rvLeftList = assetLeftMoreLayoutBinding.rvLeftListPopup;
            rvLeftList.setLayoutManager(new LinearLayoutManager(context));

            // 设置Adapter
            PopupTextAdapter mPoputTextAdapter;
            if (assetTypeOrStatusBeans == null || assetTypeOrStatusBeans.isEmpty()) {
                mPoputTextAdapter = new PopupTextAdapter(context);
            } else {
                mPoputTextAdapter = new PopupTextAdapter(context, assetTypeOrStatusBeans);
            }
            // Each adapter callback replaces the whole selection rather than adding to it.
            mPoputTextAdapter.setSelectionListener(selected1 -> {
                choose.clear();
                choose.addAll(selected1);
            });
            // The confirm button's listener shares confirmd and choose with this method.
            rvLeftList.setAdapter(mPoputTextAdapter);


            // 配置确认和重置按钮
            assetLeftMoreLayoutBinding.tvConfirm.setOnClickListener(new ConfirmClickListener(this, confirmd, context, listener, choose));
            // Reset clears the confirmed flag, empties choose, unchecks every passed-in bean and
            // rebinds the adapter, while the popup stays open. For example, with three beans of
            // which two are checked, all three become unchecked. Closing afterwards without
            // confirming still returns the snapshot with the two checked.
            assetLeftMoreLayoutBinding.tvReset.setOnClickListener(v -> {
                confirmd.set(false);
                ((BaseMvpActivity) context).showLoading();
                choose.clear();
                for (int i = 0; assetTypeOrStatusBeans != null && i < assetTypeOrStatusBeans.size(); i++) {
                    assetTypeOrStatusBeans.get(i).setState(false);
                }
                if (mPoputTextAdapter != null && assetTypeOrStatusBeans != null) {
                    mPoputTextAdapter.setItems(assetTypeOrStatusBeans);
                }
                ((BaseMvpActivity) context).hideLoading();
            });


            // 设置弹窗布局尺寸
            assetPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            // Same sizing as the type popup: visible height minus status bar.
            assetPopup.setHeight(getVisibleHeight((BaseMvpActivity) context) - statusBarHeight);

            // 设置弹窗内容视图
            assetPopup.setContentView(assetLeftMoreLayoutBinding.getRoot());

            // 设置弹窗背景色（半透明黑色）
            ColorDrawable dw = new ColorDrawable(Color.parseColor("#50000000"));
            assetPopup.setBackgroundDrawable(dw);

            // 显示弹窗
            if (!selected) {
                // When selected is true, the window is returned unshown, as with the type popup.
                assetPopup.showAsDropDown(adTitle);
            }

            // 未确认就关闭时，回传打开前的选择状态
            assetPopup.setOnDismissListener(() -> {
                if (listener != null && !confirmd.get()) {
                    // Sends the opening snapshot, not the passed-in beans, since reset or the
                    // adapter may have changed those.
                    listener.onSelected(statuesBeans);
                }
            });

            return assetPopup;
        }

    }

    /**
     * Same flow as showTypePopup, but it uses its own statePopup field, so the type and state
     * popups toggle independently of each other.
     */
    public PopupWindow showStatePopup(Context context, View adTitle, int statusBarHeight, boolean selected, List<PopupSelectInfoBean> infoBeans, PopupSelectListener listener) {
        // Set only by a selection from the adapter and read on dismiss, as in the type popup.
        AtomicBoolean confirmd = new AtomicBoolean(false);
        if (statePopup != null && statePopup.isShowing()) {
            statePopup.dismiss();
            return null;
        } else {
            statePopup = new PopupWindow();
            OrderListPopupBinding typeBinding = OrderListPopupBinding.inflate(LayoutInflater.from(context));
            typeBinding.content.setOnClickListener(v -> statePopup.dismiss());

            //配置RecyclerView
            RecyclerView rvOrderType = typeBinding.rvOrderListPopup;
            rvOrderType.setLayoutManager(new LinearLayoutManager(context));
            PopupRadioAdapter mPopupAdapter;
            if (infoBeans == null || infoBeans.isEmpty()) {
                mPopupAdapter = new PopupRadioAdapter(context);
            } else {
                mPopupAdapter = new PopupRadioAdapter(context, infoBeans);
            }
            // The flag is set before dismiss so the dismiss listener skips sending back infoBeans.
            mPopupAdapter.setSelectionListener((selections) -> {
                confirmd.set(true);
                if (listener != null) {
                    listener.onSelected(selections);
                }
                statePopup.dismiss();
            });
            rvOrderType.setAdapter(mPopupAdapter);
            // 设置弹窗布局尺寸
            statePopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT); // 宽度填充父布局
            statePopup.setHeight(getVisibleHeight((BaseMvpActivity) context) - statusBarHeight); // 高度减去状态栏高度

            // 设置弹窗内容视图
            statePopup.setContentView(typeBinding.getRoot());

            // 设置弹窗背景色（半透明黑色）
            ColorDrawable dw = new ColorDrawable(Color.parseColor("#50000000"));
            statePopup.setBackgroundDrawable(dw);

            if (!selected) {
                // 显示弹窗
                statePopup.showAsDropDown(adTitle);
            }


            // 未选择就关闭时，回传原列表
            statePopup.setOnDismissListener(() -> {
                if (listener != null && !confirmd.get()) {
                    // An unconfirmed close returns infoBeans as passed in, null included.
                    listener.onSelected(infoBeans);
                }
            });
            return statePopup;
        }
    }


    /**
     * 计算可视区域高度（减去导航栏等系统UI）
     */
    public int getVisibleHeight(Activity activity) {
        // getWindowVisibleDisplayFrame fills the rect with the part of the window currently
        // visible, and its height is returned as-is.
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

}
