/*
 * Wraps a single excelUrl string with a getter, a setter and a toString that prints it in single
 * quotes, or 'null' when unset.
 */
package com.zalvara.api.bean;

public class FileLink extends BaseBean {
    private String excelUrl;

    public FileLink(){
    }

    public String getExcelUrl() {
        return excelUrl;
    }

    public void setExcelUrl(String excelUrl) {
        this.excelUrl = excelUrl;
    }

    @Override
    public String toString() {
        return "FileLink{" +
                "excelUrl='" + excelUrl + '\'' +
                '}';
    }
}
