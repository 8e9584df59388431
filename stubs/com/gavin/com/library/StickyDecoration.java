// Stand-in for StickyDecoration (com.gavin.com.library:stickyDecoration, not served; the code calls
// it as com.gavin.com.library.c, and its Builder as c.b: b = init, c = setGroupBackground,
// d = setGroupHeight, e = setGroupTextColor, f = setGroupTextSize, g = setTextSideMargin,
// a = build): a RecyclerView decoration that puts a header with the group name above the first
// item of each group and keeps the current group's header stuck at the top, pushed up by the next.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.GroupListener;

public class StickyDecoration extends RecyclerView.ItemDecoration {
    private final GroupListener groupListener;
    private final int groupHeight;
    private final int textSideMargin;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    private StickyDecoration(Builder builder) {
        groupListener = builder.groupListener;
        groupHeight = builder.groupHeight;
        textSideMargin = builder.textSideMargin;
        background.setColor(builder.groupBackground);
        text.setColor(builder.groupTextColor);
        text.setTextSize(builder.groupTextSize);
    }

    private boolean isFirstInGroup(int position) {
        if (position == 0) {
            return true;
        }
        String name = groupListener.getGroupName(position);
        return name != null && !name.equals(groupListener.getGroupName(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && groupListener.getGroupName(position) != null
                && isFirstInGroup(position)) {
            outRect.top = groupHeight;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        String drawnSticky = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            String name = groupListener.getGroupName(position);
            if (name == null) {
                continue;
            }
            boolean sticky = i == 0 && drawnSticky == null;
            if (!sticky && !isFirstInGroup(position)) {
                continue;
            }
            int bottom = Math.max(groupHeight, child.getTop());
            if (sticky) {
                drawnSticky = name;
                String next = position + 1 < state.getItemCount() ? groupListener.getGroupName(position + 1) : null;
                if (next != null && !next.equals(name) && child.getBottom() < bottom) {
                    bottom = child.getBottom();
                }
            }
            int top = bottom - groupHeight;
            canvas.drawRect(left, top, right, bottom, background);
            float baseline = top + (groupHeight - text.descent() - text.ascent()) / 2f;
            canvas.drawText(name, left + textSideMargin, baseline, text);
        }
    }

    public static class Builder {
        private final GroupListener groupListener;
        private int groupHeight = 120;
        private int groupBackground = Color.LTGRAY;
        private int groupTextColor = Color.WHITE;
        private int groupTextSize = 50;
        private int textSideMargin = 10;

        private Builder(GroupListener groupListener) {
            this.groupListener = groupListener;
        }

        public static Builder init(GroupListener groupListener) {
            return new Builder(groupListener);
        }

        public Builder setGroupHeight(int height) {
            groupHeight = height;
            return this;
        }

        public Builder setGroupBackground(int color) {
            groupBackground = color;
            return this;
        }

        public Builder setGroupTextColor(int color) {
            groupTextColor = color;
            return this;
        }

        public Builder setGroupTextSize(int size) {
            groupTextSize = size;
            return this;
        }

        public Builder setTextSideMargin(int margin) {
            textSideMargin = margin;
            return this;
        }

        public StickyDecoration build() {
            return new StickyDecoration(this);
        }
    }
}
