// Stand-in for XTask's TaskChainEngine (not served; the facade calls it as b.a): a chain of task
// steps; the code only makes one.
package com.xuexiang.xtask.core;

public class TaskChainEngine {
}
