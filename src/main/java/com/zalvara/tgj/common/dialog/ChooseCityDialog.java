/*
 * Shows a full-window dialog fragment where the user drills down from a province list to its
 * cities and then to a city's districts. It reports the chosen names through CitySelectedListener
 * and then dismisses itself. onCreateView binds the views and calls setupLists, which reads the
 * bundled area.json asset into an AreaList and builds three RecyclerView adapters. Only one list
 * is visible at a time, and the choice so far lives in selectedProvince, selectedCity and the
 * shared cityList and areaList. The header text views act as breadcrumbs that step back to an
 * earlier level.
 */
package com.zalvara.tgj.common.dialog;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.api.bean.AreaList;
import com.zalvara.tgj.R;

import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 城市选择对话框：省、市、区三级列表
 */
public class ChooseCityDialog extends AppCompatDialogFragment {
    @BindView(R.id.area_list_recycler_view)
    RecyclerView areaListRecyclerView;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.choose_city_dialog_root)
    FrameLayout chooseCityRoot;
    @BindView(R.id.city_list_recycler_view)
    RecyclerView cityListRecyclerView;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.close_btn)
    ImageButton closeBtn;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.line_2)
    View line2;
    @BindView(R.id.province_list_recycler_view)
    RecyclerView provinceListRecyclerView;
    @BindView(R.id.province_tv)
    TextView provinceTv;

    Unbinder unbinder;
    private CommonAdapter<AreaList.CitylistBean> provinceAdapter;
    private CommonAdapter<AreaList.CitylistBean.CBean> cityAdapter;
    private CommonAdapter<AreaList.CitylistBean.CBean.ABean> areaAdapter;

    /**
     * Rows of the city level are read from this list by position. It is cleared and refilled in
     * place when a province is picked, then notifyDataSetChanged is called.
     */
    private List<AreaList.CitylistBean.CBean> cityList = new ArrayList<>();
    /**
     * Rows of the district level are read from this list by position; it is refilled in place each
     * time a city is picked.
     */
    private List<AreaList.CitylistBean.CBean.ABean> areaList = new ArrayList<>();

    /**
     * Set when a province is picked and read again when building the reported path, so both
     * selection paths expect it to be non-null by then.
     */
    private AreaList.CitylistBean selectedProvince;
    private AreaList.CitylistBean.CBean selectedCity;

    private CityDialogLoadingListener loadingListener;
    private CitySelectedListener citySelectedListener;


    /**
     * Both callbacks fire synchronously inside setupLists, so a loading listener must be set
     * before onCreateView runs to receive them.
     */
    public interface CityDialogLoadingListener{
        /**
         * 加载开始
         */
        void onLoadStart();

        /**
         * 加载结束
         */
        void onLoadEnd();
    }

    /**
     * cityPath lists names from the province downward: two entries when the city has no districts,
     * three otherwise.
     */
    public interface CitySelectedListener{
        /**
         * 在城市上点击时回调
         * @param cityTitle 城市名称
         * @param cityPath 路径列表
         */
        void onCitySelected(String cityTitle,ArrayList<String> cityPath);
    }

    public ChooseCityDialog() {
        setStyle(STYLE_NORMAL, R.style.FullWindowDialog);
    }


    /**
     * Reads line by line and joins the lines with no separator, so every line break is dropped. A
     * read error ends the loop and returns whatever was read so far; closing the BufferedReader in
     * finally also closes the wrapped stream.
     */
    private static String readStream(InputStream is) {
        InputStreamReader reader;
        BufferedReader bReader;
        reader = new InputStreamReader(is);
        bReader = new BufferedReader(reader);
        String s = "";
        StringBuilder dataFromAssets = new StringBuilder();
        try {
            while((s = bReader.readLine()) != null){
                dataFromAssets.append(s);
            }
        } catch (IOException e) {

        }
        finally {
            try {
                bReader.close();
            } catch (IOException e) {

            }
        }

        return dataFromAssets.toString();
    }
    private void setupLists(){
        if (loadingListener != null) {
            loadingListener.onLoadStart();
        }
        // The whole asset is read on the calling thread, which here is onCreateView; if the asset
        // cannot be opened the text is an empty string.
        String str = readAsset(getContext(), "area.json");
        // areaData is final because the anonymous adapter classes below capture it.
        final AreaList areaData = new Gson().fromJson(str, AreaList.class);

        //省份
        provinceListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        provinceAdapter = new CommonAdapter<AreaList.CitylistBean>(getActivity(), R.layout.choose_city_layout, areaData.getCitylist()) {
            @Override
            protected void convert(ViewHolder holder, AreaList.CitylistBean citylistBean, int position) {
                // The name is taken from areaData by position rather than from the bean argument,
                // so both must list provinces in the same order.
                holder.setText(R.id.name, areaData.getCitylist().get(position).getP());
            }
        };
        provinceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                provinceListRecyclerView.setVisibility(View.GONE);
                cityListRecyclerView.setVisibility(View.VISIBLE);

                selectedProvince = areaData.getCitylist().get(position);
                final List<AreaList.CitylistBean.CBean> childList = selectedProvince.getC();
                // Refilled in place instead of reassigned, because the city adapter and its row
                // code read the cityList field itself.
                cityList.clear();
                cityList.addAll(childList);
                cityAdapter.notifyDataSetChanged();

                provinceTv.setText(selectedProvince.getP());
                line1.setVisibility(View.VISIBLE);
                cityTv.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        provinceListRecyclerView.setAdapter(provinceAdapter);

        //城市
        cityListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
         cityAdapter = new CommonAdapter<AreaList.CitylistBean.CBean>(getActivity(), R.layout.choose_city_layout, cityList) {


            @Override
            protected void convert(ViewHolder holder, AreaList.CitylistBean.CBean cBean, int position) {
                // Example: after picking a province whose cities are X then Y, position 1 shows
                // Y's getN().
                holder.setText(R.id.name, cityList.get(position).getN());
            }
        };
        cityAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                cityListRecyclerView.setVisibility(View.GONE);
                areaListRecyclerView.setVisibility(View.VISIBLE);

                // Cleared first so a city without districts leaves the district list empty instead
                // of showing the previous city's districts.
                areaList.clear();
                selectedCity = cityList.get(position);

                cityTv.setText(selectedCity.getN());
                if (selectedCity.getA()==null||selectedCity.getA().isEmpty()){//没有区
                    if (citySelectedListener!=null){
                        ArrayList<String> cityPath = new ArrayList<>();
                        // The path holds the province name with "市" appended, then the city name,
                        // and the title is that same province-plus-"市" string. Dismissal happens
                        // only when a listener is set; without one the dialog stays on an empty
                        // district list.
                        cityPath.add(selectedProvince.getP()+"市");
                        cityPath.add(selectedCity.getN());
                        citySelectedListener.onCitySelected(selectedProvince.getP()+"市",cityPath);
                        dismiss();
                    }
                }else{
                    final List<AreaList.CitylistBean.CBean.ABean> childList = selectedCity.getA();
                    areaList.addAll(childList);
                }
                // Runs on both branches, so the district list is redrawn even when it was just
                // emptied.
                areaAdapter.notifyDataSetChanged();

                line2.setVisibility(View.VISIBLE);
                areaTv.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        cityListRecyclerView.setAdapter(cityAdapter);

        //地区
        areaListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
         areaAdapter = new CommonAdapter<AreaList.CitylistBean.CBean.ABean>(getActivity(), R.layout.choose_city_layout, areaList) {

            @Override
            protected void convert(ViewHolder holder, AreaList.CitylistBean.CBean.ABean aBean, int position) {
                // Reads the shared areaList by position, which always holds the districts of the
                // city picked last.
                holder.setText(R.id.name, areaList.get(position).getS());
            }
        };
        areaAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (citySelectedListener!=null){
                    ArrayList<String> cityPath = new ArrayList<>();
                    // For a district pick, the path is province plus "省", city plus "市", then the
                    // district. For province P, city C and district D it is [P省, C市, D], and the
                    // title is C市. With no listener set, the tap changes nothing.
                    cityPath.add(selectedProvince.getP()+"省");
                    cityPath.add(selectedCity.getN()+"市");
                    cityPath.add(areaList.get(position).getS());
                    citySelectedListener.onCitySelected(selectedCity.getN()+"市",cityPath);
                    dismiss();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // onLoadEnd is reported before the district adapter is attached on the next line.
        if (loadingListener != null) {
            loadingListener.onLoadEnd();
        }

        areaListRecyclerView.setAdapter(areaAdapter);
    }


    /**
     * Returns the whole asset as one string, or an empty string if it cannot be opened, in which
     * case only the stack trace is printed. context must be non-null because getAssets is called
     * on it directly.
     */
    public static String readAsset(Context context, String file) {
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;
        String text = "";
        try {
            inputStream = assetManager.open(file);
            text = readStream(inputStream);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return text;
    }


    public void setLoadingListener(CityDialogLoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void setCitySelectedListener(CitySelectedListener citySelectedListener) {
        this.citySelectedListener = citySelectedListener;
    }

    /**
     * Colours the status bar and asks for dark status bar icons. It reads the dialog's window, and
     * Objects.requireNonNull throws if that window is null.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyStatusBarColor(@ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Objects.requireNonNull(getDialog().getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(color);
        }
        // This replaces all other system UI visibility flags instead of adding to them;
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API M, matching the annotation.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//浅色文字的变黑

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches handled by the dialog itself no longer close it, so it
        // closes only through the listeners below or a completed selection.
        setCancelable(false);//禁止外部点击取消
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        applyStatusBarColor(getResources().getColor(R.color.transparent));//设置状态栏透明
        View view = inflater.inflate(R.layout.dialog_choose_city, container, false);
        // The Unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A tap on the root container dismisses through its own listener, which
        // setCancelable(false) does not affect.
        chooseCityRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Must follow ButterKnife.bind, since setupLists uses the bound RecyclerViews.
        setupLists();

        // Steps back to the province level, hiding both deeper lists and their breadcrumbs.
        // selectedProvince and selectedCity keep their values until the next pick overwrites them.
        provinceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                provinceListRecyclerView.setVisibility(View.VISIBLE);
                cityListRecyclerView.setVisibility(View.GONE);
                areaListRecyclerView.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                cityTv.setVisibility(View.GONE);
                areaTv.setVisibility(View.GONE);

                // Cleared here; a province pick sets the text again.
                provinceTv.setText("");
            }
        });

        // Steps back to the city level. cityList still holds the last province's cities, so the
        // same list reappears.
        cityTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                provinceListRecyclerView.setVisibility(View.GONE);
                cityListRecyclerView.setVisibility(View.VISIBLE);
                areaListRecyclerView.setVisibility(View.GONE);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                cityTv.setVisibility(View.VISIBLE);
                areaTv.setVisibility(View.GONE);

                cityTv.setText("");
            }
        });


        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and releases the bindings made in onCreateView.
        unbinder.unbind();
    }
}
