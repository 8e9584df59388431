/*
 * Toggles playback on the activity's decoder. player.isEnabled() serves as the current state, and
 * both the button icon and the overlay icon are updated to match.
 */
package com.zalvara.tgj.machineowner.admin.video.history;

import android.view.View;

import com.zalvara.tgj.R;

class PlayPauseClickListener implements View.OnClickListener {
    /**
     * Reads the activity's package-visible fields directly.
     */
    final VideoProActivity activity;

    PlayPauseClickListener(VideoProActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // Enabled means playing: pause, then disable, so the next tap resumes and enables again.
        if (activity.player.isEnabled()) {
            activity.stopResumeBtn.setImageResource(R.drawable.picture_icon_video_play);
            activity.videoStateImg.setImageResource(R.drawable.bg_resume);
            activity.player.pause();
            activity.player.setEnabled(false);
        } else {
            activity.stopResumeBtn.setImageResource(R.drawable.btn_resume);
            activity.videoStateImg.setImageResource(R.drawable.bg_pause);
            activity.player.resume();
            activity.player.setEnabled(true);
        }
    }
}
