// Stand-in for the Jinli (Gionee) game SDK's order; not the real SDK.
package com.gionee.gamesdk.floatwindow;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GameOrder {
    public String outOrderNo;
    public String subject;
    public String totalFee;
    public String submitTime;

    /** The time now in the order's submit-time form, yyyyMMddHHmmss. */
    public static String getSubmitTimeExample() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    public void setOutOrderNo(String outOrderNo) {
        this.outOrderNo = outOrderNo;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }
}
