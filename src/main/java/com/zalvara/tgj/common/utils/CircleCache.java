/*
 * Keeps circle posts in two stores that must stay paired. CacheStore holds each Circle object
 * under its id. The circle DAO holds a CircleDbModel of id and creation time, and the refresh,
 * load, clearing and age-based deletion methods walk these to find the cache keys. Counter and
 * praise updates change only the cached object: they read it, change it and store it back under
 * the same id. CacheStore also keeps a "messingTime" list with the newest entry at index 0 and a
 * "circleMessageNum" counter stored as a string.
 */
package com.zalvara.tgj.common.utils;

import android.text.TextUtils;
import android.util.Log;

import com.zalvara.api.bean.Circle;
import com.zalvara.api.bean.Comments;
import com.zalvara.api.bean.MessingTime;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.CacheStore;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.circlemodel.CircleConfigLoader;
import com.zalvara.tgj.db.CircleDbModelDao;
import com.zalvara.tgj.db.model.CircleDbModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class CircleCache {

	private static CircleCache instance;

	private CircleCache() {
	}

	/**
	 * Synchronized, so concurrent first calls still create only one instance.
	 */
	public static synchronized CircleCache getInstance() {
		if (instance == null) {
			instance = new CircleCache();
		}
		return instance;
	}

	/**
	 * Writes both stores by passing a new CircleDbModel to the DAO's insertOrReplace; updateCircle,
	 * by contrast, touches only the cache.
	 */
	public void saveCircle(Circle circle) {
		CacheStore cs = CacheStore.getInstance(TGJApplication.getInstance());
		cs.put(circle.getId(), circle);

		CircleDbModelDao dao = TGJApplication.getInstance().getDatabase().getCircleDbModelDao();
		dao.insertOrReplace(new CircleDbModel(circle.getId(), circle.getCreateAt()));
	}

	public void incrementCommentCount(String id, Comments comment) {
		try {
			CacheStore cs = CacheStore.getInstance(TGJApplication.getInstance());
			Circle cache = (Circle) cs.get(id);

			if (cache != null) {

				// A count of zero or below restarts at 1: 0 becomes 1, -2 becomes 1 and 5 becomes
				// 6. A missing circle is ignored, and any exception, such as a failed cast, is
				// only printed.
				cache.setCommentCount(cache.getCommentCount() > 0 ? cache.getCommentCount() + 1 : 1);

				cs.remove(id);
				cs.put(id, cache);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void refreshUserInfoInCircles(){
		CircleDbModelDao dao = TGJApplication.getInstance().getDatabase().getCircleDbModelDao();
		List<CircleDbModel> list = dao.loadAll();
		// Nothing to do without rows or without current user info.
		if (list == null || list.size() == 0) return;

		UserInfo userInfo = UserInfoManager.getInstance(TGJApplication.getInstance()).getUserInfo();
		if (userInfo == null) return;

		CacheStore cs = CacheStore.getInstance(TGJApplication.getInstance());

		for (int i = 0; i < list.size(); i++) {
			boolean needUpdate = false;
			Circle circle = (Circle) cs.get(list.get(i).getCircleId());
			if (circle == null) continue;
			// Circles with getRemove() equal to 1 take the current user's avatar and nickname.
			if (circle.getRemove() == 1) {
				circle.setAvatar(userInfo.getAvatar());
				circle.setNickname(userInfo.getNickname());
				needUpdate = true;
			}

			List<Comments> commentsList = circle.getComments();
			if (commentsList != null){
				for (int j = 0; j < commentsList.size(); j++) {
					Comments comments = commentsList.get(j);
					if (comments.getRemove() == 1) {
						// A comment without a reply nickname gets the avatar and nickname;
						// otherwise only the reply nickname is replaced.
						if (TextUtils.isEmpty(comments.getReplyNickname())) {
							comments.setAvatar(userInfo.getAvatar());
							comments.setNickname(userInfo.getNickname());
						} else {
							comments.setReplyNickname(userInfo.getNickname());
						}
						// Removing and re-adding at index j keeps the list order.
						commentsList.remove(j);
						commentsList.add(j, comments);
						needUpdate = true;
					}
				}
				circle.setComments(commentsList);
			}

			// Only circles that changed are stored back.
			if (needUpdate) {
				cs.remove(list.get(i).getCircleId());
				cs.put(list.get(i).getCircleId(), circle);
				needUpdate = false;
			}
		}
	}

	public void loadRecentCircles() {
		CircleDbModelDao dao = TGJApplication.getInstance().getDatabase().getCircleDbModelDao();
		List<CircleDbModel> list = dao.loadAll();
		CacheStore cs = CacheStore.getInstance(TGJApplication.getInstance());

		int c = 0;
		List<Circle> circleList = new ArrayList<>();
		if (dao != null) {
			// At most the first 20 rows are checked. If any of them has no cached Circle (for
			// example, 19 of 20 found), clearCircles wipes both stores.
			c = list.size() > 20 ? 20 : list.size();
			for (int i = 0; i < c; i++) {
				Circle circle = (Circle) cs.get(list.get(i).getCircleId());
				if (circle != null) circleList.add(circle);
			}

			if (circleList.size() < c) {
				clearCircles();
			}
		}
	}

	/**
	 * praise 1 adds one, restarting at 1 from zero or below. Any other value subtracts one,
	 * floored at 0, so 3 becomes 2 and 0 stays 0.
	 */
	public void updatePraise(String id, int praise) {
		try {
			CacheStore cs = CacheStore.getInstance(TGJApplication.getInstance());
			Circle cache = (Circle) cs.get(id);
			if (cache != null) {
			    cache.setPraise(praise);
			    if (praise == 1) {
					cache.setPraiseCount(cache.getPraiseCount() > 0 ? cache.getPraiseCount() + 1 : 1);
				} else {
					cache.setPraiseCount(cache.getPraiseCount() <= 0 ? 0 : cache.getPraiseCount() - 1);
				}

				cs.remove(id);
				cs.put(id, cache);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void clearCircles() {
		CircleDbModelDao dao = TGJApplication.getInstance().getDatabase().getCircleDbModelDao();
		List<CircleDbModel> list = dao.loadAll();
		CacheStore cs = CacheStore.getInstance(TGJApplication.getInstance());
		// Each row's cache entry is removed and the row itself is passed to the DAO's delete.
		for (int i = 0; i < list.size(); i++) {
			cs.remove(list.get(i).getCircleId());
			dao.delete(list.get(i));
		}

		// Also drops the messingTime list and sets the application's pushEnabled flag to true.
		clearMessingTime();
		TGJApplication.pushEnabled = true;
	}

	public void clearMessingTime() {
		CacheStore cs = CacheStore.getInstance(TGJApplication.getInstance());
		cs.remove("messingTime");
	}

	public void clearMessageNum() {
		CacheStore cs = CacheStore.getInstance(TGJApplication.getInstance());
		cs.remove("circleMessageNum");
	}

	/**
	 * Removes index 0, the entry most recently added by addMessingTime, and stores the shortened
	 * list back; a missing or empty list is left alone.
	 */
	public void removeFirstMessingTime() {
		CacheStore cs = CacheStore.getInstance(TGJApplication.getInstance());
		ArrayList<MessingTime> messingTimes = (ArrayList<MessingTime>) cs.get("messingTime");
		if (messingTimes == null || messingTimes.size() == 0) return;
		Log.i("messingTimeList", messingTimes.size()+"");
		messingTimes.remove(0);
		Log.i("messingTimeList", messingTimes.size()+"");
		cs.put("messingTime", messingTimes);
	}

	public void deleteOldCircles() {
		CircleDbModelDao dao = TGJApplication.getInstance().getDatabase().getCircleDbModelDao();
		Calendar calendar = Calendar.getInstance();
		int circleCacheDays = new CircleConfigLoader().getCacheExpire();
		// The cutoff is now minus getCacheExpire() days in milliseconds, for example one week ago
		// for 7. Rows with CreateAt below it are selected, so CreateAt must hold milliseconds to
		// compare correctly.
		calendar.add(Calendar.DAY_OF_MONTH, -circleCacheDays);
		long time = calendar.getTimeInMillis();
		String where = "where " + CircleDbModelDao.Properties.CreateAt.columnName + " < ?";
		List<CircleDbModel> models = dao.queryRaw(where, String.valueOf(time));

		CacheStore cs = CacheStore.getInstance(TGJApplication.getInstance());
		for (int i = 0; i < models.size(); i++) {
			cs.remove(models.get(i).getCircleId());
			dao.delete(models.get(i));
		}
	}

	public void decrementCommentCount(String id, String commentId) {
		try {
			CacheStore cs = CacheStore.getInstance(TGJApplication.getInstance());
			Circle cache = (Circle) cs.get(id);
			if (cache != null) {
				// Floored at 0: 1 becomes 0 and 0 stays 0.
				cache.setCommentCount(cache.getCommentCount() <= 0 ? 0 : cache.getCommentCount() - 1);

				cs.remove(id);
				cs.put(id, cache);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes the id from the cache and passes the same id to the DAO's deleteByKey.
	 */
	public void removeCircle(String id) {
		CacheStore cs = CacheStore.getInstance(TGJApplication.getInstance());
		cs.remove(id);

		CircleDbModelDao dao = TGJApplication.getInstance().getDatabase().getCircleDbModelDao();
		dao.deleteByKey(id);
	}

	public ArrayList<MessingTime> getMessingTimes() {
		CacheStore cs = CacheStore.getInstance(TGJApplication.getInstance());
		return (ArrayList<MessingTime>) cs.get("messingTime");
	}

	//消息数量
	public int getMessageNum() {
		int num = 0;
		try {
			CacheStore cs = CacheStore.getInstance(TGJApplication.getInstance());
			String numstr = cs.getString("circleMessageNum");

			// An empty or missing value counts as 0. A non-numeric string throws, the exception is
			// printed and 0 is returned. The parsed value is written back as a string.
			num = Integer.valueOf(TextUtils.isEmpty(numstr) ? "0" : numstr);

			cs.putString("circleMessageNum", String.valueOf(num));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return num;
	}

	/**
	 * Returns index 0, the newest entry, or null when the list is missing or empty.
	 */
	public MessingTime getFirstMessingTime() {

		CacheStore cs = CacheStore.getInstance(TGJApplication.getInstance());
		ArrayList<MessingTime> messingTimes = (ArrayList<MessingTime>) cs.get("messingTime");
		if (messingTimes == null || messingTimes.size() == 0) return null;
		return messingTimes.get(0);
	}

	/**
	 * Delegates with CircleDbModel as the entity and CreateAt as the property argument.
	 */
	public List<CircleDbModel> queryCirclesBefore(int pageSize, long startTime) {
		return queryEntities(CircleDbModel.class, pageSize, startTime, CircleDbModelDao.Properties.CreateAt);
	}

	public boolean hasMessingTime() {
		CacheStore cs = CacheStore.getInstance(TGJApplication.getInstance());
		ArrayList<MessingTime> messingTimes = (ArrayList<MessingTime>) cs.get("messingTime");
		if (messingTimes == null || messingTimes.size() == 0) return false;

		return true;
	}

	/**
	 * Whatever clazz is, the condition always uses CircleDbModelDao's CreateAt, with startTime
	 * bound to the placeholder. orderProperty and pageSize are passed to orderDesc and limit before the
	 * result of list is returned.
	 */
	public <T> List<T> queryEntities(Class<T> clazz, int pageSize, long startTime, Property orderProperty) {
		@SuppressWarnings("unchecked")
		QueryBuilder<T> query = (QueryBuilder<T>) TGJApplication.getInstance().getDatabase().getDao(clazz).queryBuilder();
		query.where(new WhereCondition.StringCondition(CircleDbModelDao.Properties.CreateAt.columnName + "  < ?", String.valueOf(startTime)));
		query.orderDesc(orderProperty);
		query.limit(pageSize);
		return query.list();
	}

	/**
	 * Only the cache is touched; no CircleDbModel is passed to the DAO.
	 */
	public void updateCircle(Circle circle) {
		CacheStore cs = CacheStore.getInstance(TGJApplication.getInstance());
		cs.remove(circle.getId());
		cs.put(circle.getId(), circle);

	}

	/**
	 * A null list is ignored; each circle is handled as in saveCircle.
	 */
	public void saveCircles(List<Circle> circleList) {
		if (circleList == null) return;
		CacheStore cs = CacheStore.getInstance(TGJApplication.getInstance());
		CircleDbModelDao dao = TGJApplication.getInstance().getDatabase().getCircleDbModelDao();

		for (int i = 0; i < circleList.size(); i++) {
			cs.put(circleList.get(i).getId(), circleList.get(i));
			dao.insertOrReplace(new CircleDbModel(circleList.get(i).getId(), circleList.get(i).getCreateAt()));
		}
	}

	/**
	 * Replaces the stored counter with num, written as a string.
	 */
	public void setMessageNum(int num) {
		try {
			CacheStore cs = CacheStore.getInstance(TGJApplication.getInstance());

			String numstr = cs.getString("circleMessageNum");
			cs.remove("circleMessageNum");

			cs.putString("circleMessageNum", String.valueOf(num));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void addMessingTime(long createAt, long targetCreateAt) {
		CacheStore cs = CacheStore.getInstance(TGJApplication.getInstance());

		MessingTime messingTime = new MessingTime(createAt, targetCreateAt);

		ArrayList<MessingTime> times = (ArrayList<MessingTime>) cs.get("messingTime");

		if (times == null) {
			times = new ArrayList<>();
		}

		// Inserted at index 0 so the newest entry comes first; the list is created when absent.
		times.add(0, messingTime);

		cs.put("messingTime", times);
	}
}
