package com.zalvara.api;

import o.Observable;

class ClassAdapter implements Observable.Transformer {
	final ApiClient2 client;
	final Class responseClass;

	ClassAdapter(ApiClient2 client, Class responseClass) {
		this.client = client;
		this.responseClass = responseClass;
	}

	@Override
	public Object call(Object observable) {
		return ((Observable) observable).r(o.q.a.b()).j(rx.android.b.a.b()).e(new ClassMapper(this));
	}
}
