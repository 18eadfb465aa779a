/*
 * Mutable carrier of an untyped object, a plus flag and a product amount. The fields are public,
 * so writing them directly has the same effect as calling the setters.
 */
package com.obdazo.data.local.event;

public class ShoppingCartEvent {

    /**
     * Typed as Object, so receivers must cast it to the type they expect.
     */
    public Object object;
    public boolean isPlus;
    public int productAmount;

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public boolean isPlus() {
        return isPlus;
    }

    public void setPlus(boolean plus) {
        isPlus = plus;
    }

    public int getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(int productAmount) {
        this.productAmount = productAmount;
    }
}
