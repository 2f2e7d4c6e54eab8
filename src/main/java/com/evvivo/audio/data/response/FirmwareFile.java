/*
 * Plain holder of a firmware file's name, download link and size, with toString printing all
 * three.
 */
package com.evvivo.audio.data.response;

/**
 * One downloadable firmware file of a product.
 */
public class FirmwareFile {
    private String name;
    private String url;
    /**
     * A long, so values beyond the int range fit; 0 until set.
     */
    private long size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "FirmwareFile{name='" + name + "', url='" + url + "', size=" + size + "}";
    }
}
