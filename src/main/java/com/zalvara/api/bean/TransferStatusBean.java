/*
 * Links an order id to a transfer id and records the transfer's status as an int. Status defaults
 * to 0 until set, and this class does not define what its values mean.
 */
package com.zalvara.api.bean;

/*获取转运状态*/
public class TransferStatusBean extends BaseBean {
    //订单id
   private  String unitId;
   //转运id
   private String transferId;
    //转运状态
    private int status;

    public int getStatus() {
        return status;
    }
    public String getTransferId() {
        return transferId;
    }
    public String getUnitId() {
        return unitId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public String toString() {
        return "TransferStatusBean{" +
                "unitId='" + unitId + '\'' +
                ", transferId='" + transferId + '\'' +
                ", status=" + status +
                '}';
    }
}
