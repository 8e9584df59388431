/*
 * Holds a status code and message plus a nested result that carries a ride number, ride id and its
 * own message. TruckLoading is a non-static inner class, so each instance is tied to an enclosing
 * TrackLoadingBean and cannot be created without one.
 */
package com.zalvara.api.bean;

public class TrackLoadingBean<T> extends BaseBean{
    private int status;
    private String msg;
    private TruckLoading res;

    public String getMsg() {
        return msg;
    }

    /**
     * Returns null until setRes has been called with a result.
     */
    public TruckLoading getRes() {
        return res;
    }

    public int getStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRes(TruckLoading res) {
        this.res = res;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Its msg field is separate from the outer msg, so the two messages can differ.
     */
    public class TruckLoading{
        private String rideNo;
        private String rideId;
        private String msg;

        public String getMsg() {
            return msg;
        }

        public String getRideId() {
            return rideId;
        }

        public String getRideNo() {
            return rideNo;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setRideId(String rideId) {
            this.rideId = rideId;
        }

        public void setRideNo(String rideNo) {
            this.rideNo = rideNo;
        }
    }
}
