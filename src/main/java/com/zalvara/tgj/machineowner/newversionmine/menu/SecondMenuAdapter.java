/*
 * Fills one first-level menu's grid with child menus, each cell showing a name, an icon and an
 * optional foot-mark tip. The list arrives once through the constructor and is read by position
 * during binding. Clicking a cell adjusts its url and hands it, with the menu name, to the
 * listener that MenuAdapter sets to forward clicks upward.
 */
package com.zalvara.tgj.machineowner.newversionmine.menu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.MachineMangerSecondMenuBean;
import com.zalvara.common.listener.BaseClickListener;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ManagerMachineSecondItemBinding;

import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * 子菜单适配器
 */
public class SecondMenuAdapter extends RecyclerView.Adapter<SecondMenuAdapter.SecondMenuViewHolder>{
    private Context context;

    private List<com.zalvara.api.bean.MachineMangerSecondMenuBean> menus;

    private OnSubMenuItemClickListener subMenuClickListener;


    /**
     * The given list reference is kept as is; a null list gives zero items.
     */
    public SecondMenuAdapter(Context con, List<MachineMangerSecondMenuBean> ls) {
        context=con;
        menus=ls;
    }

    @Override
    public void onBindViewHolder(@NonNull SecondMenuViewHolder holder, int position) {
        holder.binding.secondMenuName.setText(menus.get(position).getName());

        BaseRequestOptions options = new RequestOptions().transform(new CenterCrop());

        Glide.with(context).load(menus.get(position).getIcon()).apply(((RequestOptions) options.error(R.drawable.bg_machine_default)).placeholder(R.drawable.bg_machine_default)).into(holder.binding.menuIcon);

        // Both branches set visibility, because a recycled cell may still show the tip of an
        // earlier item.
        if(TextUtils.isEmpty(menus.get(position).getFootMark())){
            holder.binding.tipText.setVisibility(View.GONE);
        }else {
            holder.binding.tipText.setVisibility(View.VISIBLE);
            holder.binding.tipText.setText(menus.get(position).getFootMark());
        }


        holder.binding.getRoot().setOnClickListener(new BaseClickListener() {
            @Override
            protected void onViewClick(View v) {
                super.onViewClick(v);
                if(subMenuClickListener!=null){
                    // The position is read when the click happens, so the url matches the item the
                    // holder shows now rather than the one it was first bound to.
                    String url=menus.get(holder.getAbsoluteAdapterPosition()).getUrl();
                    // A null or empty url sends no callback at all.
                    if(TextUtils.isEmpty(url)) return ;
                    // Urls beginning with "http" or "https" are passed whole; for any other, such
                    // as "/pages/a", the listener receives "pages/a".
                    if(!url.startsWith("http")){
                        // 非http地址去掉首字符
                        url=url.substring(1);
                    }
                    // The name is looked up again by the current position, so it stays paired with
                    // the same item as the url.
                    subMenuClickListener.onSubMenuItemClick(url,menus.get(holder.getAbsoluteAdapterPosition()).getName());

                }
            }
        });
    }

    @Override
    public @NonNull
    SecondMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
         ManagerMachineSecondItemBinding binding=ManagerMachineSecondItemBinding.inflate(LayoutInflater.from(context),parent,false);
         return new SecondMenuViewHolder(binding);
    }


    /**
     * 子菜单项目点击回调
     */
    public void setOnSubMenuItemClickListener(OnSubMenuItemClickListener l){
        subMenuClickListener=l;
    }

    @Override
    public int getItemCount() {
        return (menus==null)?0: menus.size();
    }


    public interface OnSubMenuItemClickListener{
        void onSubMenuItemClick(String url,String menuName);
    }


    class SecondMenuViewHolder extends RecyclerView.ViewHolder{
        ManagerMachineSecondItemBinding binding;
        public SecondMenuViewHolder(@NonNull ManagerMachineSecondItemBinding itemView) {
            super(itemView.getRoot());
           binding=itemView;
        }
    }
}
