/*
 * Lists a device's record files as rows showing start and end times, and opens
 * EzvizRecordPlaybackActivity when a row is tapped. The URL passed to it is built from the device
 * serial, the channel number and the file's start and stop times, each run through formatTime.
 * setRecords must supply the backing list before addRecords can append to it. Both methods redraw
 * every row.
 */
package com.zalvara.tgj.machineowner.admin.video.ezviz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.HkVideoListHistoryItemBinding;
import com.zalvara.tgj.machineowner.admin.video.ezviz.record.EzvizRecordPlaybackActivity;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.Calendar;
import java.util.List;

import lib.android.core.util.TimeUtil;

/**
 * records stays null until setRecords supplies a list, and getItemCount copes with that.
 * setRecords keeps the caller's list object itself, so addRecords appends into that same list.
 */
public class RecordFileAdapter extends RecyclerView.Adapter<RecordFileAdapter.RecordFileViewHolder> {

    private Context context;
    private List<EZDeviceRecordFile>records;
    /**
     * deviceSerial and channelNo are fixed for the adapter's lifetime and go into every row's
     * playback URL.
     */
    private String deviceSerial;
    private int channelNo;

    public RecordFileAdapter(Context context, String deviceSerial, int channelNo) {
        this.context = context;
        this.deviceSerial=deviceSerial;
        this.channelNo=channelNo;
    }
    /**
     * Builds the compact timestamp used in the playback URL: the year, then month, day, hour,
     * minute and second, each passed through the calendar_format pattern. MONTH gets one added
     * because Calendar months count from zero, so March yields 3 rather than 2.
     */
    private String formatTime(Calendar c){
        return c.get(Calendar.YEAR)
                +String.format( context.getString(R.string.calendar_format),c.get(Calendar.MONTH)+1)
                +String.format( context.getString(R.string.calendar_format),c.get(Calendar.DATE))
                +String.format( context.getString(R.string.calendar_format),c.get(Calendar.HOUR_OF_DAY))
                +String.format( context.getString(R.string.calendar_format),c.get(Calendar.MINUTE))
                +String.format( context.getString(R.string.calendar_format),c.get(Calendar.SECOND));
    }
    /**
     * Appends to the current list and redraws every row. It needs setRecords to have run first,
     * because records is null before that. A null argument is ignored.
     */
    public void addRecords(List<EZDeviceRecordFile>fs){
        if(fs!=null){
            records.addAll(fs);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    class RecordFileViewHolder extends RecyclerView.ViewHolder{

        HkVideoListHistoryItemBinding binding;

        public RecordFileViewHolder(@NonNull HkVideoListHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecordFileViewHolder holder, int position) {
        // Start and stop times are cut from milliseconds to whole seconds before formatting, so
        // 1,700,000,123 ms becomes 1,700,000 s and the remainder is dropped.
        holder.binding.startTimeText.setText(context.getString(R.string.video_start_time, TimeUtil.formatSeconds(records.get(position).getStartTime().getTimeInMillis()/1000)));
        holder.binding.endTimeText.setText(context.getString(R.string.video_end_time, TimeUtil.formatSeconds(records.get(position).getStopTime().getTimeInMillis()/1000)));
        holder.binding.sizeText.setVisibility(View.GONE);
        // The click reads the row through getBindingAdapterPosition when it fires, not the
        // position captured at bind time. A row that was reused or shifted after binding therefore
        // still opens the record it currently shows.
        holder.binding.playBackground.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                EzvizRecordPlaybackActivity.launch(context, deviceSerial,
                        String.format(context.getString(R.string.hk_video_record_playback_url), deviceSerial, channelNo, formatTime( records.get(holder.getBindingAdapterPosition()).getStartTime()), formatTime( records.get(holder.getBindingAdapterPosition()).getStopTime())),
                        records.get(holder.getBindingAdapterPosition()).getStartTime(),
                        records.get(holder.getBindingAdapterPosition()).getStopTime());
            }
        });
    }

    @NonNull
    @Override
    public RecordFileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordFileViewHolder(
                HkVideoListHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false)
        );
    }

    /**
     * Replaces the list reference and redraws everything; null leaves the current list untouched.
     */
    public void setRecords(List<EZDeviceRecordFile>fs){
        if(fs!=null){
            records=fs;
            notifyDataSetChanged();
        }
    }
}
