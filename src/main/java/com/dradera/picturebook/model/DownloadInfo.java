package com.dradera.picturebook.model;

/**
 * JSON reply of the music download-info request (downHttp/HttpClient.getMusicDownloadInfo).
 * Nothing requests it and no field of it is read, so it declares none.
 */
public class DownloadInfo {
}
