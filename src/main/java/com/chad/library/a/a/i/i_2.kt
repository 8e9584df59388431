package com.chad.library.a.a.i

import com.chad.library.a.a.h.a
import com.chad.library.a.a.h.c

/** 默认的加载更多视图 */
val a: a = c()
