/*
 * Calls parseResponse with the adapter's response class and a null data class, and flatMap merges
 * the Observable it returns.
 */
package com.zalvara.api;

import rx.functions.Func1;

class ClassMapper implements Func1 {
	final ClassAdapter adapter;

	public ClassMapper(ClassAdapter classAdapter) {
		this.adapter = classAdapter;
	}

	@Override
	public Object call(Object o) {
		return adapter.client.parseResponse(o, adapter.responseClass,null);
	}
}
