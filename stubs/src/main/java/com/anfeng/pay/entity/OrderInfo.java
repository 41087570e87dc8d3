// Stand-in for the AnFeng SDK's order; not the real SDK.
package com.anfeng.pay.entity;

public class OrderInfo {
    public final String orderId;
    public final String price;
    public final String subject;
    public final String body;

    public OrderInfo(String orderId, String price, String subject, String body) {
        this.orderId = orderId;
        this.price = price;
        this.subject = subject;
        this.body = body;
    }
}
