// Stand-in for the Baidu OCR SDK's OnResultListener: the result or error of an OCR call, always
// delivered on the main looper.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {

    void onResult(T result);

    void onError(OCRError error);
}
