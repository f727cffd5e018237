/*
 * Request body for the active-log upload: a list of LogData records, plus the sign inherited from
 * BaseRQ. Both classes are plain beans with getters and setters and no checks.
 */
package com.caltarel.remind.bean;

import java.util.List;

/**
 * Uploads the day's active log: one LogData per record, each with the app and system versions,
 * the phone model and when it was recorded.
 */
public class ActiveLogUpload extends BaseRQ {
    /**
     * Stays null until setList is called.
     */
    private List<LogData> list;

    public List<LogData> getList() {
        return list;
    }

    public void setList(List<LogData> list) {
        this.list = list;
    }

    /**
     * Static, so records can be made without an outer ActiveLogUpload. Each field stays null, or 0
     * for recordTime, until it is set.
     */
    public static class LogData {
        private String appVersion;
        private String systemVersion;
        private String phoneModel;
        private long recordTime;

        public String getAppVersion() {
            return appVersion;
        }

        public String getPhoneModel() {
            return phoneModel;
        }

        public long getRecordTime() {
            return recordTime;
        }

        public String getSystemVersion() {
            return systemVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setPhoneModel(String phoneModel) {
            this.phoneModel = phoneModel;
        }

        public void setRecordTime(long recordTime) {
            this.recordTime = recordTime;
        }

        public void setSystemVersion(String systemVersion) {
            this.systemVersion = systemVersion;
        }
    }
}
