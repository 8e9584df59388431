/*
 * Maps two sets of integer status codes to icons and display texts: order statuses -1 and 1 to 4,
 * and machine or contract statuses 10, 11, 12, 20, 21, 30, 31 and 32. Each method is an
 * independent switch with no shared state, reached through a synchronized lazy singleton. Codes a
 * method does not list leave the ImageView untouched or give an empty string. Each method keeps
 * its own mapping, so a change to one does not carry over to the others.
 */
package com.zalvara.tgj.common.utils;

import android.widget.ImageView;

import com.zalvara.tgj.R;

public class OrderStatusHelper {
    private static OrderStatusHelper instance;

    private OrderStatusHelper() {
    }

    public static synchronized OrderStatusHelper getInstance() {
        if (instance == null) {
            instance = new OrderStatusHelper();
        }
        return instance;
    }

    /**
     * Sets the view's background, not its image source. -1 and unlisted codes leave the previous
     * background in place, so a reused view keeps its old icon.
     */
    public void setOrderStatusIcon(int status, ImageView imgIcon) {
        switch (status) {
            case -1:
                break;
            case 1:
                imgIcon.setBackgroundResource(R.mipmap.icon_order_wait_confirm);
                break;
            case 2:
                imgIcon.setBackgroundResource(R.mipmap.icon_order_in_service);
                break;
            case 3:
                imgIcon.setBackgroundResource(R.mipmap.icon_order_done);
                break;
            case 4:
                imgIcon.setBackgroundResource(R.mipmap.icon_order_cancel);
                break;
        }
    }

    /**
     * Groups the eight contract codes into four icons: 10 waiting; 11, 20, 21, 30 and 31 in
     * service; 12 cancelled; 32 done. Any other code changes nothing.
     */
    public void setContractStatusIcon(int status, ImageView imgIcon) {
        switch (status) {
            case 10:// EXTENSION_STATUS_WAITING
                imgIcon.setBackgroundResource(R.mipmap.icon_order_wait_confirm);
                break;
            case 11:// EXTENSION_STATUS_INSTALL
            case 20:// EXTENSION_STATUS_CHECK
            case 21:// EXTENSION_STATUS_WAITING_ENABLE
            case 30:// EXTENSION_STATUS_ENABLED
            case 31:// EXTENSION_STATUS_WAITING_DONE
                imgIcon.setBackgroundResource(R.mipmap.icon_order_in_service);
                break;
            case 12:// EXTENSION_STATUS_CANCEL
                imgIcon.setBackgroundResource(R.mipmap.icon_order_cancel);
                break;
            case 32:// EXTENSION_STATUS_DONE
                imgIcon.setBackgroundResource(R.mipmap.icon_order_done);
                break;
        }
    }

    /**
     * Returns short Chinese names for order codes: -1 cancelled, 1 awaiting confirmation, 2
     * awaiting platform confirmation, 3 in service and 4 completed. Any other code gives "".
     */
    public String getOrderStatusName(int status) {
        String text = "";
        switch (status) {
            case -1:
                text = "已取消";
                break;
            case 1:
                text = "待确认";
                break;
            case 2:
                text = "待平台确认";
                break;
            case 3:
                text = "服务中";
                break;
            case 4:
                text = "已完成";
                break;
        }
        return text;
    }

    /**
     * Gives the stage name for each contract code, from 10 awaiting confirmation through 30 on
     * lease to 32 lease ended; unknown codes give "".
     */
    public String getMachineStatusName(int status) {
        String text = "";
        switch (status) {
            case 10:// EXTENSION_STATUS_WAITING
                text = "等待确认";
                break;
            case 11:// EXTENSION_STATUS_INSTALL
                text = "准备及进场";
                break;
            case 12:// EXTENSION_STATUS_CANCEL
                text = "已取消";
                break;
            case 20:// EXTENSION_STATUS_CHECK
                text = "安装质检";
                break;
            case 21:// EXTENSION_STATUS_WAITING_ENABLE
                text = "等待启用";
                break;
            case 30:// EXTENSION_STATUS_ENABLED
                text = "租赁中";
                break;
            case 31:// EXTENSION_STATUS_WAITING_DONE
                text = "退场待结算";
                break;
            case 32:// EXTENSION_STATUS_DONE
                text = "租赁结束";
                break;
        }
        return text;
    }

