/*
 * Builds the eight built-in quick-menu entries that the home screen shows before any server data
 * arrives. The caller passes in a list, and the method appends the entries to it in a fixed order.
 * It then returns that same list object rather than a copy, so the caller can keep its own
 * reference or use the return value.
 */
package com.zalvara.tgj.home.dashboard;

import com.zalvara.api.bean.HomeMenuBean;
import com.zalvara.tgj.R;

import java.util.List;

/**
 * 菜单工厂类 - 负责创建应用的默认菜单项
 */
public class MenuFactory {
    
    /**
     * 添加默认的八个菜单（1-8）
     */
    public static List<HomeMenuBean> addDefaultMenus(List<HomeMenuBean> menuList) {
        // A null list returns null and adds nothing. HomeFragment always passes a new ArrayList,
        // so it never takes this branch.
        if (menuList == null) {
            return null;
        }
        
        // 菜单1：机械租赁
        HomeMenuBean menu1 = new HomeMenuBean();
        // Ids run from "0" to "7" in the order the entries are added. They match list positions
        // only when the list passed in starts out empty.
        menu1.setId("0");
        menu1.setName("机械租赁");
        menu1.setLocalIcon(R.mipmap.icon_menu_01);
        // Each url is a slash followed by the display name. MenuClickHandler drops the first
        // character and switches on the rest, so renaming a menu here needs the matching case
        // label there as well.
        menu1.setUrl("/机械租赁");
        menuList.add(menu1);
        
        // 菜单2：转场运输
        HomeMenuBean menu2 = new HomeMenuBean();
        menu2.setId("1");
        menu2.setName("转场运输");
        menu2.setLocalIcon(R.mipmap.icon_menu_02);
        menu2.setUrl("/转场运输");
        menuList.add(menu2);
        
        // 菜单3：智能终端
        HomeMenuBean menu3 = new HomeMenuBean();
        menu3.setId("2");
        menu3.setName("智能终端");
        menu3.setLocalIcon(R.mipmap.icon_menu_03);
        menu3.setUrl("/智能终端");
        menuList.add(menu3);
        
        // 菜单4：快速入驻
        HomeMenuBean menu4 = new HomeMenuBean();
        menu4.setId("3");
        menu4.setName("快速入驻");
        menu4.setLocalIcon(R.mipmap.icon_menu_04);
        menu4.setUrl("/快速入驻");
        menuList.add(menu4);
        
        // 菜单5：发布机械
        HomeMenuBean menu5 = new HomeMenuBean();
        menu5.setId("4");
        menu5.setName("发布机械");
        menu5.setLocalIcon(R.mipmap.icon_menu_05);
        menu5.setUrl("/发布机械");
        menuList.add(menu5);
        
        // 菜单6：业务经理
        HomeMenuBean menu6 = new HomeMenuBean();
        menu6.setId("5");
        menu6.setName("业务经理");
        menu6.setLocalIcon(R.mipmap.icon_menu_06);
        menu6.setUrl("/业务经理");
        // Only this entry sets a foot mark; the other seven leave it unset.
        menu6.setFootMark("佣金");
        menuList.add(menu6);
        
        // 菜单7：机友圈
        HomeMenuBean menu7 = new HomeMenuBean();
        menu7.setId("6");
        menu7.setName("机友圈");
        menu7.setLocalIcon(R.mipmap.icon_menu_07);
        menu7.setUrl("/机友圈");
        menuList.add(menu7);
        
        // 菜单8：联系客服
        HomeMenuBean menu8 = new HomeMenuBean();
        menu8.setId("7");
        menu8.setName("联系客服");
        menu8.setLocalIcon(R.mipmap.icon_menu_08);
        menu8.setUrl("/联系客服");
        menuList.add(menu8);
        
        return menuList;
    }
}
