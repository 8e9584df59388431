/*
 * Subscribes on the I/O scheduler, observes on the Android main thread, then flat-maps each
 * HttpResponse through parseResponse with both a response class and a data class.
 */
package com.zalvara.api;

import com.zalvara.api.bean.HttpResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ParameterizedAdapter implements Observable.Transformer {
	final BaseApiClient client;
	final Class responseClass;
	final Class dataClass;

	ParameterizedAdapter(BaseApiClient client, Class responseClass, Class dataClass) {
		this.client = client;
		this.responseClass = responseClass;
		this.dataClass = dataClass;
	}

	@Override
	public Object call(Object x) {
		// Because observeOn comes before flatMap, the mapper, and so parseResponse, runs on the
		// main thread.
		return ((Observable<HttpResponse>) x).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new ParameterizedMapper(this));
	}
}
