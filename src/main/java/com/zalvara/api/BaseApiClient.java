/*
 * Builds one shared Retrofit and OkHttp stack and hands out service proxies over it. It also turns
 * raw HttpResponse values into decoded beans as an Observable. A status other than 200 becomes an
 * exception, and the payload is AES-decrypted and then parsed by Gson into the generic type chosen
 * from responseClass and dataClass. The first createService call builds the static Retrofit and
 * RequestSignInterceptor, so parseResponse only reads sessionInterceptor after that.
 */
package com.zalvara.api;

import android.content.Context;
import android.text.TextUtils;

import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.HttpResponse;
import com.zalvara.api.bean.TGJResponse;
import com.zalvara.api.bean.TrackLoadingBean;
import com.zalvara.api.exception.ApiException;
import com.zalvara.api.exception.BusinessException;
import com.zalvara.api.exception.LoginExpiredException;
import com.zalvara.api.exception.ParamException;
import com.zalvara.api.gson.GsonConverterFactory;
import com.zalvara.api.interceptor.RequestSignInterceptor;
import com.zalvara.api.proxy.TokenInjectingHandler;
import com.zalvara.api.util.AesKeyHelper;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.internal.connection.RealConnection;

import okhttp3.logging.HttpLoggingInterceptor;

import rx.Observable;
import rx.Subscriber;

import org.apache.log4j.Logger;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

@SuppressWarnings("unchecked")
public class BaseApiClient {
	private final static Logger logger = Logger.getLogger(BaseApiClient.class);

	/**
	 * Static and built once, so every BaseApiClient shares the client made from the first
	 * instance's context.
	 */
	private static Retrofit retrofit;

	// The server address; the system property tgj.api.url points the app at another server.
	public static final String BASE_URL = System.getProperty("tgj.api.url", "http://api.example:5566/");

	/**
	 * Only written when a response has status 334, where it takes the interceptor's lastUrl.
	 */
	private String token = "";
	private static RequestSignInterceptor sessionInterceptor;

	private final Context appContext;

	public BaseApiClient(Context appContext) {
		this.appContext = appContext;
	}

	/**
	 * Non-HttpResponse input is emitted unchanged. For an HttpResponse, any status but 200 ends in
	 * an exception thrown during subscription, so no value is emitted.
	 */
	final <T> Observable parseResponse(final Object t, final Class responseClass, final Class dataClass) {
		return Observable.create(new Observable.OnSubscribe<T>() {
			@Override
			public void call(Subscriber<? super T> subscriber) {
				if (t instanceof HttpResponse) {
					HttpResponse<T> response = (HttpResponse<T>) t;
					switch (response.getStatus()) {
						case 200:
							break;
						case 201:
							throw new LoginExpiredException();
						case 203:
							throw new ParamException();
						// Throws BusinessException if the recorded URL contains "circle";
						// otherwise control falls into default and throws ApiException with the
						// server's status and message.
						case 334:
							token = sessionInterceptor.lastUrl;
							if (token.contains("circle")) {
								throw new BusinessException();
							}
						default:
							throw new ApiException(response.getStatus(), response.getMsg());
					}
					String data = response.getData();

					Gson decoder = new Gson();
					// The payload is decrypted before any branch runs, even the dataClass == null
					// branch that emits the raw response.
					data = AesKeyHelper.getInstance(appContext).decrypt(data);
					logger.debug(data);
					if (dataClass == null) {
						subscriber.onNext((T) response);
					} else if (TextUtils.equals(responseClass.getName(), BaseList.class.getName())) {
						subscriber.onNext((T) decoder.fromJson(data, parameterizedType(BaseList.class, dataClass)));
					} else if (TextUtils.equals(responseClass.getName(), TrackLoadingBean.class.getName())) {
						subscriber.onNext((T) decoder.fromJson(data, parameterizedType(TrackLoadingBean.class, dataClass)));
					} else if (TextUtils.equals(dataClass.getName(), Void.class.getName())) {
						subscriber.onNext(null);
					} else {
						// Other beans arrive wrapped, so the wrapper TGJResponse<dataClass> is
						// decoded and only its inner response is emitted. If the decode yields
						// null, nothing is emitted but the stream still completes.
						TGJResponse<T> teji = decoder.fromJson(data, parameterizedType(TGJResponse.class, dataClass));
						if (teji != null) {
							subscriber.onNext(teji.getResponse());
						}
					}
				} else {
					subscriber.onNext((T) t);
				}
				subscriber.onCompleted();
			}
		});
	}

