/*
 * Records one entry in a transfer's operation history: when it happened, who did it and the
 * operation type name, all kept as strings.
 */
package com.zalvara.api.bean;

/*转运操作历史*/
public class TransferOperatorHistoryBean extends BaseBean {
    //操作日期
    private String operatorTime;

    //操作人
    private String operater;

    //操作类型名称
    private String typeName;

    /**
     * The accessors are named getOperator and setOperator but read and write the field spelled
     * operater.
     */
    public String getOperator() {
        return operater;
    }

    public String getOperatorTime() {
        return operatorTime;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setOperator(String operator) {
        this.operater = operator;
    }

    public void setOperatorTime(String operatorTime) {
        this.operatorTime = operatorTime;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String toString() {
        // The field operater is printed under the label operator.
        return "TransferOperatorHistoryBean{" +
                "operatorTime='" + operatorTime + '\'' +
                ", operator='" + operater + '\'' +
                ", typeName='" + typeName + '\'' +
                '}';
    }
}
