/*
 * Request that names a label by id; name and userIdList start null and are filled later. The
 * fields are public, so they can be set directly as well as through the setters, with the same
 * effect.
 */
package com.caltarel.remind.bean.label;

import com.caltarel.remind.bean.BaseRQ;

import java.util.List;

public class LabelUpdateRQ extends BaseRQ {
    public Integer labelId;
    public String name;
    public List<String> userIdList;

    public LabelUpdateRQ(Integer labelId) {
        this.labelId = labelId;
    }

    public Integer getLabelId() {
        return labelId;
    }

    public String getName() {
        return name;
    }

    public List<String> getUserIdList() {
        return userIdList;
    }

    public void setLabelId(Integer labelId) {
        this.labelId = labelId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserIdList(List<String> userIdList) {
        this.userIdList = userIdList;
    }
}
