/*
 * Declares lookup of stored image records by type, plus adding and deleting a single record.
 */
package com.synezo.photoeditor.Interface;

import com.synezo.photoeditor.model.ImageModel;

import java.util.List;

public interface ImageModelDao {

    List<ImageModel> getImageModel(String imageType);


    void addImageModel(ImageModel imageModel);

    void deleteImageModel(ImageModel imageModel);
}
