// Stand-in for the Baidu Map SDK's DrivingRouteLine (not served): one route, its length in metres,
// its time in seconds and its points.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class DrivingRouteLine {
    private final int distance;
    private final int duration;
    private final List<LatLng> points;

    DrivingRouteLine(int distance, int duration, List<LatLng> points) {
        this.distance = distance;
        this.duration = duration;
        this.points = points;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public PlanNode getStarting() {
        return PlanNode.withLocation(points.get(0));
    }

    public PlanNode getTerminal() {
        return PlanNode.withLocation(points.get(points.size() - 1));
    }

    /** The route's points, start first. */
    public List<LatLng> getPoints() {
        return points;
    }
}
