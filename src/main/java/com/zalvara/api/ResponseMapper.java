/*
 * Fixes the response class to TGJResponse and passes the adapter's class to parseResponse as the
 * data class.
 */
package com.zalvara.api;

import com.zalvara.api.bean.TGJResponse;

import rx.functions.Func1;

class ResponseMapper implements Func1 {
	final ResponseAdapter adapter;

	ResponseMapper(ResponseAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public Object call(Object t) {
		return adapter.client.parseResponse(t, TGJResponse.class, adapter.responseClass);
	}
}
