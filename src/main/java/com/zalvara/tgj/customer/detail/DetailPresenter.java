/*
 * Drives the machine detail screen. Each public method starts an API client request and, on
 * success, passes the result to the attached DetailView. On failure, its RetryCallback runs the
 * same method again with the same argument. loadMachineInfo stores the machine id that
 * checkCollected later looks for in the user's collect list, so it has to run first. The collected
 * flag, in turn, decides which request toggleCollect sends.
 */
package com.zalvara.tgj.customer.detail;

import android.text.TextUtils;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.MachineInfo;
import com.zalvara.api.bean.PrivacyInfo;
import com.zalvara.api.bean.SearchListResult;
import com.zalvara.api.bean.TGJLocation;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class DetailPresenter extends BasePresenter<DetailView> {
	/**
	 * Mirrors the last result of checkCollected; it stays false until that check has succeeded
	 * once.
	 */
	private boolean collected;
	private MachineInfo machineInfo;
	/**
	 * Set only by loadMachineInfo; checkCollected compares the list entries against it.
	 */
	private String machineId;

	public void toggleCollect(final String machineId) {
		// When the machine is already collected, the cancel request is sent, otherwise the collect
		// request. Either success then reads the collect list again, so the flag and the view are
		// refreshed from the server.
		if (collected) {
			addSubscription(apiService.cancelCollect(machineId)
					.subscribe(subscribe(new Action1<Void>() {
						@Override
						public void call(Void aVoid) {
							getAttachedView().onUncollectSuccess();
							checkCollected();
						}
					}, new RetryCallback() {
						@Override
						public void onRetry() {
							toggleCollect(machineId);
						}
					})));
		} else {
			addSubscription(apiService.collect(machineId)
					.subscribe(subscribe(new Action1<Void>() {
						@Override
						public void call(Void aVoid) {
							getAttachedView().onCollectSuccess();
							checkCollected();
						}
					}, new RetryCallback() {
						@Override
						public void onRetry() {
							toggleCollect(machineId);
						}
					})));
		}
	}

	public void loadRelationNum(final String machineId) {
		addSubscription(apiService.getPrivacyInfo(machineId)
				.subscribe(subscribe(new Action1<PrivacyInfo>() {
					@Override
					public void call(PrivacyInfo privacyInfo) {
						getAttachedView().showRelationNum(privacyInfo.getRelationNum());
					}
				}, new RetryCallback() {
					@Override
					public void onRetry() {
						loadRelationNum(machineId);
					}
				})));
	}

	public void checkCollected() {
		// The user session location is passed to the collect list request; a null location would
		// throw here, before any request is sent.
		TGJLocation location = UserSession.getInstance(getContext()).getLocation();
		addSubscription(apiService.getCollectList(location.getLatitude(), location.getLongitude())
				.subscribe(subscribe(new Action1<SearchListResult>() {
					@Override
					public void call(SearchListResult searchListResult) {
						List<MachineInfo> infos = searchListResult.getList();
						// Linear scan that returns on the first match. Example: with mids A and B
						// and machineId B, the match is at index 1 and collected becomes true.
						// TextUtils.equals treats two nulls as equal.
						for (int i = 0; i < infos.size(); i ++) {
							if (TextUtils.equals(infos.get(i).getMid(), machineId)) {
								collected = true;
								getAttachedView().setCollected(true);
								return;
							}
						}
						// Reached only when no entry matched, which includes an empty list.
						collected = false;
						getAttachedView().setCollected(false);
					}
				}, new RetryCallback() {
					@Override
					public void onRetry() {
						checkCollected();
					}
				})));
	}

	public void loadMachineInfo(final String mid) {
		this.machineId = mid;
		Map<String, Object> params = new HashMap<>();
		params.put("mid", mid);
		addSubscription(apiService.getMachineInfoByMap(params)
				.subscribe(subscribe(new Action1<MachineInfo>() {
					@Override
					public void call(MachineInfo info) {
						machineInfo = info;
						// A null response is ignored and the view is left as it is.
						if (machineInfo != null) {
							getAttachedView().showMachineInfo(machineInfo);
							machineInfo = null;
						}
					}
				}, new RetryCallback() {
					@Override
					public void onRetry() {
						loadMachineInfo(mid);
					}
				})));
	}

	public void deleteItem(int id) {
		// Uses subscribeLoading with false instead of subscribe; a retry sends the same id again.
		addSubscription(apiService.deleteItem(String.valueOf(id)).subscribe(subscribeLoading(false, new Action1<Void>() {
			@Override
			public void call(Void o) {
				getAttachedView().onDeleteSuccess();
			}
		}, new RetryCallback() {
			@Override
			public void onRetry() {
				deleteItem(id);
			}
		})));
	}
}