	private Retrofit getRetrofit(Context context) {
		// The unsynchronized check means concurrent first calls could each build a client.
		if (retrofit == null) {
			retrofit = new Retrofit.Builder()
					.client(createHttpClient(context))
					.baseUrl(BASE_URL)
					.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
					.addConverterFactory(GsonConverterFactory.createDefault())
					.build();
		}
		return retrofit;
	}

	private OkHttpClient createHttpClient(Context context) {
		try {
			TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the platform's default trusted certificates.
			trustManagerFactory.init((KeyStore) null);
			SSLContext sc = SSLContext.getInstance("TLS");
			// system default trust managers verify the server certificate chain
			TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
			sc.init(null, trustManagers, new SecureRandom());
			SSLSocketFactory sslSocketFactory = sc.getSocketFactory();

			OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
			HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
			loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

			sessionInterceptor = new RequestSignInterceptor(appContext);

			context.getApplicationContext();
			// The connect and read timeouts are 60 seconds, and the write timeout is 20 seconds.
			builder.connectTimeout(60L, TimeUnit.SECONDS);
			builder.writeTimeout(20L, TimeUnit.SECONDS);
			builder.readTimeout(60L, TimeUnit.SECONDS);
			// This assumes the first default trust manager is an X509TrustManager; the cast fails
			// otherwise.
			builder.sslSocketFactory(sslSocketFactory, (javax.net.ssl.X509TrustManager) trustManagers[0]);
			// Application interceptors run in the order added, so the body logger sees each
			// request before RequestSignInterceptor handles it.
			builder.addInterceptor(loggingInterceptor);
			builder.addInterceptor(sessionInterceptor);
			builder.eventListener(new EventListener() {
				// OkHttp 3.14 pools again a new connection whose socket a cancelled call closed, and
				// a call that takes it retries on it without end; such a connection takes no more.
				@Override
				public void connectionAcquired(Call call, Connection connection) {
					// Runs the same closed-socket check on acquire as on release.
					connectionReleased(call, connection);
				}

				@Override
				public void connectionReleased(Call call, Connection connection) {
					if (connection.socket().isClosed()) {
						((RealConnection) connection).noNewExchanges();
					}
				}
			});

			return builder.build();

		} catch (Exception e) {
			// Any TLS setup failure is rethrown unchecked, so getRetrofit propagates it and leaves
			// retrofit null.
			throw new RuntimeException(e);
		}
	}

	// generic type such as BaseList<dataClass>, used to decode JSON into parameterized beans
	public static ParameterizedType parameterizedType(final Class rawType, final Type... typeArguments) {
		// Gson reads only the raw type and type arguments; a null owner is correct for top-level
		// classes.
		return new ParameterizedType() {
			@Override
			public Type[] getActualTypeArguments() {
				return typeArguments;
			}

			@Override
			public Type getOwnerType() {
				return null;
			}

			@Override
			public Type getRawType() {
				return rawType;
			}
		};
	}

	protected <T> Observable.Transformer<HttpResponse, T> responseAdapter(final Class responseClass) {
		return new ResponseAdapter(this, responseClass);
	}

	protected <T> Observable.Transformer<HttpResponse, T> parameterizedAdapter(final Class responseClass, final Class dataClass) {
		return new ParameterizedAdapter(this, responseClass, dataClass);
	}

	protected <T> Observable.Transformer<Object, T> classAdapter(final Class responseClass) {
		return new ClassAdapter(this, responseClass);
	}

	public <T> T createService(final Class<T> serviceClass) {
		T service = getRetrofit(appContext).create(serviceClass);
		// Every call on the returned object goes to TokenInjectingHandler, which is given the
		// Retrofit-built service to delegate to.
		return (T) Proxy.newProxyInstance(serviceClass.getClassLoader(),
				new Class<?>[]{serviceClass},
				new TokenInjectingHandler(appContext, service));
	}
}
