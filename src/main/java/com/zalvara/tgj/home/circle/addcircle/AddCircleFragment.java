/*
 * Builds a screen for composing a post: a text box capped at 500 GBK bytes, a grid of picked
 * photos or one video, a four-column type picker, an optional linked machine and an optional
 * location. The media grid is backed by mediaItems, which carries a trailing "addpic" placeholder
 * whenever there is room for more photos, and pickedMedia keeps the raw picker result alongside
 * it. Helper listener classes in the package read and write this fragment's fields directly, and
 * every change to text, media or machine ends in updateSubmitState. Results from the picker,
 * preview and location screens arrive in onActivityResult by request code, and the presenter
 * reports back through onPublished and onUploadFailed.
 */
package com.zalvara.tgj.home.circle.addcircle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvara.api.bean.Circle;
import com.zalvara.api.bean.MachineInfoCircle;
import com.zalvara.api.bean.PermissionMoreDes;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.dialog.PermissionMoreDialog;
import com.zalvara.tgj.common.utils.GalleryPicker;
import com.zalvara.tgj.common.utils.ImageUtils;
import com.zalvara.tgj.common.utils.StringTruncator;
import com.zalvara.tgj.common.view.StopAutoScrollView;
import com.zalvara.tgj.circlemodel.CircleConfigLoader;
import com.zalvara.tgj.circlemodel.OptionItem;
import com.zalvara.tgj.navigation.geocode.ReverseGeocoder;
import com.zalvara.tgj.search.model.SuggestionItem;
import com.zalvara.tgj.home.circle.CircleFragment;
import com.xzh.me.activity.VideoPreActivity;
import com.xzh.me.bean.MediaItem;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class AddCircleFragment extends MvpFragment<AddCirclePresenter> implements AddCircleView {

    @BindView(R.id.list_recycler_view)
    RecyclerView photoRecycleView;

    @BindView(R.id.circle_type)
    RecyclerView circleType;

    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.select_machine_layout)
    RelativeLayout selectMachineLayout;
    @BindView(R.id.machine_layout)
    LinearLayout machineLayout;
    @BindView(R.id.select_location_layout)
    LinearLayout selectLocationLayout;
    /**
     * Raw picker result from the last gallery pick; it is replaced wholesale in onActivityResult
     * and trimmed by index in DeletePhotoClickListener together with mediaItems.
     */
    List<LocalMedia> pickedMedia = new ArrayList<>();
    /**
     * Backing list of the photo grid: either up to nine photos plus a trailing addpic placeholder,
     * or a single video entry with no placeholder. The placeholder is recognised only by its path
     * string.
     */
    ArrayList<MediaItem> mediaItems = new ArrayList<>();
    @BindView(R.id.publish_circle)
    Button submit;

    @BindView(R.id.location_result)
    TextView locationResult;

    @BindView(R.id.machine_result)
    TextView machineResult;

    @BindView(R.id.machine_icon_view)
    ImageView machineIconView;

    @BindView(R.id.machine_name_tv)
    TextView machineNameTv;

    @BindView(R.id.honor_describe_tv)
    TextView honorDescribeTv;

    @BindView(R.id.impower)
    ImageView impower;

    @BindView(R.id.delete)
    ImageView delete;

    /**
     * Place picked on the search screen; it stays null until a request-code 200 result arrives,
     * and when set SubmitClickListener sends it instead of the device location.
     */
    SuggestionItem selectedSuggestion;

    /**
     * Machine chosen in MachineDialog, or null when none is linked; a non-null value alone is
     * enough to enable publishing.
     */
    MachineInfoCircle selectedMachine;

    @BindView(R.id.home_scrollview)
    StopAutoScrollView homeScrollview;
    @BindView(R.id.view_lines)
    View view_lines;
    private CircleConfigLoader circleConfig = new CircleConfigLoader();
    private ArrayList<OptionItem> circleTypes = new ArrayList<>();
    /**
     * Starts as an empty OptionItem and is replaced by the first configured type in
     * initCircleTypes.
     */
    OptionItem selectedCircleType = new OptionItem();
    private CommonAdapter<OptionItem> circleTypeAdapter;
    /**
     * Written only by DeletePhotoClickListener in this code.
     */
    int remainingSlots;
    /**
     * Scroll offset stored by SuggestionClickListener before leaving for the search screen and
     * restored in the geocode callback of onActivityResult.
     */
    int savedScrollY;

    public AddCircleFragment() {
        // Instances created and immediately discarded
        new Handler();
        new ArrayList<>();
    }

    /**
     * Fills the type grid from the config loader and preselects the first entry, so getTypeOptions
     * must return at least one item or get(0) throws.
     */
    private void initCircleTypes() {
        circleTypes.addAll(circleConfig.getTypeOptions());
        circleTypes.get(0).setClick(true);
        selectedCircleType = circleTypes.get(0);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        circleType.setLayoutManager(gridLayoutManager);
        circleTypeAdapter = new CommonAdapter<OptionItem>(getActivity(), R.layout.circle_type_items, circleTypes) {
            @Override
            protected void convert(ViewHolder viewHolder, OptionItem o, int position) {
                // Every bind also calls clearInputFocus, so any redraw of the type grid hides the
                // keyboard.
                viewHolder.setText(R.id.name, o.getValue());
                clearInputFocus();
                // Selected types get the ffff9c00 color and the select background on the name
                // view; all others get black_3 and the unselect background.
                if (circleTypes.get(position).isClick()) {
                    viewHolder.setTextColor(R.id.name, getResources().getColor(R.color.ffff9c00));
                    viewHolder.setBackgroundRes(R.id.name, R.drawable.circle_type_sletct_bg);
                } else {
                    viewHolder.setTextColor(R.id.name, getResources().getColor(R.color.black_3));
                    viewHolder.setBackgroundRes(R.id.name, R.drawable.circle_type_unsletct_bg);
                }
            }
        };
        circleTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Single selection: every flag is cleared before the chosen one is set, then the
                // whole grid is redrawn so the old highlight disappears.
                for (int tem = 0; tem < circleTypes.size(); tem++) {
                    circleTypes.get(tem).setClick(false);
                }
                circleTypes.get(position).setClick(true);
                selectedCircleType = circleTypes.get(position);
                circleTypeAdapter.notifyDataSetChanged();

            }
        });
        circleType.setAdapter(circleTypeAdapter);
    }

    /**
     * Used by the adapters and listeners so that interacting with other parts of the form first
     * drops focus from the text box and hides the keyboard.
     */
    final void clearInputFocus() {
        input.clearFocus();
        KeyboardUtils.hideKeyboard(input);
    }

    private void openGallery() {
        // Hands pickedMedia, the raw result of the previous pick, back to the picker.
        GalleryPicker.getInstance().openAllMediaGallery(AddCircleFragment.this, 9, 1, pickedMedia);
    }

    private void initPhotoList() {

        // Seeds the grid with the placeholder so an empty form shows only the add tile.
        MediaItem mediaItem = new MediaItem();
        mediaItem.setPath("addpic");
        mediaItems.add(mediaItem);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        photoRecycleView.setLayoutManager(layoutManager);

        photoAdapter = new PhotoAdapter(this, getActivity(), R.layout.list_cicle_photo_item, mediaItems);
        photoAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                clearInputFocus();
                MediaItem mediaItem = mediaItems.get(position);
                // A video URL takes precedence: the entry opens in VideoPreActivity with request
                // code 160, and any non-cancelled return from there empties the media list.
                // Otherwise only the placeholder reacts, by starting the permission check; a photo
                // cell does nothing here.
                if (!TextUtils.isEmpty(mediaItem.getVideoUrl())) {
                    Intent intent = new Intent(getActivity(), VideoPreActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("media", mediaItem);
                    bundle.putString("from", "publishView");
                    intent.putExtra("data", bundle);
                    startActivityForResult(intent, 160);
                } else if (mediaItem.getPath().equals("addpic")) {
                    checkMediaPermissions();
                }
            }
        });
        photoRecycleView.setAdapter(photoAdapter);
        // Nested scrolling is turned off so the grid does not scroll by itself inside the page's
        // scroll view.
        photoRecycleView.setNestedScrollingEnabled(false);
    }

    CommonAdapter<MediaItem> photoAdapter;

    /**
     * Publishing is disabled only when text, media and a linked machine are all missing; location
     * and type play no part. Media is judged by whether the first entry is the placeholder, so the
     * list must not be empty. Example: empty text, placeholder first and no machine give a grey
     * disabled button, and typing one character enables it.
     */
    final void updateSubmitState(String content) {
        if (content.length() == 0 && mediaItems.get(0).getPath().equals("addpic") && selectedMachine == null) {
            submit.setEnabled(false);
            submit.setFocusable(false);
            submit.setTextColor(getResources().getColor(R.color.FFCCCCCC));
        } else {
            submit.setEnabled(true);
            submit.setFocusable(true);
            submit.setTextColor(getResources().getColor(R.color.black_3));
        }
    }

    @Override
    public AddCirclePresenter createPresenter() {
        return new AddCirclePresenter();
    }

    @Override
    public void onUploadFailed() {
        // Only hides the loading indicator; the form keeps everything entered.
        hideLoading();
    }

    public void checkMediaPermissions() {
        List<String> dangerousPermissions = new ArrayList<>();

        // From API 30 the storage request is MANAGE_EXTERNAL_STORAGE, while older versions ask for
        // the separate read and write permissions; camera is requested in both cases.
        if (Build.VERSION.SDK_INT >= 30) {
            dangerousPermissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            dangerousPermissions.add(Manifest.permission.CAMERA);
        } else {
            dangerousPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            dangerousPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            dangerousPermissions.add(Manifest.permission.CAMERA);
        }

        // When XXPermissions.isGranted reports false for this list, an explanatory dialog with three entries is shown
        // and its callback opens the gallery; otherwise the gallery opens directly.
        if (!XXPermissions.isGranted(requireContext(), dangerousPermissions)) {
            PermissionMoreDialog permissionMoreDialog = new PermissionMoreDialog();
            List<PermissionMoreDes> permissions = new ArrayList<>();
            PermissionMoreDes permissionMoreDes = new PermissionMoreDes(R.mipmap.icon_permission_store, "媒体权限", "此应用需要访问相册进行选择照片上传及，否则部分功能可能无法使用");
            PermissionMoreDes permissionMoreDes2 = new PermissionMoreDes(R.mipmap.icon_permission_camera, "相机权限", "此应用需要访问相机拍照或者录制视频上传，否则部分功能可能无法使用");
            PermissionMoreDes permissionMoreDes3 = new PermissionMoreDes(R.mipmap.icon_permission_audio, "麦克风权限", "此应用需要访问麦克风录制视频时音频录入上传，否则部分功能可能无法使用");
            permissions.add(permissionMoreDes);
            permissions.add(permissionMoreDes2);
            permissions.add(permissionMoreDes3);
            permissionMoreDialog.setPermissions(permissions);
            permissionMoreDialog.setCallback(() -> {
                openGallery();
            });
            permissionMoreDialog.show(getChildFragmentManager(), "");
        } else {
            openGallery();
        }
    }

    @Override
    public boolean isRefreshEnabled() {
        // Nothing counts as edited when there is no place, no machine, empty text and exactly one
        // media entry, which is the placeholder. Then the base behaviour
        // applies; otherwise a give-up confirmation is shown and true is returned.
        if (selectedSuggestion == null && selectedMachine == null && TextUtils.isEmpty(input.getText().toString()) && mediaItems.size() - 1 == 0 && "addpic".equals(mediaItems.get(0).getPath())) {
            return super.isRefreshEnabled();
        }
        ConfirmDialog2 confirmDialog = new ConfirmDialog2();
        confirmDialog.setButtonTexts(getString(R.string.cancel), getString(R.string.give_up));
        confirmDialog.setContent("放弃发布");
        confirmDialog.setSecondContent("退出当前已编辑的发布内容");
        confirmDialog.setPositiveColor(R.color.FFFF3B30);
        confirmDialog.setConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onResult(boolean isComplete) {
                // Confirming finishes the host activity and clears the image cache; cancelling
                // leaves the form as it is.
                if (isComplete) {
                    getActivity().finish();
                    ImageUtils.getInstance().clearCache(requireContext());
                }
            }
        });
        confirmDialog.show(getFragmentManager(), null);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result returns before the super call, so the base class never receives it.
        if (resultCode == Activity.RESULT_CANCELED)
            return;
        switch (requestCode) {

            case 1:
                // Gallery / Camera result
                if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                    ArrayList<MediaItem> mediaItemList = new ArrayList<>();
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    if (result == null || result.size() == 0) {
                        return;
                    } else {
                        if (result != null) {
                            for (int i = 0; i < result.size(); i++) {
                                MediaItem mediaItemTem = new MediaItem();

                                // Prefers the compressed copy when the picker produced one.
                                if (result.get(i).isCompressed()) {
                                    mediaItemTem.setPath(result.get(i).getCompressPath());
                                } else {
                                    mediaItemTem.setPath(result.get(i).getPath());
                                }
                                mediaItemTem.setDuration(result.get(i).getDuration());
                                mediaItemTem.setMimeType(result.get(i).getMimeType());
                                mediaItemList.add(mediaItemTem);
                            }
                        }


                        if (mediaItemList.size() == 0) return;

                        // Only the first pick is checked. A positive duration means a video, which
                        // replaces the whole list as a single entry with an extracted first frame
                        // and no placeholder. Otherwise the picks replace the list and a
                        // placeholder is appended while there is room, e.g. 3 photos give 4
                        // entries and 9 photos give 9.
                        if (mediaItemList.get(0).getDuration() > 0) {
                            String firstFramePath = ImageUtils.getInstance().saveBitmapToFile(requireContext(), ImageUtils.getInstance().extractVideoFrame(requireContext(), mediaItemList.get(0).getPath()));
                            mediaItemList.get(0).setFirstFrame(firstFramePath);
                            mediaItems.clear();
                            mediaItems.add(mediaItemList.get(0));
                        } else {
                            mediaItems.clear();
                            for (int i = 0; i < mediaItemList.size(); i++) {
                                mediaItems.add(mediaItemList.get(i));
                            }
                            if (mediaItems.size() < 9) {
                                MediaItem mediaItem = new MediaItem();
                                mediaItem.setPath("addpic");
                                mediaItems.add(mediaItem);
                            }
                        }
                        // pickedMedia takes the unprocessed picker list so that both lists
                        // describe the same selection.
                        pickedMedia.clear();
                        pickedMedia.addAll(result);
                        photoAdapter.notifyDataSetChanged();
                        // The size is only checked here, not stored
                        if (mediaItems != null && mediaItems.size() != 0 && mediaItems.size() <= 9) {
                            mediaItems.size();
                        }
                    }
                }
                updateSubmitState(input.getText().toString());
                break;
            case 120:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (!TextUtils.isEmpty(data.getStringExtra("url"))) {
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.setPath(data.getStringExtra("url"));
                        mediaItem.setFirstFrame(data.getStringExtra("firstFrame"));
                        // Fixed nonzero duration; this entry replaces the whole list, which drops
                        // the placeholder.
                        mediaItem.setDuration(500);
                        mediaItems.clear();
                        mediaItems.add(mediaItem);
                        photoAdapter.notifyDataSetChanged();
                    } else {
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.setDuration(0);
                        mediaItem.setPath(data.getStringExtra("bitmap"));
                        // Inserted at the front so the placeholder stays last. With 8 photos plus
                        // the placeholder the list reaches 10, and index 9, the placeholder, is
                        // removed, leaving 9 photos.
                        mediaItems.add(0, mediaItem);

                        if (mediaItems.size() == 10) {
                            mediaItems.remove(9);
                        }
                        photoAdapter.notifyDataSetChanged();
                    }
                    // The size is only checked here, not stored
                    if (mediaItems != null && mediaItems.size() != 0 && mediaItems.size() <= 9) {
                        mediaItems.size();
                    }
                }
                updateSubmitState(input.getText().toString());
                break;
            case 160:
                // Back from the video preview: reset the media list
                mediaItems.clear();
                MediaItem addPicItem = new MediaItem();
                addPicItem.setPath("addpic");
                mediaItems.add(addPicItem);
                photoAdapter.notifyDataSetChanged();
                updateSubmitState(input.getText().toString());
                pickedMedia.clear();
                // Runs for any non-cancelled return from the preview: picked media and the image
                // cache are cleared together with the grid.
                ImageUtils.getInstance().clearCache(requireContext());
                break;
            case 200:
                // Choose Location
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The coordinates of this SuggestionItem are reverse-geocoded, and the
                    // country, province, city and address that come back are written into it for
                    // SubmitClickListener to send.
                    selectedSuggestion = (SuggestionItem) data.getSerializableExtra("search_element");

                    ReverseGeocoder reverseGeocoder = new ReverseGeocoder(selectedSuggestion.getLatitude(), selectedSuggestion.getLongitude(), new ReverseGeocoder.AddressCallback() {
                        @Override
                        public void setFullAddress(String country, String province, String city, String address) {
                            locationResult.setText(address);
                            // Returns the page to the offset saved before the search screen
                            // opened.
                            homeScrollview.scrollTo(0, savedScrollY);

                            selectedSuggestion.setAddress(address);
                            selectedSuggestion.setCountry(country);
                            selectedSuggestion.setProvince(province);
                            selectedSuggestion.setCity(city);
                        }
                    });
                    reverseGeocoder.geocodeNow();

                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_circle, container, false);

        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Views must be bound before the init calls below, which use the bound RecyclerViews.
        ButterKnife.bind(this, view);

        initPhotoList();
        initCircleTypes();
        view_lines.setVisibility(View.GONE);

        selectLocationLayout.setOnClickListener(new SuggestionClickListener(this));


        machineLayout.setOnClickListener(new MachineClickListener(this));
        delete.setOnClickListener(new UnlinkMachineClickListener(this));
        // onTextChanged enforces the length cap and afterTextChanged refreshes the publish button.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState(s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                Editable editable = input.getText();
                String editString = "" + editable;
                int len = editable.length();
                try {
                    // Length is measured in GBK bytes, where a Chinese character takes two and
                    // ASCII one; the char count is kept if the encoding is unavailable. Example:
                    // 260 Chinese characters are 520 bytes, which is over the 500 cap.
                    len = editString.getBytes("gbk").length;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                if (len > 500) {
                    int selEndIndex = Selection.getSelectionEnd(editable);

                    // setText triggers this watcher again with the shortened text, and the cursor
                    // is then put back where it was, clamped to the new length.
                    String str = StringTruncator.truncateToByteWidth(editable.toString(), 500);
                    input.setText(str);

                    editable = input.getText();
                    int newLen = editable.length();
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    Selection.setSelection(editable, selEndIndex);


                }
            }
        });
        submit.setOnClickListener(new SubmitClickListener(this));

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pickedMedia = null;
        // Clears the image cache through the same method that runs after a thumbnail upload.
        onThumbUploaded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any loading indicator still showing when the screen leaves the foreground.
        hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.piublish_circle_title));

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onThumbUploaded() {
        // Clears the ImageUtils cache; also reached from onDestroy.
        ImageUtils.getInstance().clearCache(requireContext());

    }

    @Override
    public void onPublished(Circle res) {
        hideLoading();
        ToastUtils.getInstance().showToast(getContext(), "发布成功", false);
        getActivity().finish();
        // CircleFragment.instance is a static handle that may be null; when it is present, the new
        // post is pushed into it directly.
        CircleFragment circleFragment = CircleFragment.instance;
        if (circleFragment != null) {
            circleFragment.addCircle(res);
        }
        ImageUtils.getInstance().clearCache(requireContext());
    }

    @Override
    public boolean loadsDataOnResume() {
        return true;
    }
}
