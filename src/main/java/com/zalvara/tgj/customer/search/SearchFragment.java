/*
 * Shows a city picker for search. City names are read from an asset, grouped and sorted by the
 * uppercase first letter of their pinyin, and placed under one hot-city row. They are shown in a
 * RecyclerView with a letter track that jumps to a group. Tapping the search field opens a
 * suggestion screen whose result is passed back, and tapping a city asks the presenter to search
 * it; in both cases a chosen SuggestionItem goes back to the hosting activity under
 * "search_element" and the activity finishes. cityList, hotCityList and currentCity are read
 * directly by the adapters and listeners in this package.
 */
package com.zalvara.tgj.customer.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.CityList;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.utils.PinyinHelper;
import com.zalvara.tgj.common.view.MyTrackView;
import com.zalvara.tgj.search.model.SuggestionItem;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import com.gavin.com.library.StickyDecoration;
import com.gavin.com.library.listener.GroupListener;

public class SearchFragment extends MvpFragment<SearchPresenter> implements SearchView {
    @BindView(R.id.search_et)
    TextView searchEt;
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.city_list_recycler_view)
    RecyclerView cityListRecyclerView;
    @BindView(R.id.location_city_tv)
    TextView locationCityTv;
    @BindView(R.id.track_view)
    MyTrackView trackView;

    Unbinder unbinder;

    /**
     * View types returned by CityListAdapter.getItemViewType: hotViewType for the hot-city row and
     * cityViewType for ordinary cities.
     */
    static int hotViewType = 0x0000;
    static int cityViewType = 0x0001;
    /**
     * Every city in the main list, sorted by first letter, with the hot-row placeholder at index
     * 0. The adapter, the click listeners and the letter track all index into it, so its positions
     * must match what the adapter shows.
     */
    List<CityList.Provinces.City> cityList = new ArrayList<>();
    /**
     * Cities for the nested hot-city grid; only initCityList fills it.
     */
    List<CityList.Provinces.City> hotCityList = new ArrayList<>();

    /**
     * Value of the "city" argument, forwarded to the suggestion screen and to
     * presenter.searchCity; stays null if no arguments were given.
     */
    String currentCity;

    /**
     * Joins all lines with no separators, so the result contains no newlines. On an IOException it
     * returns whatever was read so far, and the reader is closed in every case.
     */
    private static String readStream(InputStream is) {
        BufferedReader bufReader = null;
        String line;
        StringBuilder result = new StringBuilder();
        try {
            bufReader = new BufferedReader(new InputStreamReader(is));
            while ((line = bufReader.readLine()) != null)
                result.append(line);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result.toString();
    }

    /**
     * Clears and rebuilds both lists, so calling it again does not duplicate entries. It ends by
     * configuring cityListRecyclerView, so the views must already be bound.
     */
    private void initCityList() {
        // An asset that can't be opened yields an empty string here.
        String s = readAssetFile(getContext(), "city.json");
        // The asset text becomes a CityList through Gson, and the cities of all provinces are then
        // flattened into one list in province order.
        CityList cityListBean = new Gson().fromJson(s, CityList.class);
        cityList.clear();
        List<CityList.Provinces> provs = cityListBean.getProvinces();
        for (int i = 0; i < provs.size(); i++) {
            CityList.Provinces prov = provs.get(i);
            cityList.addAll(prov.getCitys());
        }

        if (cityList.size() > 0) {
            //设置city 首字母 和 headerId
            for (CityList.Provinces.City city : cityList) {
                String cityStr = city.getCitysName();
                // The first letter is the uppercased first character of the city's pinyin, and
                // headerId is that character's code, so "B" gives 66. toPinyin must return at
                // least one character, or charAt(0) throws.
                String pinYin = PinyinHelper.toPinyin(cityStr);
                String firstChar = String.valueOf(pinYin.toUpperCase().charAt(0));
                city.setFirstLetter(firstChar);
                city.setHeaderId((int) firstChar.charAt(0));
            }
        }
        //对city 按照 首字母排序
        Collections.sort(cityList, new Comparator<CityList.Provinces.City>() {
            @Override
            public int compare(CityList.Provinces.City o1, CityList.Provinces.City o2) {
                return String.valueOf(o1.getFirstLetter()).compareTo(String.valueOf(o2.getFirstLetter()));
            }
        });

        hotCityList.clear();
        // This single placeholder with isHot 1 goes first in cityList, and CityListAdapter renders
        // that position as the whole hot-city grid. Its first letter "热门城市" is the group name
        // reported for position 0, and the same object is also the first hot city added.
        CityList.Provinces.City city = new CityList.Provinces.City();
        city.setCitysName("重庆市");
        city.setFirstLetter("热门城市");
        city.setIsHot(1);
        hotCityList.add(0, city);
        cityList.add(0, city);


        // Each later hot city is inserted at index 0, so hotCityList ends up in reverse order of
        // these blocks. 北京市 comes first and the 重庆市 placeholder last, nine entries in all, which
        // fill three rows of the three-column grid.
        CityList.Provinces.City city2 = new CityList.Provinces.City();
        city2.setCitysName("武汉市");
        city2.setFirstLetter("热门城市");
        city2.setIsHot(1);
        hotCityList.add(0, city2);

        CityList.Provinces.City city3 = new CityList.Provinces.City();
        city3.setCitysName("深圳市");
        city3.setFirstLetter("热门城市");
        city3.setIsHot(1);
        hotCityList.add(0, city3);

        CityList.Provinces.City city4 = new CityList.Provinces.City();
        city4.setCitysName("上海市");
        city4.setFirstLetter("热门城市");
        city4.setIsHot(1);
        hotCityList.add(0, city4);

        CityList.Provinces.City city5 = new CityList.Provinces.City();
        city5.setCitysName("南京市");
        city5.setFirstLetter("热门城市");
        city5.setIsHot(1);
        hotCityList.add(0, city5);

        CityList.Provinces.City city6 = new CityList.Provinces.City();
        city6.setCitysName("杭州市");
        city6.setFirstLetter("热门城市");
        city6.setIsHot(1);
        hotCityList.add(0, city6);

        CityList.Provinces.City city7 = new CityList.Provinces.City();
        city7.setCitysName("广州市");
        city7.setFirstLetter("热门城市");
        city7.setIsHot(1);
        hotCityList.add(0, city7);

        CityList.Provinces.City city8 = new CityList.Provinces.City();
        city8.setCitysName("成都市");
        city8.setFirstLetter("热门城市");
        city8.setIsHot(1);
        hotCityList.add(0, city8);

        CityList.Provinces.City city9 = new CityList.Provinces.City();
        city9.setCitysName("北京市");
        city9.setFirstLetter("热门城市");
        city9.setIsHot(1);
        hotCityList.add(0, city9);

        // Maps an adapter position to its group name, the city's first letter, and returns null
        // for any position outside cityList.
        StickyDecoration.Builder builder = StickyDecoration.Builder.init(new GroupListener() {
            @Override
            public String getGroupName(int position) {
                //根据position获取分组名称
                if (cityList.size() > position && position > -1) {
                    return cityList.get(position).getFirstLetter();
                }
                return null;
            }
        });
        builder.setGroupHeight(DensityUtils.dpToPx(getResources(), 34.0F));
        builder.setGroupBackground(getResources().getColor(R.color.F8F8F8));
        builder.setGroupTextColor(getResources().getColor(R.color.light_black_9));
        builder.setGroupTextSize(DensityUtils.spToPx(getResources(), 13.0F));
        builder.setTextSideMargin(DensityUtils.dpToPx(getResources(), 16.0F));
        final StickyDecoration decoration = builder.build();

        // The adapter is attached last, after both lists are complete, because it reads them
        // directly.
        cityListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        cityListRecyclerView.addItemDecoration(decoration);
        cityListRecyclerView.setAdapter(new CityListAdapter(SearchFragment.this));
    }

    //打开assets目录下的file
    public static String readAssetFile(Context context, String path) {
        AssetManager am = context.getAssets();
        String fileContent = "";
        try {
            InputStream is = am.open(path);
            fileContent = readStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileContent;
    }

    @Override
    public boolean loadsDataOnResume() {
        // Takes the "city" argument into currentCity and shows the stored location city. It
        // returns false and starts no loading here.
        Bundle bundle = getArguments();
        if (bundle != null) {
            currentCity = bundle.getString("city");
        }
        locationCityTv.setText(getString(R.string.location_city, UserSession.getInstance(getActivity()).getLocationCity()));
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 is the one SearchClickListener uses. The chosen item is copied into a
        // new result intent for the hosting activity, which then finishes. Any other result, or a
        // missing intent, is ignored.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            SuggestionItem suggestionItem = (SuggestionItem) data.getSerializableExtra("search_element");
            Intent resultIntent = new Intent();
            resultIntent.putExtra("search_element", suggestionItem);
            getActivity().setResult(Activity.RESULT_OK, resultIntent);
            getActivity().finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_search, container, false);
        // Views must be bound before initCityList, which uses cityListRecyclerView.
        unbinder = ButterKnife.bind(this, root);
        try {
            // The pinyin dictionary is loaded before initCityList converts the city names. A load
            // failure is only logged, and the list is still built.
            PinyinHelper.loadDictionary(requireContext(), "");
        } catch (FileNotFoundException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        initCityList();

        trackView.setTrackListener(new MyTrackView.TrackListener() {
            @Override
            public void onLetterSelected(String index) {
                // "-1" jumps to the top, which is the hot-city row. Any other letter scrolls to
                // the first city with that letter, which is the start of its group because
                // cityList is sorted. A letter that no city has leaves position at -1, and nothing
                // scrolls.
                int position = -1;
                if (!TextUtils.equals(index, "-1")) {
                    for (int i = 0; i < cityList.size(); i++) {
                        if (TextUtils.equals(index, cityList.get(i).getFirstLetter())) {
                            position = i;
                            break;
                        }
                    }
                } else {
                    position = 0;
                }
                if (position >= 0) {
                    LinearLayoutManager manager = (LinearLayoutManager) cityListRecyclerView.getLayoutManager();
                    // An offset of 0 puts the target row at the top of the list.
                    manager.scrollToPositionWithOffset(position, 0);
                    manager.setStackFromEnd(false);
                }
            }
        });

        searchEt.setOnClickListener(new SearchClickListener(SearchFragment.this));
        backBtn.setOnClickListener(new BackClickListener(this));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        setupToolbar();
    }


    @Override
    public void showSearchSuggestion(boolean isOutOfBound, List<SuggestionItem> suggestionItems) {
        // With no suggestions the activity closes without setting a result, so the caller gets its
        // default. Otherwise only the first suggestion is returned, under "search_element".
        // isOutOfBound is not read.
        if (suggestionItems == null || suggestionItems.isEmpty()) {
            getActivity().finish();
        } else {
            SuggestionItem suggestionItem = suggestionItems.get(0);
            Intent result = new Intent();
            result.putExtra("search_element", suggestionItem);
            getActivity().setResult(Activity.RESULT_OK, result);
            getActivity().finish();
        }
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

}
