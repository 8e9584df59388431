/*
 * Lets the user type an address and pick one from a list of search suggestions, then returns the
 * choice to the calling activity. Each edit calls the presenter's search with the city and limit
 * flag taken from the arguments. The presenter answers through showSearchSuggestion, which shows
 * either the list or the empty layout, or, for an "all" result, returns the first item at once.
 * Tapping a row returns that item under "search_element" with RESULT_OK and finishes the activity.
 * Separately, loadsDataOnResume asks the presenter to locate, and the position found is
 * reverse-geocoded into selectedAddress.
 */
package com.zalvara.tgj.customer.search.suggestion.showlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.api.bean.TGJLocation;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.view.DividerItemDecoration2;
import com.zalvara.tgj.navigation.geocode.ReverseGeocoder;
import com.zalvara.tgj.search.model.SuggestionItem;

import java.util.List;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class OnlyListSuggestionFragment extends MvpFragment<SuggestionPresenter> implements SuggestionView {

    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.clean_btn)
    ImageButton cleanBtn;
    @BindView(R.id.suggestion_recycler_view)
    RecyclerView mSuggestionRecyclerView;
    @BindView(R.id.empty_payout)
    RelativeLayout emptyNoAddressLayout;

    @BindView(R.id.map_layout)
    RelativeLayout mapLayout;
    @BindView(R.id.rv_layout)
    RelativeLayout rvLayout;
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.show_rv_tv)
    TextView showRvTv;
    @BindView(R.id.map_title_layout)
    LinearLayout mapTitleLayout;
    /**
     * Created for the first non-empty list and reused afterwards. Whether it is null is how
     * showSearchSuggestion tells a first result from a later one.
     */
    private CommonAdapter<SuggestionItem> resultAdapter;
    /**
     * The latest list from the presenter. Row taps index into it by adapter position.
     */
    private List<SuggestionItem> searchResults;
    /**
     * Built from the current location. Its full address is filled in asynchronously once reverse
     * geocoding answers.
     */
    private SuggestionItem selectedAddress;
    private String city;
    private boolean limitToCity;
    Unbinder unbinder;

    /**
     * The presenter calls this with either the session's cached location or one found by polling.
     * The coordinates are stored as strings at once, and the address is set later by the callback.
     */
    @Override
    public void onLocationReceived(TGJLocation location) {
        selectedAddress = new SuggestionItem();
        selectedAddress.setLongitude(String.valueOf(location.getLongitude()));
        selectedAddress.setLatitude(String.valueOf(location.getLatitude()));
        ReverseGeocoder reverseGeocoder = new ReverseGeocoder(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), new ReverseGeocoder.AddressCallback() {
            @Override
            public void setAddress(String address) {
                // The geocoder may answer after the fragment has been removed, so the address is
                // stored only while the fragment is still added.
                if (isAdded()) {
                    selectedAddress.setAllAddress(address);
                }
            }
        });
        reverseGeocoder.geocodeNow();
    }

    /**
     * Starts the presenter's location lookup as a side effect every time it is called, and always
     * answers false.
     */
    @Override
    public boolean loadsDataOnResume() {
        presenter.locate();
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, city stays null (the presenter then uses the session's city) and
        // limitToCity stays false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            city = bundle.getString("city");
            limitToCity = bundle.getBoolean("is_limit");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_suggestion_only, container, false);
        unbinder = ButterKnife.bind(this, view);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit that leaves text searches with isAll set to false, so results always
                // come back as a list rather than an immediate pick. Emptying the field only hides
                // the clear button; it starts no search.
                String s = editable.toString();
                if (!TextUtils.isEmpty(s)) {
                    cleanBtn.setVisibility(View.VISIBLE);
                    presenter.search(city, s, false, limitToCity);
                } else {
                    cleanBtn.setVisibility(View.GONE);
                }
                mSuggestionRecyclerView.setVisibility(View.VISIBLE);
            }
        });
        cleanBtn.setOnClickListener(new ClearClickListener(this));
        // This screen shows only the list part of the shared layout; the map area stays hidden.
        mapLayout.setVisibility(View.GONE);
        rvLayout.setVisibility(View.VISIBLE);
        // Focus is requested first so the keyboard opens on the search field.
        searchEt.requestFocus();
        KeyboardUtils.showKeyboard(searchEt);
        cancelBtn.setOnClickListener(new CancelClickListener(this));
        backBtn.setOnClickListener(new BackClickListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so anything that runs later must not touch
        // them.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        setFullscreen(getActivity(), false);
    }

    @Override
    public void onLocationFailed() {
        ToastUtils.getInstance().showToast(getActivity(), R.string.locatorFailed, false);
    }

    @Override
    public SuggestionPresenter createPresenter() {
        return new SuggestionPresenter();
    }

    @Override
    public void showSearchSuggestion(boolean isAll, final List<SuggestionItem> destItems) {
        // A null or empty result swaps the list for the empty layout and returns nothing to the
        // activity.
        if (destItems == null || destItems.size() == 0) {
            emptyNoAddressLayout.setVisibility(View.VISIBLE);
            mSuggestionRecyclerView.setVisibility(View.GONE);
        } else {
            mSuggestionRecyclerView.setVisibility(View.VISIBLE);
            emptyNoAddressLayout.setVisibility(View.GONE);
            // The first item is returned at once. Its full address is the address followed by the
            // destination name with no separator, e.g. "12 Main St" and "Cafe" give "12 Main
            // StCafe", and it is sent back with RESULT_OK (-1).
            if (isAll) {
                SuggestionItem address = destItems.get(0);
                Intent intent = new Intent();
                address.setAllAddress(address.getAddress() + address.getDestName());
                intent.putExtra("search_element", address);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                searchResults = destItems;
                if (resultAdapter != null) {
                    // The presenter always passes its one destinations list, refilled in place.
                    // Both searchResults and the adapter therefore hold that same list, so a
                    // change notice is enough to show the new items.
                    mSuggestionRecyclerView.getAdapter().notifyDataSetChanged();
                } else {
                    // The layout manager, divider and adapter are attached only for the first
                    // result; adding a decoration on every result would stack the dividers.
                    mSuggestionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    DividerItemDecoration2 dividerItemDecoration = new DividerItemDecoration2(getActivity(), 0, 2, getResources().getColor(R.color.gray_line));
                    mSuggestionRecyclerView.addItemDecoration(dividerItemDecoration);
                    resultAdapter = new CommonAdapter<SuggestionItem>(getActivity(), R.layout.search_history_suggestion_list_item_layout, destItems) {
                        @Override
                        protected void convert(ViewHolder viewHolder, SuggestionItem item, final int position) {
                            // Fills each row's destination name and address views from its item.
                            viewHolder.setText(R.id.dest_name, item.getDestName());
                            viewHolder.setText(R.id.address, item.getAddress());
                        }
                    };
                    resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            SuggestionItem item = searchResults.get(position);
                            Intent intent = new Intent();
                            intent.putExtra("search_element", item);
                            // Builds the full address the same way as the isAll path. The keyboard
                            // is hidden before the activity finishes.
                            item.setAllAddress(item.getAddress() + item.getDestName());
                            KeyboardUtils.hideKeyboard(searchEt);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                    mSuggestionRecyclerView.setAdapter(resultAdapter);
                }
            }
        }
    }
}
