/*
 * Wraps calls to a Retrofit-style service object in a dynamic proxy, so that each call runs lazily
 * inside an RxJava Observable. invoke defers the real call with Observable.just(null).flatMap.
 * Within it, injectToken may overwrite the argument of a parameter annotated @Field("token") with
 * the session token, then the call is reflected onto target and its Observable returned. The
 * needToken flag is state shared by both methods, and injectToken clears it after one injection.
 */
package com.zalvara.api.proxy;

import android.content.Context;
import android.text.TextUtils;

import com.zalvara.api.UserSession;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import rx.Observable;
import rx.functions.Func1;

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
        // Starting from just(null) defers the reflective call until subscription, so the token
        // check and the call run each time the result is subscribed rather than when the proxy
        // method is invoked.
        return Observable.just(null).flatMap(new Func1<Object, Observable<?>>() {
            @Override
            public Observable<?> call(Object o) {
                try {
                    if(needToken){
                        injectToken(method, args);
                    }
                    // The target method must return an Observable; any other return type fails the
                    // cast.
                    return (Observable<?>) method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflection wrapper so subscribers see the service's own
                    // exception.
                    return Observable.error(e.getTargetException());
                } catch (IllegalAccessException e) {
                    return Observable.error(e);
                }
            }
        }).retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Throwable> observable) {
                return observable.flatMap(new Func1<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                });
            }
        });
    }
}
