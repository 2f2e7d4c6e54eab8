/*
 * Carries a list of ProductInfo next to the inherited error code and message; the list is kept as
 * given, so its order and size come from whoever set it.
 */
package com.evvivo.audio.data.response;

import java.util.List;

/**
 * Reply to the product-description list request.
 */
public class ProductListResponse extends CommonResponse {
    private List<ProductInfo> data;

    public List<ProductInfo> getData() {
        return data;
    }

    public void setData(List<ProductInfo> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ProductListResponse{errorCode=" + getErrorCode() + ", message='" + getMessage() + "', data=" + data + "}";
    }
}
