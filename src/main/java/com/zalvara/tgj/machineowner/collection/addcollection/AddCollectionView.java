/*
 * Callbacks the add-collection presenter makes after a successful submit or upload.
 */
package com.zalvara.tgj.machineowner.collection.addcollection;

public interface AddCollectionView {

    void onAddSuccess();
    void onImageUploaded(String path);
}
