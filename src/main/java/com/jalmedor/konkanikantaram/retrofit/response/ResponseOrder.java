/*
 * Carries one Order in the field DataOrder, read and replaced through its getter and setter.
 */
package com.jalmedor.konkanikantaram.retrofit.response;

public class ResponseOrder extends BaseModel {

    private Order DataOrder;

    public Order getDataOrder() {
        return DataOrder;
    }

    public void setDataOrder(Order DataOrder) {
        this.DataOrder = DataOrder;
    }


}
