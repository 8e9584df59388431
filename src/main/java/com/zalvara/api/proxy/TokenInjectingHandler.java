package com.zalvara.api.proxy;

import android.content.Context;
import android.text.TextUtils;

import com.zalvara.api.UserSession;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import o.m.d_2;

import retrofit2.http.Field;

public class TokenInjectingHandler implements InvocationHandler {

    private Context context;
    private boolean needToken;
    private Object target;

    public TokenInjectingHandler(Context context, Object target){
        this.context = context;
        this.target = target;
    }

    private void injectToken(Method method, Object[] args){
        if(needToken && !TextUtils.isEmpty(UserSession.getInstance(context).getToken())){
            Annotation[][] annotations = method.getParameterAnnotations();
            if(annotations != null && annotations.length > 0){
                for(int i = 0; i < annotations.length; i ++){
                    for(Annotation annotation: annotations[i]){
                        if(annotation instanceof Field){
                            if("token".equals(((Field)annotation).value())){
                                args[i] = UserSession.getInstance(context).getToken();
                            }
                        }
                    }
                }
            }
            needToken = false;
        }
    }


    @Override
    public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
        return o.d_2.f(null).e(new d_2<Object, o.d_2<?>>() {
            @Override
            public o.d_2<?> call(Object o) {
                try {
                    if(needToken){
                        injectToken(method, args);
                    }
                    return (o.d_2<?>) method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }).n(new d_2<o.d_2<? extends Throwable>, o.d_2<?>>() {
            @Override
            public o.d_2<?> call(o.d_2<? extends Throwable> observable) {
                return observable.e(new d_2<Throwable, o.d_2<?>>() {
                    @Override
                    public o.d_2<?> call(Throwable throwable) {
                        return o.d_2.d(throwable);
                    }
                });
            }
        });
    }
}
