/*
 * Close-button handler for one photo cell. It removes the entry at the bound position from both
 * the grid list and pickedMedia, puts the placeholder back when a full grid drops below nine,
 * redraws, refreshes the publish button and recomputes remainingSlots.
 */
package com.zalvara.tgj.home.circle.addcircle;

import android.view.View;

import com.xzh.me.bean.MediaItem;

class DeletePhotoClickListener
        implements View.OnClickListener {
    final PhotoAdapter adapter;
    final int position;

    DeletePhotoClickListener(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.mediaItems.remove(position);
        adapter.fragment.pickedMedia.remove(position);
        // Example: 9 photos with no placeholder; deleting one leaves 8, so a placeholder is
        // appended to make 9 entries again.
        if (adapter.fragment.mediaItems.size() == 8 && !adapter.fragment.mediaItems.get(adapter.fragment.mediaItems.size() - 1).getPath().equals("addpic")) {
            MediaItem mediaItem = new MediaItem();
            mediaItem.setPath("addpic");
            adapter.fragment.mediaItems.add(mediaItem);
        }
        adapter.fragment.photoAdapter.notifyDataSetChanged();
        adapter.fragment.updateSubmitState(adapter.fragment.input.getText().toString());
        if (adapter.fragment.mediaItems != null && adapter.fragment.mediaItems.size() != 0 && adapter.fragment.mediaItems.size() <= 9) {
            // remainingSlots is 10 minus the entry count, e.g. 4 photos plus the placeholder give
            // 5; an empty or oversized list gives 0.
            adapter.fragment.remainingSlots = 10 - adapter.fragment.mediaItems.size();
        } else {
            adapter.fragment.remainingSlots = 0;
        }
    }
};
