// Stand-in for XTask's ITaskChainEngine (not served): the chain a callback hears from.
package com.xuexiang.xtask.core;

public interface ITaskChainEngine {
}
