/*
 * Holds one image folder's name, its images and their count, plus a selected flag that the bucket
 * list click handler sets for one bucket at a time.
 */
package com.ralvotro.multiphotopicker.model;

import java.util.List;

/** 图片查询时保存图片的所在文件夹信息 */
public final class ImageBucket {
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;
    public boolean selected = false;

    @Override
    public final String toString() {
		return "ImageBucket [count=" + count + ", bucketName=" + bucketName
				+ ", imageList=" + imageList + ", selected=" + selected + "]";
	}
}
