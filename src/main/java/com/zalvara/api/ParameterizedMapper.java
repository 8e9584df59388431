/*
 * Passes each item to parseResponse with the adapter's response class and data class, both fixed
 * when the adapter was built.
 */
package com.zalvara.api;

import rx.functions.Func1;

class ParameterizedMapper implements Func1 {
	final ParameterizedAdapter adapter;

	public ParameterizedMapper(ParameterizedAdapter parameterizedAdapter) {
		this.adapter = parameterizedAdapter;
	}

	@Override
	public Object call(Object t) {
		return adapter.client.parseResponse(t, adapter.responseClass, adapter.dataClass);
	}
}
