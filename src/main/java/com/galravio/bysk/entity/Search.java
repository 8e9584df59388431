/*
 * Parameters of a record query on a terminal: the day, the start and end time of that day, the
 * channel and the chosen record and file type labels.
 */
package com.galravio.bysk.entity;

public class Search {

    public static class Data {
        public String time;
        public String startTime;
        public String endTime;
        public String typeValue;
        public String fileValue;
        public String ChannelSelection;
    }
}
