// Stand-in for the Getui push SDK's GTCmdMessage (not served): the result of a command, by action
// (10006 feedback, 10009 set tag, 10010 bind alias, 10011 unbind alias).
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTCmdMessage implements Serializable {
    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
