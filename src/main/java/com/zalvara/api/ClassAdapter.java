/*
 * Moves subscription onto the I/O scheduler, delivers items on the Android main thread, then
 * flat-maps each item through the client's parseResponse with one response class.
 */
package com.zalvara.api;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ClassAdapter implements Observable.Transformer {
	final BaseApiClient client;
	final Class responseClass;

	ClassAdapter(BaseApiClient client, Class responseClass) {
		this.client = client;
		this.responseClass = responseClass;
	}

	@Override
	public Object call(Object observable) {
		return ((Observable) observable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new ClassMapper(this));
	}
}
