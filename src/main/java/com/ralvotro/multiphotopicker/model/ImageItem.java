/*
 * Serializable record of one image: its MediaStore id and file paths, whether it is selected in
 * the grid, its upload state, and the paths for the compressed file and the uploaded address.
 */
package com.ralvotro.multiphotopicker.model;

import java.io.Serializable;

/** 一张图片的信息 */
public final class ImageItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String imageId;
	public String thumbnailPath;
	public String sourcePath;
	public boolean isSelected = false;
	/**
	 * 0 not uploaded yet, 1 uploaded, 2 upload failed.
	 */
	public int isupload = 0;
	/** 压缩后待上传的文件 */
	public String upFilePath;
	/** 上传成功后服务器返回的地址 */
	public String upSuccessHttpPath;
}
