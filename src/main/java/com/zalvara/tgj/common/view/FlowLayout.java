/*
 * Shows a run of avatar images built from a list of image URIs, followed by a text label, and
 * places them in wrapped lines whose neighbours overlap. setUrls, setOneUrls and setUrlsWithCount
 * change urls and then rebuild every child from a layout resource. The framework then calls
 * onMeasure, which measures the children, and onLayout, which groups them into lines held in lines
 * and lineHeights before positioning them. The final child of each rebuild shows only the label
 * and hides its image. Children must carry MarginLayoutParams, which generateLayoutParams and the
 * inflate call supply.
 */
package com.zalvara.tgj.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvara.tgj.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FlowLayout extends ViewGroup {
	/**
	 * Owned list of image URIs; setUrls copies entries in, so later edits to the caller's list
	 * have no effect here. Its size also drives the number shown in the label.
	 */
	private List<String> urls = new ArrayList<String>();
	/**
	 * When true, each line's children are placed in reverse order.
	 */
	private boolean reversed = false;
	/**
	 * Pixels taken off each child's horizontal advance, so neighbours overlap: three 60px children
	 * without margins start at 0, 40 and 80 with the default of 20.
	 */
	private int spacing = 20;
	private Context context;
	/**
	 * 按行存放所有的View
	 */
	private List<List<View>> lines = new ArrayList<List<View>>();

	/**
	 * 记录每行最大的高度
	 */
	private List<Integer> lineHeights = new ArrayList<Integer>();

	public FlowLayout(Context context) {
		super(context);
		this.context = context;
	}

	public FlowLayout(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		this.context = context;
	}

	public FlowLayout(Context context, AttributeSet attrs){
		super(context, attrs);
		this.context = context;
	}
	// 清空后按urls重新添加头像，最后一项只显示点赞人数
	@SuppressLint("SetTextI18n")
	private void refreshViews() {
		removeAllViews();
		for (int i = 0; i< urls.size(); i++) {
			// Inflating against this layout with attachToRoot false gives the item params from
			// generateLayoutParams, i.e. MarginLayoutParams, without adding it yet; addView below
			// adds it once it is configured.
			RelativeLayout praiseFramelayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.prasise_user_list_item_view, this, false);
			SimpleDraweeView iv = praiseFramelayout.findViewById(R.id.prasise_users);
			TextView total = praiseFramelayout.findViewById(R.id.total);
			iv.setImageURI(urls.get(i));
			// The label counts every URL except the last: 7 URLs give 6 with a leading ellipsis,
			// and 4 URLs give 3 without it.
			if(urls.size() > 5){
				total.setText("..."+ "等" + (urls.size() - 1 ) + "人觉得很赞");
			}else{
				total.setText((urls.size() - 1) + "人觉得很赞");
			}
			// Only the last item shows the label, and its image is hidden, so N URLs produce N-1
			// visible avatars.
			if (i == urls.size() - 1){
				total.setVisibility(View.VISIBLE);
				iv.setVisibility(View.GONE);
			}else {
				total.setVisibility(View.GONE);
				iv.setVisibility(View.VISIBLE);
			}
			addView(praiseFramelayout);
		}
	}

	@SuppressLint("SetTextI18n")
	private void setViews(int count){
		removeAllViews();
		for (int i = 0; i< urls.size(); i++){
			RelativeLayout praiseFramelayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.prasise_user_list_item_view, this, false);
			SimpleDraweeView iv = praiseFramelayout.findViewById(R.id.prasise_users);
			TextView total = praiseFramelayout.findViewById(R.id.total);
			iv.setImageURI(urls.get(i));
			if(urls.size() > 5){
				total.setText("..."+ "等" + (count) + "人觉得很赞");
			}else{
				total.setText(count + "人觉得很赞");
			}
			if (i == urls.size() - 1){
				total.setVisibility(View.VISIBLE);
				iv.setVisibility(View.GONE);
			}else {
				total.setVisibility(View.GONE);
				iv.setVisibility(View.VISIBLE);
			}
			addView(praiseFramelayout);
		}
	}

	/**
	 * 确定每个子View的摆放位置，一行放不下时自动换行
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// 清除之前的布局记录
		lines.clear();
		lineHeights.clear();
		// 得到总的宽度
		int width = getWidth();
		int lineWidth = 0;
		// 当前行的高度
		int lineHeight = 0;
		// 存储当前行的View
		List<View> lineViews = new ArrayList<View>();
		int cCount = getChildCount();
		// 逐个遍历子View，按宽度进行分行
		for (int i = 0; i < cCount; i++){
			View child = getChildAt(i);
			// 获取孩子的宽与高,因为孩子已经测量完毕了，所以可以直接进行获取了！
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			// The cast needs MarginLayoutParams on every child. A child wraps when the running
			// width, already reduced by spacing for each placed child, plus its own full margined
			// width exceeds the width inside the padding.
			MarginLayoutParams layout = (MarginLayoutParams) child.getLayoutParams();
			// 判断是否需要换行
			if (childWidth + lineWidth + layout.leftMargin + layout.rightMargin > width - getPaddingRight() - getPaddingLeft()) {
				// 先把这一行储存好
				lineHeights.add(lineHeight);
				// If the first child alone is too wide, an empty line of height 0 is stored ahead
				// of it, and it adds nothing to the top offset.
				lines.add(lineViews);
				lineWidth = 0;
				// The new line's height starts at the wrapping child's full height including
				// vertical margins.
				lineHeight = childHeight + layout.topMargin + layout.bottomMargin;
				lineViews = new ArrayList<View>();
			}
			// 把当前的这个View给添加进去，相邻的View重叠spacing
			lineWidth = lineWidth + childWidth + layout.leftMargin + layout.rightMargin - spacing;
			// 保存最大的值
			lineHeight = Math.max(lineHeight, childHeight + layout.topMargin + layout.bottomMargin);
			lineViews.add(child);
		}
		// 保存最后一行
		lineHeights.add(lineHeight);
		// The last line is stored even with no children, so lines always has at least one entry.
		lines.add(lineViews);
		// 按行设置子View的位置
		int left = getPaddingLeft();
		int top = getPaddingTop();
		int lineNum = lines.size();
		for (int i = 0; i < lineNum; i++) {
			// 当前行的所有的View
			lineViews = lines.get(i);
			lineHeight = lineHeights.get(i);
			// lineViews is rebuilt from child order on every pass, so reversing it in place never
			// piles up across layouts.
			if(reversed){
				Collections.reverse(lineViews);
			}
			for (int j = 0; j < lineViews.size(); j++) {
				View child = lineViews.get(j);
				// GONE children get no position here, though they were still counted in their
				// line's width and height above.
				if (child.getVisibility() == View.GONE) {
					continue;
				}
				MarginLayoutParams lp = (MarginLayoutParams) child
						.getLayoutParams();
				// 子View的left
				int lc = left + lp.leftMargin;

				// 子View的top
				int tc = top + lp.topMargin;
				// 子View的right
				int rc = lc + child.getMeasuredWidth();
				// 子View的bottom
				int bc = tc + child.getMeasuredHeight();
				child.layout(lc, tc, rc, bc);
				// The advance uses the same arithmetic as the splitting loop: width plus
				// horizontal margins minus spacing.
				left += child.getMeasuredWidth() + lp.leftMargin
						+ lp.rightMargin - spacing;
			}
			left = getPaddingLeft(); // 下一行重新从PaddingLeft开始
			// Each line is stacked directly below the previous one by its tallest child, with no
			// extra gap between lines.
			top += lineHeight; // 下一行的top加上当前行的高度
		}

	}

	/** 测量自身：按onLayout的规则分行，宽取最宽的一行，高为各行高度之和 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthModle = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightModle = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// 当前行的宽度和高度
		int lineWidth = 0;
		int lineHeigth = 0;

		// 存储的是整个ViewGroup的高和宽
		int width = 0;
		int height = 0;

		final int cCount = getChildCount();

		for (int i = 0; i < cCount; i++) {
			View child = getChildAt(i);

			// 测量每一个孩子的宽和高
			measureChild(child, widthMeasureSpec, heightMeasureSpec);

			// 得到孩子的margin参数啊
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			// 子View占据的宽度
			int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;

			// 子View占据的高度
			int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
			// Lines wrap as onLayout wraps them, each child taking off spacing, so a line is as
			// wide as its running width plus one spacing. Width is the widest line and height the
			// sum of the lines' tallest margined heights. With no children both stay 0.
			if (lineWidth + childWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
				width = Math.max(lineWidth + spacing, width);
				height += lineHeigth;
				lineWidth = 0;
				lineHeigth = 0;
			}
			lineWidth += childWidth - spacing;
			lineHeigth = Math.max(lineHeigth, childHeight);
			// 最后一个子View时记录宽高
			if (i == cCount - 1) {
				width = Math.max(lineWidth + spacing, width);
				height += lineHeigth;
			}
		}
		// Only EXACTLY uses the spec size; AT_MOST and UNSPECIFIED take the computed values as
		// they are, without limiting them to widthSize or heightSize.
		width = widthModle == MeasureSpec.EXACTLY ? widthSize : width;
		height = heightModle == MeasureSpec.EXACTLY ? heightSize : height;
		setMeasuredDimension(width, height);
	}

	/**
	 * Only stored; it takes effect on the next onLayout pass.
	 */
	public void setFlag(boolean flag) {
		this.reversed = flag;
	}

	/**
	 * Appends one URL and rebuilds all children, so the previous last item loses its label and
	 * becomes an avatar.
	 */
	public void setOneUrls(String url){
		urls.add(url);
		refreshViews();
	}

	/**
	 * Only stored; it is used from the next onLayout pass.
	 */
	public void setSpWidth(int width){
		this.spacing = width;
	}

	public void setUrls(List<String> list){
		this.urls.clear();
		this.urls.addAll(list);
		refreshViews();
	}

	/**
	 * For cases where the label's number differs from the URL count minus one.
	 */
	public void setUrlsWithCount(List<String> list, int count){
		this.urls.clear();
		this.urls.addAll(list);
		setViews(count);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		// Gives children declared in XML margin params, so the MarginLayoutParams casts in
		// onMeasure and onLayout succeed.
		return new MarginLayoutParams(getContext(), attrs);
	}


}
