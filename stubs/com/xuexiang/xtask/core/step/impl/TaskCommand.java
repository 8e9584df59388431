// Stand-in for XTask's TaskCommand (not served; the facade calls it as c.e.e.d_2): the work of one
// task step.
package com.xuexiang.xtask.core.step.impl;

public abstract class TaskCommand {
    public abstract void run() throws Exception;
}
