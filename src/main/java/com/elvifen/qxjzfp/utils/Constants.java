/*
 * Holds shared constants: the county code, the list page size, and the gallery request code under
 * two names.
 */
package com.elvifen.qxjzfp.utils;

public class Constants {
    /**
     * 本县的行政区划代码
     */
    public static final String COUNTY_CODE = "990101";
    /**
     * 图文列表每页条数
     */
    public static final int PAGE_SIZE = 15;
    /**
     * GalleryFinal 选图请求码
     */
    public static final int REQUEST_CODE_GALLERY = 1001;
    /**
     * This is an alias of REQUEST_CODE_GALLERY, so either name matches the same picker result.
     */
    public static final int GALLERY_REQUEST_CODE = REQUEST_CODE_GALLERY;
}
