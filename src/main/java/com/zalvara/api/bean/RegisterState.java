/*
 * Holds a single int flag for whether the user is registered, 0 or 1.
 */
package com.zalvara.api.bean;

public class RegisterState extends BaseBean {
    /*是否注册：0 未注册 1已注册*/
    private int isRegister;

    public int getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }
}
