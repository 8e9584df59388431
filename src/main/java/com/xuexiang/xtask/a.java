package com.xuexiang.xtask;

import androidx.annotation.NonNull;

import com.xuexiang.xtask.c.e.e.d_2;

public final class a {

    public static boolean c(Runnable runnable) {
        return com.xuexiang.xtask.thread.a.e().c(runnable);
    }

    public static com.xuexiang.xtask.b.b.a a(@NonNull d_2 task) {
        return com.xuexiang.xtask.b.b.a.q(task);
    }

    public static com.xuexiang.xtask.b.a b() {
        return new com.xuexiang.xtask.b.a();
    }

}
