/*
 * Pairs one ProductInfo with the inherited error code and message, and toString prints the product
 * through ProductInfo's own toString.
 */
package com.evvivo.audio.data.response;

/**
 * Reply to a single-product request.
 */
public class ProductInfoResponse extends CommonResponse {
    private ProductInfo data;

    public ProductInfo getData() {
        return data;
    }

    public void setData(ProductInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ProductInfoResponse{errorCode=" + getErrorCode() + ", message='" + getMessage() + "', data=" + data + "}";
    }
}
