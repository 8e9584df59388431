/*
 * View contract for RewardActivity; it declares no methods, so a presenter has nothing to call on
 * it.
 */
package com.zalvara.tgj.customer.reward;

interface RewardView {
}
