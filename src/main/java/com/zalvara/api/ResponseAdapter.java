/*
 * Uses the same threading, subscribing on the I/O scheduler and observing on the main thread, and
 * flat-maps each HttpResponse through a ResponseMapper; the single class given here becomes the
 * data class, not the response class.
 */
package com.zalvara.api;

import com.zalvara.api.bean.HttpResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ResponseAdapter implements Observable.Transformer {
	final BaseApiClient client;
	final Class responseClass;

	ResponseAdapter(BaseApiClient client, final Class responseClass) {
		this.client = client;
		this.responseClass = responseClass;
	}

	@Override
	public Object call(final Object x) {
		return ((Observable<HttpResponse>) x).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new ResponseMapper(this));
	}
}
