package com.dradera.picturebook.constants;

/**
 * 请求码
 */
public interface RequestCode {
    //选择图片请求码
    int REQUEST_ALBUM = 0x01;
    //裁剪图片
    int REQUEST_CROP = 0x02;
}
