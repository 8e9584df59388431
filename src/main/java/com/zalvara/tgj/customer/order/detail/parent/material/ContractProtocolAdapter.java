/*
 * Lists an order's document URLs, one row per URL, and opens the tapped one in the file previewer.
 * Row titles depend on contractNo. When it is set, row 0 is the order contract and rows 1 onward
 * are supplementary agreements numbered in Chinese from one. When it is empty, every row is a
 * supplementary agreement numbered from position plus one. toChineseNumber builds those ordinals.
 */
package com.zalvara.tgj.customer.order.detail.parent.material;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.tgj.binding.ItemContractProtocolBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.FilePreviewHelper;

import java.util.List;

public class ContractProtocolAdapter extends RecyclerView.Adapter<ContractProtocolAdapter.ProtocolViewHolder> {

    List<String> protocolUrls;
    private String contractNo;
    Context context;

    public ContractProtocolAdapter(Context context){

        this.context = context;
    }



    /**
     * The context must be a BaseMvpActivity for this cast to succeed; the contract screen passes
     * itself.
     */
    private void onItemClick(int position, View view) {

        FilePreviewHelper.previewFile(protocolUrls.get(position),(BaseMvpActivity) context);

    }


    //数字转化为中文数字
    public static String toChineseNumber(int money) {
        String[] cn = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] unit = {"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};

        String moneyStr = "";
        int i = 0;
        // Builds the result right to left, one digit plus its place unit per pass: 105 gives 五,
        // then 零十五, then 一百零十五, and the first replacement below turns that into 一百零五. Zero or
        // negative input skips the loop and returns an empty string.
        while (money > 0) {
            moneyStr = cn[money % 10] + unit[i] + moneyStr;
            money = money / 10;
            i++;
        }
        //匹配 "零[千百十]" 并替换为零
        moneyStr = moneyStr.replaceAll("零[千百十]", "零");
//匹配一个或多个零后接万或亿，并替换为万或亿
        moneyStr = moneyStr.replaceAll("零+万", "万");
        moneyStr = moneyStr.replaceAll("零+亿", "亿");
//将"亿万"替换为"亿零"
        moneyStr = moneyStr.replaceAll("亿万", "亿零");
//将连续的零合并为一个，并去掉末尾的零
        moneyStr = moneyStr.replaceAll("零+", "零");
        // For 10 the loop yields 一十零, so stripping the trailing 零 gives 一十.
        moneyStr = moneyStr.replaceAll("零$", "");
        return moneyStr;
    }

        @Override
        public void onBindViewHolder(@NonNull ProtocolViewHolder holder,  int position) {
            holder.binding.contractNo.setText("");
            if(TextUtils.isEmpty(contractNo)){
                holder.binding.title.setText("补充协议"+toChineseNumber(position+1));
            }else {
                if(position==0){
                    holder.binding.title.setText("订单合同");
                    holder.binding.contractNo.setText(contractNo);
                }else {
                    holder.binding.title.setText("补充协议"+toChineseNumber(position));
                }
            }

            // The lambda captures the position at bind time, so a tap opens the URL of the row as
            // it was last bound.
            holder.itemView.setOnClickListener((view) -> onItemClick(position,view));
            // Only the final row hides its divider.
            if(position==protocolUrls.size()-1){
                holder.binding.divider.getRoot().setVisibility(View.GONE);
            }else {
                holder.binding.divider.getRoot().setVisibility(View.VISIBLE);
            }
        }

        @NonNull
        @Override
        public ProtocolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemContractProtocolBinding binding = ItemContractProtocolBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
            return new ProtocolViewHolder(binding);
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

    @Override
        public int getItemCount() {
            // Zero rows until setProtocolUrls has been given a non-empty list.
            if(protocolUrls == null){
                return 0;
            }
            return protocolUrls.size();
        }

    public void setProtocolUrls(List<String> urls) {
            // A null or empty list is ignored, leaving any earlier list in place.
            if(urls==null || urls.size()<=0){
                return;
            }
            this.protocolUrls = urls;
            notifyItemRangeChanged(0,urls.size());
    }

    class ProtocolViewHolder extends RecyclerView.ViewHolder{

            ItemContractProtocolBinding binding;
            public ProtocolViewHolder(@NonNull ItemContractProtocolBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
}
