// Stands in for QiYu's OnPhotoRemoveListener: hears that the user removed a picked photo.
package com.qiyukf.unicorn.common;

public interface OnPhotoRemoveListener {
    void removePhoto(int index);
}
