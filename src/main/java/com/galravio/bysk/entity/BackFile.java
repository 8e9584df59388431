/*
 * A terminal's reply to a record query or playback request, as the data connection sends it in
 * JSON: its status and info text and, for a query, the recorded files found.
 */
package com.galravio.bysk.entity;

import java.util.List;

public class BackFile {

    public String status;
    public String info;
    public List<ListFile> listFile;

    /**
     * One recorded file on a channel; begin and end times are in milliseconds, the size in bytes.
     */
    public static class ListFile implements Cloneable {
        public int channel;
        public long begintime;
        public long endtime;
        public long filesize;

        @Override
        public Object clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
