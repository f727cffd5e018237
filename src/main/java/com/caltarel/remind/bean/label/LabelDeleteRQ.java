package com.caltarel.remind.bean.label;

import com.caltarel.remind.bean.BaseRQ;

import java.util.List;

/**
 * Deletes the labels with these ids; the friends in them are kept.
 */
public class LabelDeleteRQ extends BaseRQ {
    public List<Integer> labelIds;

    public LabelDeleteRQ(List<Integer> labelIds) {
        this.labelIds = labelIds;
    }

    public List<Integer> getLabelIds() {
        return labelIds;
    }
}
