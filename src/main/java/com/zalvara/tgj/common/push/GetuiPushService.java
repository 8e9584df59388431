/*
 * Subclass of the Getui SDK PushService that adds no behaviour of its own.
 */
package com.zalvara.tgj.common.push;

import com.igexin.sdk.PushService;

public class GetuiPushService extends PushService {}