    /**
     * Returns exactly the same text as getMachineStatusName for every code. The two are separate
     * switches, so each needs matching edits to stay alike.
     */
    public String getMachineStatusLabel(int status) {
        String text = "";
        switch (status) {
            case 10:// EXTENSION_STATUS_WAITING
                text = "等待确认";
                break;
            case 11:// EXTENSION_STATUS_INSTALL
                text = "准备及进场";
                break;
            case 12:// EXTENSION_STATUS_CANCEL
                text = "已取消";
                break;
            case 20:// EXTENSION_STATUS_CHECK
                text = "安装质检";
                break;
            case 21:// EXTENSION_STATUS_WAITING_ENABLE
                text = "等待启用";
                break;
            case 30:// EXTENSION_STATUS_ENABLED
                text = "租赁中";
                break;
            case 31:// EXTENSION_STATUS_WAITING_DONE
                text = "退场待结算";
                break;
            case 32:// EXTENSION_STATUS_DONE
                text = "租赁结束";
                break;
        }
        return text;
    }

    /**
     * Gives one sentence per contract code. The texts for 30, 31 and 32 contain %$1s or %$2s
     * markers and are returned unfilled; the rest are complete.
     */
    public String getMachineStatusDescription(int status) {
        String text = "";
        switch (status) {
            case 10:// EXTENSION_STATUS_WAITING
                text = "当前订单正在等待确认，请查看订单内容后尽快完成订单确认操作";
                break;
            case 11:// EXTENSION_STATUS_INSTALL
                text = "订单已确认，请根据合同及订单约定，安排相关机械进场并上传机械进场单";
                break;
            case 12:// EXTENSION_STATUS_CANCEL
                text = "项目计划变更，当前订单取消";
                break;
            case 20:// EXTENSION_STATUS_CHECK
                text = "请根据约定完成机械的安装、质检及验收，并根据要求上传相关资料";
                break;
            case 21:// EXTENSION_STATUS_WAITING_ENABLE
                text = "机械已完成相关准备工作，等待承租方通知启用";
                break;
            case 30:// EXTENSION_STATUS_ENABLED
                text = "已于%$1s启用，租期进行中";
                break;
            case 31:// EXTENSION_STATUS_WAITING_DONE
                text = "已于%$1s退场，等待最终结算";
                break;
            case 32:// EXTENSION_STATUS_DONE
                text = "已于%$1s启用，于%$2s结束租期";
                break;
        }
        return text;
    }

    /**
     * Headline per order code: 1 awaiting confirmation, 2 in service, 3 order completed and 4
     * order cancelled; -1 and any other code give "".
     */
    public String getOrderStatusTitle(int status) {
        String text = "";
        switch (status) {
            case -1:
                break;
            case 1:
                text = "等待确认";
                break;
            case 2:
                text = "服务中";
                break;
            case 3:
                text = "订单完成";
                break;
            case 4:
                text = "订单取消";
                break;
        }
        return text;
    }

    /**
     * Longer explanation per order code, using the same numbering as getOrderStatusTitle; -1 and
     * unlisted codes give "".
     */
    public String getOrderStatusDescription(int status) {
        String text = "";
        switch (status) {
            case -1:
                break;
            case 1:
                text = "当前订单正在等待确认，请查看订单内容后尽快完成订单确认操作";
                break;
            case 2:
                text = "当前订单正在履约服务中，请按照合同约定进行相关机械进场及结算等服务";
                break;
            case 3:
                text = "该订单已依据合同完成服务，履约结束";
                break;
            case 4:
                text = "项目计划变更，当前机械取消使用";
                break;
        }
        return text;
    }
}
