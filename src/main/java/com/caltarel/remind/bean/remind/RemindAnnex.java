/*
 * Holds a reminder's remark text together with a list of picture strings. The constructor and
 * setPics keep the caller's list itself, and getPics returns that same list, so any later change
 * to it shows here.
 */
package com.caltarel.remind.bean.remind;

import java.io.Serializable;
import java.util.ArrayList;

public class RemindAnnex implements Serializable {

    public String remark;
    public ArrayList<String> pics;

    public RemindAnnex(String remark, ArrayList<String> pics) {
        this.remark = remark;
        this.pics = pics;
    }

    public ArrayList<String> getPics() {
        return pics;
    }

    public String getRemark() {
        return remark;
    }

    public void setPics(ArrayList<String> pics) {
        this.pics = pics;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
