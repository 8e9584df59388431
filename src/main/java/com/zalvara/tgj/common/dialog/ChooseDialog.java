/*
 * Shows a full-window list dialog built from a list of OptionItem and an optional title taken from
 * the fragment arguments. onCreate reads the arguments, then onCreateView inflates the layout and
 * binds views through ButterKnife. It also colors the status bar and fills the RecyclerView.
 * Tapping a row reports the position and the whole list to the listener, then dismisses. The
 * cancel button and the root layout dismiss through CancelClickListener and RootClickListener, and
 * onDestroyView releases the binding made in onCreateView.
 */
package com.zalvara.tgj.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.tgj.R;
import com.zalvara.tgj.circlemodel.OptionItem;
import com.zalvara.tgj.common.view.DividerItemDecoration2;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChooseDialog extends AppCompatDialogFragment {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.list_recycler_view)
    RecyclerView listRecyclerView;
    /**
     * Set in onCreateView and released in onDestroyView, so it is non-null only while the view
     * exists.
     */
    Unbinder binding;
    @BindView(R.id.choose_dialog_root)
    RelativeLayout chooseRoot;

    private OnChooseListener listener;
    private TranslateAnimation slideAnimation;
    private List<OptionItem> items ;
    private String title;

    public ChooseDialog() {
        // The style is set in the no-argument constructor so it is in place before the dialog
        // window is built; FullWindowDialog supplies the window theme.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullWindowDialog);
    }

    private void initAnimation() {
        // Y runs from 1 (one full own height below) to 0 while X stays at 0, a slide up into place
        // lasting 500 ms.
        slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        slideAnimation.setDuration(500);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Reads getDialog(), so the dialog must already exist when this runs; onCreateView
            // calls it with a transparent color.
            Window window = getDialog().getWindow();
            Objects.requireNonNull(window).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(color);
        }
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, which the @RequiresApi(M) mark reflects;
        // setSystemUiVisibility replaces any flags set earlier on the decor view.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches may cancel the dialog.
        this.setCancelable(true);

        Bundle bundle = getArguments();
        // The arguments must hold an ArrayList of OptionItem under "list", or the cast throws
        // ClassCastException; "title" may be missing.
        items = (ArrayList<OptionItem>) bundle.getSerializable("list");
        title = bundle.getString("title");

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        applyStatusBar(getResources().getColor(R.color.transparent));

        View contentView = inflater.inflate(R.layout.dialog_fragment_choose, container, false);
        binding = ButterKnife.bind(this, contentView);

        initAnimation();

        cancelBtn.setOnClickListener(new CancelClickListener(this));
        chooseRoot.setOnClickListener(new RootClickListener(this));

        // isEmpty covers both null and "", so a missing title hides the TextView entirely rather
        // than showing it blank.
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        }

        listRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listRecyclerView.addItemDecoration(new DividerItemDecoration2(getActivity(), 0, 1, getResources().getColor(R.color.light_gray_b)));
        // The override of convert passes each item's value with R.id.tv to the row holder; rows use
        // choose_list_item_layout and the items read in onCreate.
        MultiItemTypeAdapter<OptionItem> adapter = new CommonAdapter<OptionItem>(getActivity(), R.layout.choose_list_item_layout, items) {
            @Override
            protected void convert(ViewHolder holder, OptionItem item, int position) {
                holder.setText(R.id.tv, item.value);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The dialog dismisses even when no listener is set, so any row tap closes it.
                if (listener != null) {
                    listener.onItemSelected(position, items);
                }

                dismiss();
            }
        });
        listRecyclerView.setAdapter(adapter);

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the bind in onCreateView; a second unbind would throw, as
        // ChooseDialog_ViewBinding shows.
        binding.unbind();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof OnChooseListener) {
            listener = (OnChooseListener) getParentFragment();
        } else if (context instanceof OnChooseListener) {
            listener = (OnChooseListener) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public interface OnChooseListener {

        /**
         * position indexes into list, which is the same list the rows were built from.
         */
        void onItemSelected(int position, List<OptionItem> list);
    }
}
