package com.zalvara.api;

import com.zalvara.api.bean.HttpResponse;

import o.Observable;

class ParameterizedAdapter implements Observable.Transformer {
	final ApiClient2 client;
	final Class responseClass;
	final Class dataClass;

	ParameterizedAdapter(ApiClient2 client, Class responseClass, Class dataClass) {
		this.client = client;
		this.responseClass = responseClass;
		this.dataClass = dataClass;
	}

	@Override
	public Object call(Object x) {
		return ((Observable<HttpResponse>) x).r(o.q.a.b()).j(rx.android.b.a.b()).e(new ParameterizedMapper(this));
	}
}
