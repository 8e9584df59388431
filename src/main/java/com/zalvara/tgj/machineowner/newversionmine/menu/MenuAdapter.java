/*
 * Shows a list of first-level menus. Each row shows a menu's name above its own four-column grid
 * of child menus, built by SecondMenuAdapter. An optional header binding and an optional footer
 * binding take extra slots at the start and end, so the item count, view type and menu index all
 * shift when they are present. Clicks on any grid cell pass up through dispatchClick to the single
 * OnMenuItemClickListener.
 */
package com.zalvara.tgj.machineowner.newversionmine.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.api.bean.MachineMangerMenuBean;
import com.zalvara.tgj.binding.ManagerMachineFirstBinding;

import java.util.List;

/**
 * 一级菜单适配器，每项包含一个二级菜单网格
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder>{

    private Context context;
    private List<MachineMangerMenuBean> menus;

    /**
     * When non-null, this binding fills position 0 as view type 0 and pushes every menu one
     * position down.
     */
    private ViewBinding headerBinding=null;

    private ViewBinding footerBinding=null;

    private OnMenuItemClickListener itemClickListener;

    public MenuAdapter(Context c) {
        context=c;
    }


    private void dispatchClick(String url,String menuName){
        if(itemClickListener!=null){
            itemClickListener.onMenuItemClick(url,menuName);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        int type=getItemViewType(position);
        // 设置子菜单，头布局和尾布局不需要处理
        if(type==2){
            // This skips the header's slot: with a header and three menus, positions 1 to 3 map to
            // menus 0 to 2.
            int realPosition=(headerBinding!=null)?position-1:position;
            // A new layout manager and child adapter are attached on every bind, because a
            // recycled holder may have shown another menu's children.
            GridLayoutManager layoutManager=new GridLayoutManager(context,4);
            holder.binding.rvSecondMenu.setLayoutManager(layoutManager);
            SecondMenuAdapter adapter=new SecondMenuAdapter(context, menus.get(realPosition).getChildren());

            // Clicks from the child grid are forwarded through dispatchClick, so the listener is
            // read at click time, not when the row was bound.
            adapter.setOnSubMenuItemClickListener((url, menuName) -> dispatchClick(url,menuName));
            holder.binding.rvSecondMenu.setAdapter(adapter);
            holder.binding.tvFirstMenuName.setText(menus.get(realPosition).getName());
        }

    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MenuViewHolder holder=null;
        if((headerBinding!=null)&&(viewType==0)){
            holder=new MenuViewHolder(headerBinding);
        }else if((footerBinding!=null)&&(viewType==1)){
            holder=new MenuViewHolder(footerBinding);
        }else{
            ManagerMachineFirstBinding binding=ManagerMachineFirstBinding.inflate(LayoutInflater.from(context),parent,false);
            holder=new MenuViewHolder(binding);
        }

        return holder;
    }

    @Override
    public int getItemCount() {
        // The count adds one slot for each of header and footer that is set, even when the menu
        // list is null; for example, a header alone with no menus gives 1.
        if(headerBinding==null&&footerBinding==null){
            // 没有添加头尾布局的
            return (menus==null)?0: menus.size();

        }
        if((headerBinding==null)&&footerBinding!=null){
            // 添加了尾布局
            return (menus==null)?1: 1+menus.size();
        }
        if((headerBinding!=null)&&footerBinding==null){
            // 添加了头布局
            return (menus==null)?1: 1+menus.size();
        }
        // 既有头布局又有尾布局
        return (menus==null)?2: 2+menus.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 子菜单 类型为2   头布局 为0 脚布局为1
        if(headerBinding==null&&footerBinding==null){
            return 2;
        }
        if(position==0 && headerBinding!=null){
            // 表明是头布局
            return 0;
        }
        // The footer takes the last slot: a header, a footer and three menus give a count of 5, so
        // position 4 is type 1.
        if(position==getItemCount()-1 && footerBinding!=null){
            // 底部布局
            return 1;
        }
        return 2;
    }


    public void addHeader(ViewBinding binding){
        headerBinding=binding;
        notifyItemInserted(0);
    }


    /**
     * A null list is ignored and any menus already shown stay; a non-null list is kept by
     * reference and every row is redrawn.
     */
    public void setMenus(List<MachineMangerMenuBean> ls){
        if(ls!=null) {
            menus = ls;
            notifyDataSetChanged();
        }
    }


    public void setOnMenuItemClickListener(OnMenuItemClickListener l){
        itemClickListener=l;
    }

    class MenuViewHolder extends RecyclerView.ViewHolder{
        ManagerMachineFirstBinding binding;
        public MenuViewHolder( @NonNull ViewBinding itemView) {
            super(itemView.getRoot());
            // Header and footer are matched by identity and leave binding null. Only menu rows get
            // the cast binding, which onBindViewHolder touches for type 2 alone.
            if(itemView==headerBinding){
                // 当前是头布局
            }else if(itemView==footerBinding){
                // 当前是底部布局
            }else {
                binding = (ManagerMachineFirstBinding) itemView;
            }

        }
    }


    /**
     * 主菜单 点击回调
     */
    public interface OnMenuItemClickListener{
        void onMenuItemClick(String url,String menuName);
    }



}
