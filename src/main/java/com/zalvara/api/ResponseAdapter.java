package com.zalvara.api;

import com.zalvara.api.bean.HttpResponse;

import o.Observable;

class ResponseAdapter implements Observable.Transformer {
	final ApiClient2 client;
	final Class responseClass;

	ResponseAdapter(ApiClient2 client, final Class responseClass) {
		this.client = client;
		this.responseClass = responseClass;
	}

	@Override
	public Object call(final Object x) {
		final Observable<HttpResponse> httpResponseObservable = (Observable<HttpResponse>) x;
		return httpResponseObservable.r(o.q.a.b()).j(rx.android.b.a.b()).e(new ResponseMapper(this));
	}
}
