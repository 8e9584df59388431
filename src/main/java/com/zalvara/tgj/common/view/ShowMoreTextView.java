/*
 * Text block with a toggle label underneath. setContent fills in the text and, after layout, shows
 * the label only when the text runs to five lines or more. Clicks on the label go to
 * ExpandClickListener, which reads and writes contentText, moreText and expandState directly, so
 * those fields are package-visible.
 */
package com.zalvara.tgj.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvara.tgj.R;

public class ShowMoreTextView extends LinearLayout {
    TextView contentText;
    TextView moreText;
    /**
     * States 0 and 1 react the same way on click; both lead to 2.
     */
    int expandState = 0;//0为默认状态 2为展开 1为收起


    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.showmore, this);
        contentText = findViewById(R.id.content);
        moreText = findViewById(R.id.hide_show);
        moreText.setText("全文");
        bindClickListener();
    }

    /**
     * 检测行数调整是否展示
     */
    private void checkLineCount() {
        // Posted so the count is read after the text has been laid out, since straight after
        // setText it can still be 0. Example: 4 lines hides the label, 7 lines shows it.
        contentText.post(new Runnable() {
            @Override
            public void run() {
                if (contentText.getLineCount() < 5) {
                    moreText.setVisibility(View.GONE);
                } else {
                    moreText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 绑定点击事件
     */
    public void bindClickListener() {
        OnClickListener onClickListener = new ExpandClickListener(this);
        moreText.setOnClickListener(onClickListener);
    }

    public int getLineCount() {
        return contentText.getLineCount();
    }

    public TextView getMoreText() {
        return this.moreText;
    }


    /**
     * Resets neither expandState nor the line limit, so a reused view keeps its last expanded or
     * collapsed state.
     */
    public void setContent(String str) {
        contentText.setText(str);
        checkLineCount();
    }

    public ShowMoreTextView(Context context) {
        this(context, null);
    }
}
