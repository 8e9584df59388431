/*
 * Lets the user pick a location in one of two ways and hands it back to the host activity. The
 * user can type a query and tap a suggestion, or move a map whose centre is reverse-geocoded into
 * an address. Typed text goes to the presenter, which answers through showSearchSuggestion, and
 * location requests answer through showLocation or showLocationFailed. The map callback, the
 * location callback and the confirm button share selectedLocation. Every button routes its click
 * through the same interval-based debounce before acting, and every successful pick ends with
 * RESULT_OK, a "search_element" extra and finishing the activity.
 */
package com.zalvara.tgj.customer.search.suggestion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.baidu.mapapi.map.TextureMapView;
import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.TGJLocation;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.utils.StatusBarUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.common.view.DividerItemDecoration2;
import com.zalvara.tgj.navigation.geocode.ReverseGeocoder;
import com.zalvara.tgj.search.model.SuggestionItem;
import com.zalvara.tgj.map.MachineMapView;
import com.zalvara.tgj.map.MachineMapCallback;
import com.zalvara.tgj.module.map.view.cluster.model.Cluster;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Needs the arguments "city" and "is_limit" before onCreate runs. Without them every search is
 * sent with a null city and isLimit false.
 */
public class SuggestionFragment extends MvpFragment<SuggestionPresenter> implements SuggestionView {
    /**
     * ButterKnife fills all bound view fields in onCreateView and clears them in onDestroyView, so
     * they may only be touched between those two calls.
     */
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.clean_btn)
    ImageButton cleanBtn;
    @BindView(R.id.map_view)
    TextureMapView mapView;
    @BindView(R.id.map_title_layout)
    LinearLayout mapTitleLayout;
    @BindView(R.id.suggestion_recycler_view)
    RecyclerView mSuggestionRecyclerView;
    /**
     * Shown only when a search returns a null or empty list; clearing the search text does not
     * hide it again.
     */
    @BindView(R.id.empty_payout)
    RelativeLayout emptyNoAddressLayout;
    @BindView(R.id.address_tv)
    TextView addressTv;
    /**
     * mapLayout and rvLayout are always switched as a pair: the show-list button shows rvLayout
     * and hides the map, and the cancel button does the reverse.
     */
    @BindView(R.id.map_layout)
    RelativeLayout mapLayout;
    @BindView(R.id.show_rv_tv)
    TextView showRvTv;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.refresh_btn)
    ImageButton refreshBtn;
    @BindView(R.id.rv_layout)
    RelativeLayout rvLayout;
    /**
     * Kept so onDestroyView can release the bindings made by the matching bind call.
     */
    Unbinder unbinder;
    /**
     * Read from the "city" argument and passed unchanged to every presenter search; stays null
     * when there are no arguments.
     */
    private String city;
    private MachineMapView mapHelper;
    /**
     * Stays null until the first non-empty, non-auto-selected result list arrives. Once set, it
     * means the recycler already has its layout manager, decoration and adapter, and later results
     * only trigger a refresh.
     */
    private CommonAdapter<SuggestionItem> resultAdapter;
    /**
     * Latest list passed to showSearchSuggestion; a tapped row is looked up in this list by its
     * adapter position.
     */
    private List<SuggestionItem> searchResults;
    /**
     * Read from the "is_limit" argument and forwarded with every search; false when there are no
     * arguments.
     */
    private boolean isLimit;
    /**
     * Package-private so ConfirmClickListener can read it. It stays null until the first location
     * fix or map-centre geocode, and confirming does nothing while it is null.
     */
    SuggestionItem selectedLocation;

    /**
     * Map callback bound to mapHelper. Only centre changes do work here, and the lifecycle hooks
     * are left empty.
     */
    public class MapStatusListener implements MachineMapCallback {

        @Override
        public void onMarkerClick(Bundle bundle) {

        }

        @Override
        public void onMapClick() {

        }

        @Override
        public void onMapLoaded() {

        }


        /**
         * Each centre change starts its own reverse geocode. selectedLocation is replaced only
         * when an address comes back, so until then confirming returns the previous pick.
         */
        @Override
        public void onMapStatusChanged(final double latitude, final double longitude, float zoom) {
            new ReverseGeocoder(String.valueOf(latitude), String.valueOf(longitude), new ReverseGeocoder.AddressCallback() {
                @Override
                public void setDescription(String address) {
                    // The view may already be unbound when the address arrives, in which case only
                    // selectedLocation is updated.
                    if (addressTv != null) {
                        addressTv.setText(address);
                    }
                    selectedLocation = new SuggestionItem();
                    // Coordinates come from the centre passed in, not from the geocoder, stored as
                    // strings; for example latitude 39.9 becomes "39.9".
                    selectedLocation.setLongitude(String.valueOf(longitude));
                    selectedLocation.setLatitude(String.valueOf(latitude));
                    selectedLocation.setAllAddress(address);
                }
            }).geocodeNow();
        }

        @Override
        public void onClusterClick(Cluster<MachineMapView.MachineClusterItem> cluster) {
        }
    }

    /**
     * Starts a location request each time it is called and returns false; the fix arrives later
     * through showLocation.
     */
    @Override
    public boolean loadsDataOnResume() {
        presenter.locate();
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, city stays null and isLimit stays false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            city = bundle.getString("city");
            isLimit = bundle.getBoolean("is_limit");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_suggestion, container, false);
        // Binding must come before any bound field is used below, or those fields are still null.
        unbinder = ButterKnife.bind(this, view);
        // Every edit that leaves text sends a new search, so typing "abc" sends "a", "ab" and
        // "abc" in turn. Emptying the field hides the list and the clear button without sending a
        // search.
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (!TextUtils.isEmpty(content)) {
                    cleanBtn.setVisibility(View.VISIBLE);
                    // autoSelect is false so the results are listed for the user instead of the
                    // first one being returned at once.
                    presenter.search(city, content, false, isLimit);
                    mSuggestionRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    cleanBtn.setVisibility(View.GONE);
                    mSuggestionRecyclerView.setVisibility(View.GONE);
                }
            }
        });
        cleanBtn.setOnClickListener(new CleanClickListener(this));

        // A new helper is made for each view. The listener is bound before initMap so that
        // centre changes on the new map reach selectedLocation.
        mapHelper = new MachineMapView();
        mapHelper.bindMapView(new MapStatusListener());
        mapHelper.initMap(R.id.map_view, getActivity(), view);
        // Each listener keeps a reference to this fragment and reads its fields when clicked.
        confirmBtn.setOnClickListener(new ConfirmClickListener(this));
        showRvTv.setOnClickListener(new ShowRvClickListener(this));
        cancelBtn.setOnClickListener(new CancelClickListener(this));
        backBtn.setOnClickListener(new BackClickListener(this));
        refreshBtn.setOnClickListener(new RefreshClickListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is why the async callbacks check addressTv
        // before using it.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so the status bar style holds after returning from other
        // screens.
        StatusBarUtils.getInstance().setTransparentLightStatusBar(getActivity());
    }

    @Override
    public void showLocationFailed() {
        // Only a toast is shown; selectedLocation keeps whatever value it had, possibly null.
        ToastUtils.getInstance().showToast(getActivity(), R.string.locatorFailed, false);
    }

    /**
     * Recentres the map on the fix and stores its coordinates at once, so confirming works before
     * the address returns; the address is added later.
     */
    @Override
    public void showLocation(TGJLocation location) {
        mapHelper.showLocation(location);
        selectedLocation = new SuggestionItem();
        selectedLocation.setLongitude(String.valueOf(location.getLongitude()));
        selectedLocation.setLatitude(String.valueOf(location.getLatitude()));

        new ReverseGeocoder(String.valueOf(location.getLatitude()),
                String.valueOf(location.getLongitude()), new ReverseGeocoder.AddressCallback() {
            @Override
            public void setAddress(String address) {
                // Guards against the fragment being detached before the geocode finishes; in that
                // case the address is dropped and selectedLocation keeps only coordinates.
                if (isAdded()) {
                    if (addressTv != null) {
                        addressTv.setText(address);
                    }
                    selectedLocation.setAllAddress(address);
                }
            }
        }).geocodeNow();
    }

    @Override
    public SuggestionPresenter createPresenter() {
        return new SuggestionPresenter();
    }

    /**
     * autoSelect true returns the first result straight to the caller; false fills or refreshes
     * the suggestion list.
     */
    @Override
    public void showSearchSuggestion(final boolean autoSelect, final List<SuggestionItem> results) {
        // Null and empty lists are handled the same way: the empty layout is shown, the list is
        // hidden and searchResults keeps its old value.
        if (results == null || results.size() == 0) {
            emptyNoAddressLayout.setVisibility(View.VISIBLE);
            mSuggestionRecyclerView.setVisibility(View.GONE);
            return;
        }
        emptyNoAddressLayout.setVisibility(View.GONE);
        mSuggestionRecyclerView.setVisibility(View.VISIBLE);
        if (autoSelect) {
            SuggestionItem item = results.get(0);
            Intent intent = new Intent();
            // The full address is the two parts joined with no separator, so "Road 1" and "Park"
            // become "Road 1Park".
            item.setAllAddress(item.getAddress() + item.getDestName());
            intent.putExtra("search_element", item);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
            return;
        } else {
            searchResults = results;
            // The adapter already exists, so the recycler is only told to redraw.
            if (resultAdapter != null) {
                mSuggestionRecyclerView.getAdapter().notifyDataSetChanged();
            } else {
                // Setup runs once because adding the divider decoration again would stack another
                // divider under every row.
                mSuggestionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                mSuggestionRecyclerView.addItemDecoration(new DividerItemDecoration2(getActivity(), 0, 2, getResources().getColor(R.color.light_gray_b)));
                resultAdapter = new CommonAdapter<SuggestionItem>(getActivity(), R.layout.search_history_suggestion_list_item_layout, results) {
                    @Override
                    protected void convert(ViewHolder holder, SuggestionItem suggestionItem, int position) {
                        // Each row shows the destination name above its address.
                        holder.setText(R.id.dest_name, suggestionItem.getDestName());
                        holder.setText(R.id.address, suggestionItem.getAddress());
                    }
                };
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The row is read from searchResults by adapter position. The keyboard is
                        // hidden before the activity finishes so it does not linger over the
                        // previous screen.
                        SuggestionItem destinationAddress = searchResults.get(position);
                        Intent intent = new Intent();
                        intent.putExtra("search_element", destinationAddress);
                        destinationAddress.setAllAddress(destinationAddress.getAddress() + destinationAddress.getDestName());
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

    /**
     * Clears the search field; that empties the text, and the text watcher then hides the list and
     * the clear button. Static nested class holding the fragment explicitly, like the other five
     * listeners below.
     */
    static class CleanClickListener implements View.OnClickListener {

        final SuggestionFragment fragment;
        /**
         * Built once per class in the static initializer and shared by every instance; each click
         * wraps it with the current view.
         */
        private static JoinPoint.StaticPart clickJoinPoint;

        private static void createJoinPoints() {
            Factory factory = new Factory("SuggestionFragment.java", CleanClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.search.suggestion.SuggestionFragment$2", "android.view.View", "v", "", "void"), 152);
        }

        static {
            createJoinPoints();
        }

        CleanClickListener(SuggestionFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // The clicked view is packed into the join point, and aroundOnClick reads it back from
            // getArgs()[0].
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            aroundOnClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        private static final void clearSearchText(CleanClickListener listener, View view, JoinPoint joinPoint) {
            // Setting an empty string fires afterTextChanged with empty content, which does the
            // hiding.
            listener.fragment.searchEt.setText("");
        }

        // Skips repeated clicks that come within the configured interval
        private static final void aroundOnClick(CleanClickListener listener, View view, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
            LogUtils.log("ProceedingJoinPoint", "onClick");

            try {
                boolean handled;
                // With the click config disabled, the action runs every time and the aspect's
                // last-click state is left untouched.
                if (!ClickConfig.getInstance().isEnabled()) {
                    clearSearchText(listener, view, proceedingJoinPoint);
                } else {
                    View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                    // When no last view is recorded, any view is held to the interval since the
                    // last click time. When one is recorded, only a repeat of that same view is
                    // held to it, so tapping a different view is never dropped here.
                    if (AspectClickUtils.getLastClickView(aspect) != null) {
                        // Example: with a 500 ms interval, a second tap on the same view 300 ms
                        // later is dropped and the last-click time moves forward. A third tap 400
                        // ms after that is also dropped, so rapid tapping keeps extending the
                        // window.
                        if (AspectClickUtils.getLastClickView(aspect) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                            return;
                        }
                    } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                        AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                        return;
                    }

                    // The interval and filter are reloaded from ClickConfig only after a click is
                    // accepted, so a new interval first applies to the following click.
                    AspectClickUtils.setLastClickView(aspect, clickedView);
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getInterval());
                    AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
                    // With no filter configured, the accepted click always runs the action.
                    if (AspectClickUtils.getClickFilter(aspect) == null) {
                        clearSearchText(listener, view, proceedingJoinPoint);
                        return;
                    }

                    // A filter that rejects the view leaves the click recorded as accepted but
                    // runs no action.
                    handled = AspectClickUtils.getClickFilter(aspect).accept(clickedView);
                    if (handled) {
                        clearSearchText(listener, view, proceedingJoinPoint);
                    }
                }
            } catch (Throwable e) {
                // Anything thrown by the checks or by the action is printed and does not propagate
                // to the click dispatcher.
                e.printStackTrace();
            }

        }
    }

    /**
     * Confirms the current map pick. All six listeners pass the same aspectOf() instance, so they
     * share one last-click view and time.
     */
    static class ConfirmClickListener implements View.OnClickListener {

        final SuggestionFragment fragment;
        private static JoinPoint.StaticPart clickJoinPoint;

        private static void createJoinPoints() {
            Factory factory = new Factory("SuggestionFragment.java", ConfirmClickListener.class);
            // Same kind of join point as the clear listener, built once when this class loads.
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.search.suggestion.SuggestionFragment$3", "android.view.View", "v", "", "void"), 166);
        }

        static {
            createJoinPoints();
        }

        ConfirmClickListener(SuggestionFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            aroundOnClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        // Skips repeated clicks that come within the configured interval
        private static final void aroundOnClick(ConfirmClickListener listener, View view, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
                LogUtils.log("ProceedingJoinPoint", "onClick");

                try {
                    boolean handled;
                    // A disabled config bypasses the debounce and confirms directly.
                    if (!ClickConfig.getInstance().isEnabled()) {
                        confirmSelection(listener, view, proceedingJoinPoint);
                    } else {
                        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                        if (AspectClickUtils.getLastClickView(aspect) != null) {
                            // A second tap on confirm within the interval is dropped, which also
                            // avoids finishing the activity twice.
                            if (AspectClickUtils.getLastClickView(aspect) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                                return;
                            }
                        } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                            return;
                        }

                        AspectClickUtils.setLastClickView(aspect, clickedView);
                        AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                        AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getInterval());
                        AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
                        // Accepted clicks run the action when no filter is set, or when the filter
                        // accepts the view.
                        if (AspectClickUtils.getClickFilter(aspect) == null) {
                            confirmSelection(listener, view, proceedingJoinPoint);
                            return;
                        }

                        handled = AspectClickUtils.getClickFilter(aspect).accept(clickedView);
                        if (handled) {
                            confirmSelection(listener, view, proceedingJoinPoint);
                        }
                    }
                } catch (Throwable e) {
                    // A failure here, for example a null activity once detached, is printed
                    // instead of crashing the tap.
                    e.printStackTrace();
                }

        }

        /**
         * Returns the shared selectedLocation, which the map-centre geocode or the last location
         * fix filled in.
         */
        private static final void confirmSelection(ConfirmClickListener listener, View view, JoinPoint joinPoint) {
                // Nothing is set up yet, so the tap is ignored without any message.
                if (listener.fragment.selectedLocation == null) {
                    return;
                }
                Intent intent = new Intent();
                // The item may still lack a full address if its geocode has not answered yet.
                intent.putExtra("search_element", listener.fragment.selectedLocation);
                listener.fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                listener.fragment.getActivity().finish();
        }

    }

    /**
     * Switches from the map panel to the search panel and starts typing input.
     */
    static class ShowRvClickListener implements View.OnClickListener {

        final SuggestionFragment fragment;
        private static JoinPoint.StaticPart clickJoinPoint;

        private static void createJoinPoints() {
            Factory factory = new Factory("SuggestionFragment.java", ShowRvClickListener.class);
            // Join point for this listener's onClick, created once when the class loads.
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.search.suggestion.SuggestionFragment$4", "android.view.View", "v", "", "void"), 179);
        }

        static {
            createJoinPoints();
        }

        ShowRvClickListener(SuggestionFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            aroundOnClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        // Skips repeated clicks that come within the configured interval
        private static final void aroundOnClick(ShowRvClickListener listener, View view, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
            LogUtils.log("ProceedingJoinPoint", "onClick");

                try {
                    boolean handled;
                    // With the config disabled the panel switches on every tap.
                    if (!ClickConfig.getInstance().isEnabled()) {
                        showSearchView(listener, view, proceedingJoinPoint);
                    } else {
                        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                        if (AspectClickUtils.getLastClickView(aspect) != null) {
                            // A repeat tap on the same view inside the interval is dropped and
                            // pushes the window forward.
                            if (AspectClickUtils.getLastClickView(aspect) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                                return;
                            }
                        } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                            return;
                        }

                        // The accepted click becomes the new reference point for the next debounce
                        // check.
                        AspectClickUtils.setLastClickView(aspect, clickedView);
                        AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                        AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getInterval());
                        AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
                        if (AspectClickUtils.getClickFilter(aspect) == null) {
                            showSearchView(listener, view, proceedingJoinPoint);
                            return;
                        }

                        handled = AspectClickUtils.getClickFilter(aspect).accept(clickedView);
                        if (handled) {
                            showSearchView(listener, view, proceedingJoinPoint);
                        }
                    }
                } catch (Throwable e) {
                    // Exceptions from the panel switch are printed and swallowed.
                    e.printStackTrace();
                }

        }

        /**
         * The map is hidden before the list panel is shown, so only one panel is visible.
         */
        private static final void showSearchView(ShowRvClickListener listener, View view, JoinPoint joinPoint) {
                listener.fragment.mapLayout.setVisibility(View.GONE);
                listener.fragment.rvLayout.setVisibility(View.VISIBLE);
                // The field takes focus first so the keyboard that opens types into the search
                // box.
                listener.fragment.searchEt.requestFocus();
                KeyboardUtils.showKeyboard(listener.fragment.searchEt);
        }
    }

    /**
     * Goes back from the search panel to the map. The search text and the current results are
     * kept, so reopening the list shows them again.
     */
    static class CancelClickListener implements View.OnClickListener {

        final SuggestionFragment fragment;
        private static JoinPoint.StaticPart clickJoinPoint;

        private static void createJoinPoints() {
            Factory factory = new Factory("SuggestionFragment.java", CancelClickListener.class);
            // Join point for this listener's onClick, shared by all instances.
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.search.suggestion.SuggestionFragment$5", "android.view.View", "v", "", "void"), 189);
        }

        static {
            createJoinPoints();
        }

        CancelClickListener(SuggestionFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            aroundOnClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        // Skips repeated clicks that come within the configured interval
        private static final void aroundOnClick(CancelClickListener listener, View view, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
                LogUtils.log("ProceedingJoinPoint", "onClick");

                    try {
                        boolean handled;
                        // A disabled config skips the interval check entirely.
                        if (!ClickConfig.getInstance().isEnabled()) {
                            showMapView(listener, view, proceedingJoinPoint);
                        } else {
                            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                            if (AspectClickUtils.getLastClickView(aspect) != null) {
                                // Taps on the same view closer together than the stored interval
                                // are dropped.
                                if (AspectClickUtils.getLastClickView(aspect) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                                    return;
                                }
                            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                                return;
                            }

                            AspectClickUtils.setLastClickView(aspect, clickedView);
                            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getInterval());
                            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
                            // No filter means any click that passed the interval check is handled.
                            if (AspectClickUtils.getClickFilter(aspect) == null) {
                                showMapView(listener, view, proceedingJoinPoint);
                                return;
                            }

                            handled = AspectClickUtils.getClickFilter(aspect).accept(clickedView);
                            if (handled) {
                                showMapView(listener, view, proceedingJoinPoint);
                            }
                        }
                    } catch (Throwable e) {
                        // Any failure while switching panels is only printed.
                        e.printStackTrace();
                    }

        }

        /**
         * Mirror of showSearchView: the map comes back and the keyboard is closed so it does not
         * cover it.
         */
        private static final void showMapView(CancelClickListener listener, View view, JoinPoint joinPoint) {
                listener.fragment.mapLayout.setVisibility(View.VISIBLE);
                listener.fragment.rvLayout.setVisibility(View.GONE);
                KeyboardUtils.hideKeyboard(listener.fragment.searchEt);
        }
    }

    /**
     * Hands the tap to the activity's own back handling. This path never calls setResult, so
     * nothing is returned from here.
     */
    static class BackClickListener implements View.OnClickListener {

        final SuggestionFragment fragment;
        private static JoinPoint.StaticPart clickJoinPoint;

        private static void createJoinPoints() {
            Factory factory = new Factory("SuggestionFragment.java", BackClickListener.class);
            // Join point for this listener's onClick, created once in the static block.
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.search.suggestion.SuggestionFragment$6", "android.view.View", "v", "", "void"), 198);
        }

        static {
            createJoinPoints();
        }

        BackClickListener(SuggestionFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            aroundOnClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        // Skips repeated clicks that come within the configured interval
        private static final void aroundOnClick(BackClickListener listener, View view, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
                LogUtils.log("ProceedingJoinPoint", "onClick");

                    try {
                        boolean handled;
                        // When debouncing is off, back is pressed on every tap.
                        if (!ClickConfig.getInstance().isEnabled()) {
                            goBack(listener, view, proceedingJoinPoint);
                        } else {
                            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                            if (AspectClickUtils.getLastClickView(aspect) != null) {
                                // Repeated back taps inside the interval are dropped, so one burst
                                // leads to a single back press.
                                if (AspectClickUtils.getLastClickView(aspect) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                                    return;
                                }
                            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                                return;
                            }

                            AspectClickUtils.setLastClickView(aspect, clickedView);
                            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                            AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getInterval());
                            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
                            // Without a filter an accepted tap always goes back; with one, the
                            // filter decides.
                            if (AspectClickUtils.getClickFilter(aspect) == null) {
                                goBack(listener, view, proceedingJoinPoint);
                                return;
                            }


                            handled = AspectClickUtils.getClickFilter(aspect).accept(clickedView);
                            if (handled) {
                                goBack(listener, view, proceedingJoinPoint);
                            }
                        }
                    } catch (Throwable e) {
                        // If the fragment is no longer attached, the resulting exception is
                        // printed here.
                        e.printStackTrace();
                    }

        }

        private static final void goBack(BackClickListener listener, View view, JoinPoint joinPoint) {
                listener.fragment.getActivity().onBackPressed();
        }
    }

    /**
     * Asks for a new location fix. The answer arrives through showLocation, which recentres the
     * map and replaces selectedLocation.
     */
    static class RefreshClickListener implements View.OnClickListener {

        final SuggestionFragment fragment;
        private static JoinPoint.StaticPart clickJoinPoint;

        private static void createJoinPoints() {
            Factory factory = new Factory("SuggestionFragment.java", RefreshClickListener.class);
            // Join point for this listener's onClick, shared by every instance of the class.
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.search.suggestion.SuggestionFragment$7", "android.view.View", "v", "", "void"), 205);
        }

        static {
            createJoinPoints();
        }

        RefreshClickListener(SuggestionFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            aroundOnClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        // Skips repeated clicks that come within the configured interval
        private static final void aroundOnClick(RefreshClickListener listener, View view, JoinPoint joinPoint, AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {
            LogUtils.log("ProceedingJoinPoint", "onClick");

                try {
                    boolean handled;
                    // A disabled config requests a fix on every tap.
                    if (!ClickConfig.getInstance().isEnabled()) {
                        refreshLocation(listener, view, proceedingJoinPoint);
                    } else {
                        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
                        if (AspectClickUtils.getLastClickView(aspect) != null) {
                            // Repeated refresh taps inside the interval are dropped, which avoids
                            // piling up location requests.
                            if (AspectClickUtils.getLastClickView(aspect) == clickedView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                                return;
                            }
                        } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                            return;
                        }

                        AspectClickUtils.setLastClickView(aspect, clickedView);
                        AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                        AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getInterval());
                        AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
                        // Requests a fix when no filter is set; otherwise only when the filter
                        // accepts the view.
                        if (AspectClickUtils.getClickFilter(aspect) == null) {
                            refreshLocation(listener, view, proceedingJoinPoint);
                            return;
                        }

                        handled = AspectClickUtils.getClickFilter(aspect).accept(clickedView);
                        if (handled) {
                            refreshLocation(listener, view, proceedingJoinPoint);
                        }
                    }
                } catch (Throwable e) {
                    // Failures while starting location are printed and do not reach the click
                    // dispatcher.
                    e.printStackTrace();
                }

        }

        /**
         * Same presenter call that loadsDataOnResume makes; the outcome arrives through
         * showLocation or showLocationFailed.
         */
        private static final void refreshLocation(RefreshClickListener listener, View view, JoinPoint joinPoint) {
                listener.fragment.presenter.locate();
        }
    }
}
